/*
 * Shows the user's health status screen: it asks the view model for health info, then reveals
 * buttons for medical records and medical insurance depending on what came back. The observer
 * registered in setData switches between a progress indicator, a placeholder for errors or empty
 * results, and the main block. It also stores the received records and insurance in fields. The
 * button listeners set in bindViews pack those stored items into a Bundle with a "SCREEN" string
 * and pass it to ContainerActivity through navigateToScreen. The toolbar image reloads the data,
 * while the navigation icon and the back-to-profile button finish the hosting activity.
 */
package kz.fenvomex.mgov.features.profile.presentation.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import java.util.Date
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.calendar.utils.Dates
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.features.profile.data.model.MedicalInsurance
import kz.fenvomex.mgov.features.profile.data.model.MedicalRecords

class HealthStatusFragment : BaseFragment(), Injectable {

    /**
     * Must be injected before viewModel is first read, since the lazy delegate hands it to
     * ViewModelProviders.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var mainInfo: LinearLayout
    private lateinit var buttonBackToProfile: TextView
    private lateinit var medicalRecordsButton: TextView
    private lateinit var insuranceButton: TextView
    private lateinit var placeholder: View

    /**
     * Filled from a Result and read when a button is tapped. They stay null until matching data
     * arrives, and a later Result lacking that part does not clear them.
     */
    private var medicalRecordsItem: MedicalRecords? = null
    private var medicalInsuranceItem: MedicalInsurance? = null
    /**
     * Read from the fragment arguments on each records tap and passed on unchanged.
     */
    private var citizenship: Title? = null


    /**
     * Created on first access, which is the getHealthInfo call in setData, and scoped to this
     * fragment.
     */
    private val viewModel: HealthStatusViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(HealthStatusViewModel::class.java)
    }

    companion object {

        /**
         * The given bundle becomes the fragment arguments. The records button later reads
         * "citizenship" from it.
         */
        fun newInstance(bundle: Bundle? = null): HealthStatusFragment {
            val fragment = HealthStatusFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_health_status, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setData runs before the views are bound. The LiveData observer receives values only once
        // viewLifecycleOwner is started, after onViewCreated returns, so the lateinit views are
        // set before the observer first uses them.
        setData()
        bindViews(view)

    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbarHealth)
        with(mGovToolbar) {
            title = context.getString(R.string.health_title)
            setTitleImage(R.drawable.ic_refresh2)
            // Tapping the refresh image requests the data again, and the results reach the same
            // observer registered in setData.
            setTitleImageOnClickListener {
                viewModel.getHealthInfo()
            }
            // Casts the host to BaseActivity, so hosting this fragment in any other activity makes
            // the cast throw.
            setNavigationOnClickListener {
                (activity as BaseActivity).let {
                    it.finish()
                    it.closeWithAnimation()
                }
            }
        }

        placeholder = view.findViewById(R.id.placeholder)
        mainInfo = view.findViewById(R.id.main_tabs)
        buttonBackToProfile = view.findViewById(R.id.to_profile_btn)
        buttonBackToProfile.setOnClickListener {
            (activity as BaseActivity).let {
                it.finish()
                it.closeWithAnimation()
            }
        }
        medicalRecordsButton = view.findViewById(R.id.medical_records_btn)
        insuranceButton = view.findViewById(R.id.insurance_btn)
        // This fragment makes the button visible only after a valid insurance has been stored in
        // medicalInsuranceItem.
        insuranceButton.setOnClickListener {
            val bundle = Bundle().apply {
                putParcelable("medical_insurance", medicalInsuranceItem)
                putString("SCREEN", "MEDICAL_INSURANCE")
            }
            navigateToScreen(bundle)
        }

        medicalRecordsButton.setOnClickListener {
            citizenship = arguments?.getParcelable("citizenship")
            val bundle = Bundle().apply {
                putParcelable("medical_records", medicalRecordsItem)
                putParcelable("citizenship", citizenship)
                putString("SCREEN", "MEDICAL_RECORDS")
            }
            navigateToScreen(bundle)
        }


    }

    private fun setData() {

        viewModel.getHealthInfo()
        // Error and empty results both hide the main block and show the placeholder.
        viewModel.healthStateLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is HealthStatusViewModel.HealthState.ShowLoading -> showProgress()
                is HealthStatusViewModel.HealthState.HideLoading -> dismissProgress()
                is HealthStatusViewModel.HealthState.Error -> {
                    mainInfo.visibility = View.GONE
                    placeholder.visibility = View.VISIBLE
                }
                is HealthStatusViewModel.HealthState.Result -> {

                    // With at least one part present, each button is revealed only for the part
                    // that qualifies.
                    if (state.medicalInsurance == null && state.medicalRecords == null) {
                        mainInfo.visibility = View.GONE
                        placeholder.visibility = View.VISIBLE
                    } else {
                        mainInfo.visibility = View.VISIBLE
                        placeholder.visibility = View.GONE
                        state.medicalRecords?.let {
                            medicalRecordsItem = it
                            medicalRecordsButton.visibility = View.VISIBLE
                        }
                        // Insurance needs its payer, amount, sender and transaction type fields,
                        // not just a non-null object.
                        if (checkValidInsurance(state.medicalInsurance)) {
                            medicalInsuranceItem = state.medicalInsurance
                            insuranceButton.visibility = View.VISIBLE
                        }

                    }
                }
                else -> Unit
            }
        })
    }

    /**
     * True only when the insurance and all five of payer, lastAmount, senderUIN, transactionType
     * and senderName are non-null. Any single null keeps the insurance button from being shown.
     */
    private fun checkValidInsurance(medicalInsurance: MedicalInsurance?): Boolean {
        return medicalInsurance != null &&
                medicalInsurance.payer != null &&
                medicalInsurance.lastAmount != null &&
                medicalInsurance.senderUIN != null &&
                medicalInsurance.transactionType != null &&
                medicalInsurance.senderName != null
    }


    /**
     * Hands the bundle, including its "SCREEN" string, to ContainerActivity.start with this
     * fragment as the caller.
     */
    private fun navigateToScreen(data: Bundle) {
        ContainerActivity.start(this, data)
    }

    private fun formatDayDate(date: Date): String =
        Dates.format(date, "dd.MM.yyyy")

}
