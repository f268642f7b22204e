/*
 * Shows a profile section with the user's medical insurance details and lets them ask for that
 * section to be refreshed. HealthStatusViewModel supplies loading, error and result states, which
 * switch between a shimmer placeholder, an empty view and a card whose rows a RecyclerView lists.
 * UpdateProfileViewModel handles the refresh button; a successful section update makes the
 * fragment request health info again, so the new data returns through the same result path. Views
 * must be bound before either observer is registered, because both observers write to the lateinit
 * view fields.
 */
package kz.fenvomex.mgov.features.profile.presentation.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.EmptyCustomView
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.ProfileUpdateWord
import kz.fenvomex.mgov.features.profile.UpdateProfileViewModel
import kz.fenvomex.mgov.features.profile.UpdateStatusToast
import kz.fenvomex.mgov.features.profile.data.model.MedicalInsurance
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.profile.presentation.DescriptionTextAdapter
import kz.fenvomex.mgov.features.profile.presentation.TitleTextUI
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class InsuranceFragment : BaseProfileFragment(), Injectable {

    /**
     * Holds the last insurance record that passed checkValidInsurance; getData copies it into item
     * before rendering.
     */
    private var medicalInsuranceItem: MedicalInsurance? = null
    private var item: MedicalInsurance? = null

    /**
     * The lazy delegate is tied to the fragment, not its view, so a recreated view keeps the same
     * ViewModel instance and its LiveData.
     */
    private val healthViewModel: HealthStatusViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(HealthStatusViewModel::class.java)
    }

    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    private val updateViewModel: UpdateProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(UpdateProfileViewModel::class.java)
    }

    private lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var emptyCustomView: EmptyCustomView
    private lateinit var btnUpdate: TextView
    private lateinit var medicalInsuranceInfo: RecyclerView
    private lateinit var insuranceLayout: LinearLayout

    companion object {
        /**
         * The bundle is passed as the fragment arguments unchanged; calling with no argument
         * leaves arguments null.
         */
        fun newInstance(data: Bundle? = null): InsuranceFragment = InsuranceFragment().apply {
            arguments = data
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_insurance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViews has to run first, since setData and updateData register observers that touch
        // shimmerView, btnUpdate and the layouts; reading them earlier would throw
        // UninitializedPropertyAccessException.
        bindViews(view)
        setData()
        updateData()
        // Requests the health information text from the service catalog ViewModel; this fragment
        // does not observe the result.
        serviceViewModel.getInformation(InformationKeyWord.HEALTH.value)
    }

    private fun bindViews(view: View) {
        shimmerView = view.findViewById(R.id.shimmer_view)
        emptyCustomView = view.findViewById(R.id.empty_list_insurance)
        emptyCustomView.setEmptyViewText(getString(R.string.osms_empty_view))

        insuranceLayout = view.findViewById(R.id.insurance_card_view)
        medicalInsuranceInfo = view.findViewById(R.id.medicalInsuranceInfo)
        btnUpdate = view.findViewById(R.id.btn_update)
        // The button is always shown. The click listener and refresh icon are attached only when
        // the remote config health flag is true; otherwise it only shows the update date text.
        btnUpdate.visibility = View.VISIBLE
        if (RemoteConfig.getProfileSectionsUpdateStatus().health) {
            btnUpdate.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.HEALTH_INSURANCE.value)
            }
            // The padding value is in pixels.
            btnUpdate.compoundDrawablePadding = 10
            btnUpdate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh, 0)
        }
    }

    private fun getData() {
        item = medicalInsuranceItem
        setMedicalInsuranceInfo(item)
    }

    /**
     * Builds nine label/value rows. A missing field falls back to the unknown_info string, except
     * the two date rows, which pass the formatted date as is. Amounts get a currency suffix, so a
     * lastAmount of 5000 shows as "5000 тенге".
     */
    private fun setMedicalInsuranceInfo(item: MedicalInsurance?) {
        val data = arrayListOf(
            TitleTextUI(getString(R.string.title_licence_status_name), item?.status?.getText() ?: getString(R.string.unknown_info)),
            TitleTextUI(getString(R.string.health_type_last_pay), item?.transactionType?.getText() ?: getString(R.string.unknown_info)),
            TitleTextUI(getString(R.string.name_organization_health), item?.senderName ?: getString(R.string.unknown_info)),
            TitleTextUI(getString(R.string.bin_iin_organization), item?.senderUIN ?: getString(R.string.unknown_info)),
            TitleTextUI(getString(R.string.date_last_payment_health), item?.formattedPayDate()),
            TitleTextUI(getString(R.string.last_payment_amount), item?.lastAmount?.let { "$it тенге" } ?: getString(R.string.unknown_info)),
            TitleTextUI(getString(R.string.total_payment_amount), item?.totalAmount?.let { "$it тенге" } ?: getString(R.string.unknown_info)),
            TitleTextUI(getString(R.string.date_last_payment), item?.formattedReceiptDate()),
            TitleTextUI(getString(R.string.period_payment), item?.payPeriod ?: getString(R.string.unknown_info)),
        )

        // A new adapter and layout manager are set on every call, so each Result replaces the
        // whole list.
        medicalInsuranceInfo.adapter = DescriptionTextAdapter(data)
        medicalInsuranceInfo.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    private fun setData() {
        // The fetch starts before the observer is attached; LiveData still hands the latest state
        // to the observer once it is active.
        healthViewModel.getHealthInfo()
        healthViewModel.healthStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is HealthStatusViewModel.HealthState.ShowLoading -> shimmerView.startShimmer()
                is HealthStatusViewModel.HealthState.HideLoading -> {
                    // The shimmer is hidden here, and the ShowLoading branch of this observer
                    // starts the animation without changing its visibility.
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                is HealthStatusViewModel.HealthState.Error -> {
                    insuranceLayout.visibility = View.GONE
                    emptyCustomView.visibility = View.VISIBLE
                }
                is HealthStatusViewModel.HealthState.Result -> {
                    // The update date is written to the button before the validity check, so it
                    // changes even when the empty view is shown.
                    btnUpdate.text = "${getString(R.string.updated)} ${state.updateDate}"
                    // A null record, or a record with a null status, counts as no insurance and
                    // shows the empty view in place of the card.
                    if (!checkValidInsurance(state.medicalInsurance)) {
                        insuranceLayout.visibility = View.GONE
                        emptyCustomView.visibility = View.VISIBLE
                    } else if (checkValidInsurance(state.medicalInsurance)) {
                        insuranceLayout.visibility = View.VISIBLE
                        emptyCustomView.visibility = View.GONE
                        // Stores the valid record and renders its rows through getData.
                        medicalInsuranceItem = state.medicalInsurance
                        getData()
                    }
                }
            }
        }
    }

    private fun updateData() {
        updateViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UpdateProfileViewModel.State.ShowLoading -> {
                    // Visibility is set back to VISIBLE because an earlier HideLoading may have
                    // set the shimmer to GONE.
                    shimmerView.visibility = View.VISIBLE
                    shimmerView.startShimmer()
                }
                is UpdateProfileViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                is UpdateProfileViewModel.State.SectionUpdate -> {
                    // Fetches the health info again, so a fresh Result state redraws the card and
                    // the update date; the success toast is shown right away, without waiting for
                    // that fetch.
                    healthViewModel.getHealthInfo()
                    UpdateStatusToast.showColoredToast(
                        requireContext(),
                        getString(R.string.insurance_update_success),
                        Toast.LENGTH_LONG,
                        true
                    )
                }
                is UpdateProfileViewModel.State.Error -> {
                    // A failed update only shows the error toast. The card and the stored record
                    // stay as they were.
                    UpdateStatusToast.showColoredToast(
                        requireContext(),
                        getString(R.string.insurance_update_error),
                        Toast.LENGTH_LONG,
                        false
                    )
                }
            }
        }
    }

    private fun checkValidInsurance(medicalInsurance: MedicalInsurance?): Boolean {
        // Both checks are needed, since a record without a status is treated the same as having no
        // record.
        return (medicalInsurance != null) && (medicalInsurance.status != null)
    }
}
