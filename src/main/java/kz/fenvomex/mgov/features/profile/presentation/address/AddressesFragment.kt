/*
 * Shows a profile's birth place, registered address and temporary address, with copy-to-clipboard
 * icons on the address fields and an update button. onViewCreated binds the views first, then
 * subscribes to AddressViewModel's state, then to UpdateProfileViewModel's state. A successful
 * section update calls getAddresses again, so the address observer redraws the fields with fresh
 * data. Both observers drive the same shimmer view to show loading.
 */
package kz.fenvomex.mgov.features.profile.presentation.address

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.facebook.shimmer.ShimmerFrameLayout

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.EmptyCustomView
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.ProfileUpdateWord
import kz.fenvomex.mgov.features.profile.UpdateProfileViewModel
import kz.fenvomex.mgov.features.profile.UpdateStatusToast
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class AddressesFragment: BaseProfileFragment(), Injectable {

    @Inject
    lateinit var sessionRepository: SessionRepository
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var btnUpdate: TextView
    private lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var birthPlaceContainer: View
    private lateinit var registeredPlaceContainer: View
    private lateinit var addressRka: LabelCustomViewCopy
    private lateinit var addressView: LabelCustomViewCopy
    private lateinit var registrationDateAddress: LabelCustomView
    private lateinit var tempRegistrationDateAddress: LabelCustomView
    private lateinit var tempRegisteredPlaceContainer: View
    private lateinit var tempAddressRka: LabelCustomViewCopy
    private lateinit var tempAddressView: LabelCustomViewCopy
    private lateinit var birthFullName: LabelCustomViewCopy
    private lateinit var emptyData: EmptyCustomView


    /**
     * The ViewModels are lazy and scoped to this fragment, so each is created on first access with
     * the shared viewModelFactory and kept while the fragment lives.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[AddressViewModel::class.java] }
    private val serviceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ServicesViewModel::class.java]
    }
    private val updateViewModel by lazy { ViewModelProvider(this, viewModelFactory)[UpdateProfileViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_addresses, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run before setData and updateData, because the observers' handlers write
        // to lateinit views that bindViews assigns.
        bindViews(view)
        setData()
        updateData()

    }

    private fun bindViews(v: View) {
        mGovToolbar = v.findViewById(R.id.mGovToolbar)
        shimmerView = v.findViewById(R.id.shimmer_view)
        birthPlaceContainer = v.findViewById(R.id.birthPlaceContainer)
        registeredPlaceContainer = v.findViewById(R.id.registeredPlaceContainer)
        addressView = v.findViewById(R.id.addressView)
        registrationDateAddress = v.findViewById(R.id.registrationDate)
        tempRegistrationDateAddress = v.findViewById(R.id.tempRegistrationDate)
        tempRegisteredPlaceContainer = v.findViewById(R.id.tempRegisteredPlaceContainer)
        tempAddressView = v.findViewById(R.id.tempAddressView)
        birthFullName = v.findViewById(R.id.birthFullName)
        emptyData = v.findViewById(R.id.empty_address_data)
        addressRka = v.findViewById(R.id.addressRka)
        tempAddressRka = v.findViewById(R.id.tempAddressRka)
        btnUpdate = v.findViewById(R.id.btn_update)


        // The button is always visible, but it only gets a click handler and refresh icon when the
        // remote config enables address updates; otherwise it just shows the "updated" text set on
        // a Result.
        btnUpdate.visibility = View.VISIBLE
        if(RemoteConfig.getProfileSectionsUpdateStatus().addresses){
            btnUpdate.setOnClickListener {
                // The outcome of this request arrives through updateViewModel.liveData, which
                // updateData observes.
                updateViewModel.updateSectionInfo(ProfileUpdateWord.ADDRESS.value)
            }
            // setCompoundDrawablePadding takes pixels, so this gap is 10 px and does not scale
            // with screen density.
            btnUpdate.compoundDrawablePadding = 10
            btnUpdate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.refresh,0)
        }

        // Each copy icon reads the field's value at click time, so it copies whatever was last
        // set; a null value copies nothing.
        addressRka.setCopyIconOnClickListener {
            addressRka.getValueText()?.let { textToCopy -> saveToClipBoard(textToCopy) }
        }

        tempAddressRka.setCopyIconOnClickListener {
            tempAddressRka.getValueText()?.let { textToCopy -> saveToClipBoard(textToCopy) }
        }

        addressView.setCopyIconOnClickListener {
            addressView.getValueText()?.let { textToCopy -> saveToClipBoard(textToCopy) }
        }

        tempAddressView.setCopyIconOnClickListener {
            tempAddressView.getValueText()?.let { textToCopy -> saveToClipBoard(textToCopy) }
        }

        birthFullName.setCopyIconOnClickListener {
            birthFullName.getValueText()?.let { textToCopy -> saveToClipBoard(textToCopy) }
        }

        // Closing requires the host activity to be a BaseActivity, because the cast throws for any
        // other host type.
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).run {
                finish()
                closeWithAnimation()
            }
        }


        // This asks for the address section's information text; its result is not observed in this
        // fragment.
        serviceViewModel.getInformation(InformationKeyWord.ADDRESS.value)

    }
    private fun setData() {
        // The load starts before the observer is attached. LiveData keeps its latest value and
        // delivers it once the view lifecycle is active, so a result posted in between is not
        // lost.
        viewModel.getAddresses()
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AddressViewModel.State.Error -> {
                    // On error, the birth and registered containers are hidden and the empty view
                    // is shown. The temporary-address container keeps its current visibility.
                    birthPlaceContainer.visibility = View.GONE
                    registeredPlaceContainer.visibility = View.GONE
                    emptyData.visibility = View.VISIBLE
                    showToast(state.error)
                }
                is AddressViewModel.State.Result -> {
                    // The button text is the "updated" string, a space, and then state.updateDate.
                    btnUpdate.text = "${getString(R.string.updated)} ${state.updateDate}"
                    emptyData.visibility = View.GONE
                    // showAddressUI only reveals and fills views. It never hides them or clears
                    // them, so a field that comes back empty after a reload keeps its earlier
                    // text.
                    showAddressUI(state.data)
                }
                AddressViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                AddressViewModel.State.ShowLoading -> {
                    shimmerView.startShimmer()
                }

                else -> {

                }
            }
        }
    }

    private fun updateData() {
        updateViewModel.liveData.observe(viewLifecycleOwner){
            when(it){
                is UpdateProfileViewModel.State.Error -> {
                    // A failed section update only shows a red-or-green toast (the last argument
                    // is false here). The address data already on screen is left as it is.
                    UpdateStatusToast.showColoredToast(requireContext(),getString(R.string.address_update_error),Toast.LENGTH_LONG,false)
                }
                is UpdateProfileViewModel.State.SectionUpdate -> {
                    // Reloading makes the screen reflect the updated section. The success toast
                    // appears at once, before the reload finishes.
                    viewModel.getAddresses()
                    UpdateStatusToast.showColoredToast(requireContext(),getString(R.string.address_update_success),Toast.LENGTH_LONG,true)
                }
                UpdateProfileViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                UpdateProfileViewModel.State.ShowLoading -> {
                    shimmerView.startShimmer()
                }
                else -> {}
            }

        }
    }

    private fun showAddressUI(data: AddressDataUI) {
        // An empty string means the value is absent. In that case the container stays in its
        // layout-defined visibility and the field is not touched.
        if (data.birthPlace.isNotEmpty()) {
            birthPlaceContainer.visibility = View.VISIBLE
            birthFullName.setValueText(data.birthPlace)
        }

        if (data.registrationAddress.isNotEmpty()) {
            registeredPlaceContainer.visibility = View.VISIBLE
            addressView.setValueText(data.registrationAddress)
        }

        // The RKA value and the registration date are set without changing any visibility, so when
        // they show depends on their enclosing layout.
        if (data.registrationDataRca.isNotEmpty()) {
            addressRka.setValueText(data.registrationDataRca)
        }

        if (data.registrationAddressDate.isNotEmpty()) {
            registrationDateAddress.valueText = data.registrationAddressDate
        }

        // The temporary address follows the same pattern: a non-empty value reveals
        // tempRegisteredPlaceContainer and fills the field.
        if (data.tempAddress.isNotEmpty()) {
            tempRegisteredPlaceContainer.visibility = View.VISIBLE
            tempAddressView.setValueText(data.tempAddress)
        }

        if (data.tempRegistrationDataRca.isNotEmpty()) {
            tempAddressRka.setValueText(data.tempRegistrationDataRca)
        }

        if (data.tempRegistrationAddressDate.isNotEmpty()) {
            tempRegistrationDateAddress.valueText = data.tempRegistrationAddressDate
        }
    }

    private fun saveToClipBoard(text: String) {
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is also used as the clip's label, so the clipboard entry's description
        // equals its content.
        val clip: ClipData = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
    }

    companion object {
        /**
         * The optional bundle becomes the fragment's arguments (null leaves them unset); nothing
         * in this fragment reads them.
         */
        fun newInstance(data: Bundle? = null): AddressesFragment {
            val addressesFragment = AddressesFragment()
            addressesFragment.arguments = data
            return addressesFragment
        }
    }
}
