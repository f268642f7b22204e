/*
 * Shows one property's details and the residents registered at it. setArguments reads the
 * property, its id and a queue flag from the bundle before any view exists. onViewCreated then
 * runs bindViews, which fills and wires the labels and, unless the flag is set, asks
 * PropertyViewModel for residences. After that, setData observes the view model's states and
 * switches between the residents list and an empty placeholder. Tapping a resident opens another
 * ContainerActivity screen for that tenant.
 */
package kz.fenvomex.mgov.features.profile.presentation.property

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.EmptyCustomView
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.features.profile.data.model.Realty
import kz.fenvomex.mgov.features.profile.data.model.Tenant

class PropertyDetailFragment : BaseFragment(), Injectable, ResidenceInfoAdapter.ClickResidenceListener {
    private lateinit var noResidencePh: EmptyCustomView
    private var toolbar: MGovToolbar? = null
    private var namePropertyDetail: LabelCustomViewCopy? = null
    private var cadastralPropertyDetail: LabelCustomViewCopy? = null
    private var rkaPropertyDetail: LabelCustomViewCopy? = null
    private var containerRegisteredPeople: LinearLayout? = null
    private var residencesRv: RecyclerView? = null
    private var propertyInfo: Realty? = null
    /**
     * Falls back to an empty string when the bundle has no "property_id".
     */
    private var propertyId: String = ""
    /**
     * When true, bindViews skips the residence request, so the list and placeholder stay as the
     * layout defines them.
     */
    private var isQueue: Boolean = false

    /**
     * Lazy so that viewModelFactory is injected before first use; the first access is in
     * bindViews.
     */
    private val viewModel: PropertyViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PropertyViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        /**
         * Assigning arguments here goes through the overridden setArguments, which parses the
         * bundle right away.
         */
        fun newInstance(data: Bundle? = null) = PropertyDetailFragment().apply {
            arguments = data
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // setData runs after bindViews has already called getResidences; LiveData still delivers
        // the latest posted state once the observer becomes active.
        setData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_property_detail_info, container, false)
    }

    private fun bindViews(view: View) {
        setWhiteToolBar()
        containerRegisteredPeople = view.findViewById(R.id.containerRegisteredPeople)
        namePropertyDetail = view.findViewById(R.id.address)
        cadastralPropertyDetail = view.findViewById(R.id.cadastral_number)
        rkaPropertyDetail = view.findViewById(R.id.rka)
        toolbar = view.findViewById(R.id.mGovToolbar)
        residencesRv = view.findViewById(R.id.recycler_registered_people)
        noResidencePh = view.findViewById(R.id.no_residence_ph)
        noResidencePh.setEmptyViewText(getString(R.string.not_registered_residents))
        toolbar?.apply {
            setTitle(getString(R.string.real_estate_and_property))
            setNavigationOnClickListener {
                (activity as ContainerActivity).apply {
                    finish()
                    closeWithAnimation()
                }
            }
        }

        if (!isQueue) {
            viewModel.getResidences(propertyId)
        }
        // A missing property or field shows an empty value instead of failing.
        namePropertyDetail?.setValueText(propertyInfo?.address?.getText() ?: "")
        cadastralPropertyDetail?.setValueText(propertyInfo?.cadastralNumber ?: "")
        rkaPropertyDetail?.setValueText(propertyInfo?.rca ?: "")

        // The text is read when the icon is clicked, so the label's current value is copied.
        namePropertyDetail?.setCopyIconOnClickListener {
            namePropertyDetail?.getValueText()?.let { text -> saveToClipBoard(text) }
        }

        cadastralPropertyDetail?.setCopyIconOnClickListener {
            cadastralPropertyDetail?.getValueText()?.let { text -> saveToClipBoard(text) }
        }

        rkaPropertyDetail?.setCopyIconOnClickListener {
            rkaPropertyDetail?.getValueText()?.let { text -> saveToClipBoard(text) }
        }
    }

    private fun saveToClipBoard(text: String) {
        // Looks up the clipboard at click time through the fragment's context, so the fragment
        // must still be attached.
        val clipboard: ClipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied value is used both as the clip label and as its content.
        val clip: ClipData = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
    }

    private fun setData() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // recreated view.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is PropertyViewModel.State.ShowLoading -> showProgress()
                is PropertyViewModel.State.HideLoading -> dismissProgress()
                is PropertyViewModel.State.Error -> {
                    // An error hides only the residents block and leaves the placeholder's
                    // visibility unchanged.
                    containerRegisteredPeople?.visibility = View.GONE
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("Error when calling the user's property", it.error))
                }
                is PropertyViewModel.State.PropertyResidences -> {
                    // A null or empty list shows the placeholder. A non-empty one builds a new
                    // adapter on each emission, with this fragment as the click listener.
                    if (!it.data.isNullOrEmpty()) {
                        noResidencePh.visibility = View.GONE
                        containerRegisteredPeople?.visibility = View.VISIBLE
                        residencesRv?.adapter = ResidenceInfoAdapter(it.data, this)
                        residencesRv?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    } else {
                        noResidencePh.visibility = View.VISIBLE
                        containerRegisteredPeople?.visibility = View.GONE
                    }
                }
                else -> {}
            }
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Each missing key falls back to a default: false, null or an empty string.
        isQueue = args?.getBoolean("IS_QUEUE") ?: false
        propertyInfo = args?.getParcelable("REALTY_DETAIL_INFO")
        propertyId = args?.getString("property_id") ?: ""
    }

    /**
     * The bundle's "SCREEN" value tells ContainerActivity which screen to open for the chosen
     * tenant.
     */
    override fun clickResidence(residence: Tenant) {
        val bundle = Bundle()
        bundle.putParcelable("RESIDENCE_INFO", residence)
        bundle.putString("SCREEN", "RESIDENCE_DETAIL_FRAGMENT")
        ContainerActivity.start(
            this,
            bundle
        )
    }
}
