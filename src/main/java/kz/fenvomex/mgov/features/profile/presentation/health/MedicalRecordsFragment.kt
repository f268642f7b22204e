/*
 * Shows the user's medical attachment record on a profile screen, lets them refresh that profile
 * section, and lets them open a dynamic service to report wrong data. onViewCreated binds the
 * views and fires the first requests, then registers observers on two view models. Each
 * ResultMedicalRecords state is turned into title/value rows by getData and setMedicalRecordsInfo.
 * The wrong-data button starts a chain: category services, then Service (technical-pause check and
 * current-user request), then CurrentUserResult (templates for code 3176), then DynamicUIJson,
 * which opens DynamicContainerActivity. serviceCode is the state the button sets and
 * CurrentUserResult reads to pick its branch.
 */
package kz.fenvomex.mgov.features.profile.presentation.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.Calendar
import kz.fenvomex.mgov.GetCategoryServicesQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.EmptyCustomView
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.core.utils.showDialogMessageWithTitleAndListener
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.ProfileUpdateWord
import kz.fenvomex.mgov.features.profile.UpdateProfileViewModel
import kz.fenvomex.mgov.features.profile.UpdateStatusToast
import kz.fenvomex.mgov.features.profile.data.model.MedicalRecords
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.profile.presentation.DescriptionTextAdapter
import kz.fenvomex.mgov.features.profile.presentation.TitleTextUI
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

/**
 * Gets viewModelFactory from BaseProfileFragment and uses it for all three view models, so the
 * factory must be ready before any of them is first touched in bindViews.
 */
class MedicalRecordsFragment : BaseProfileFragment(), Injectable {

    private lateinit var progressBar: ProgressBar
    private lateinit var btnWrongData: Button
    private lateinit var emptyCustomView: EmptyCustomView
    private lateinit var medicalRecordsInfo: RecyclerView
    private lateinit var medicalCardView: LinearLayout
    private lateinit var btnUpdate: TextView
    private lateinit var shimmerView: ShimmerFrameLayout

    /**
     * Snapshot of medicalRecordsItem taken in getData and passed to setMedicalRecordsInfo.
     */
    private var item: MedicalRecords? = null
    /**
     * Read from the fragment arguments, not from the medical record, so it stays the same across
     * refreshes.
     */
    private var citizenship: Title? = null
    /**
     * Holds the latest non-null record from ResultMedicalRecords; a null result leaves the earlier
     * value in place.
     */
    private var medicalRecordsItem: MedicalRecords? = null
    /**
     * The service from the last Service state; its technical pause list decides whether an alert
     * is shown.
     */
    private var childItem: GetCategoryServicesQuery.Service? = null
    /**
     * Null until the wrong-data button sets it to "3176"; after that, every CurrentUserResult
     * loads the templates for 3176 instead of going through SingleServiceChecker.
     */
    private var serviceCode: String? = null
    private var isDialogShowed: Boolean = false
        /**
         * Passed as is to SingleServiceChecker along with isReact; neither is assigned in this
         * class.
         */
        private var serviceId: String? = null
    private var serviceResponse: CurrentUserResponse? = null
    private var isReact: Boolean? = null

    /**
     * Each view model is created lazily with the injected factory and scoped to this fragment, so
     * the three keep their state while the fragment lives.
     */
    private val viewModel: MedicalRecordsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            MedicalRecordsViewModel::class.java
        )
    }
    private val updateViewModel: UpdateProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            UpdateProfileViewModel::class.java
        )
    }
    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            ServicesViewModel::class.java
        )
    }

    companion object {
        /**
         * Callers can put a "citizenship" Parcelable in the bundle; getData reads it under that
         * key.
         */
        fun newInstance(data: Bundle? = null) = MedicalRecordsFragment().apply {
            arguments = data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_medical_records, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before the observers run, because every observer branch writes to
        // these fields.
        bindViews(view)
        observeData()
        updateData()
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.progressBar)
        btnWrongData = view.findViewById(R.id.btnWrongData)
        emptyCustomView = view.findViewById(R.id.empty_list_medical)
        medicalCardView = view.findViewById(R.id.medical_card_view)
        btnUpdate = view.findViewById(R.id.btn_update)
        // Always visible, so the last update date appears even when the remote config turns off
        // the refresh click.
        btnUpdate.visibility = View.VISIBLE
        shimmerView = view.findViewById(R.id.shimmer_view)
        // Update action on the button is enabled by remote config
        if (RemoteConfig.getProfileSectionsUpdateStatus().health) {
            btnUpdate.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.HEALTH.value)
            }
            // The padding is in pixels and sits between the label and the refresh icon, which is
            // placed at the end of the text.
            btnUpdate.compoundDrawablePadding = 10
            btnUpdate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh, 0)
        }
        serviceViewModel.getInformation(InformationKeyWord.HEALTH.value)
        viewModel.getHealthInfo()

        btnWrongData.setOnClickListener {
            // Asks for the services of category "6"; the answer comes back as a Service state in
            // observeData.
            viewModel.getServicesByCategory("6")
            // This spinner stays up until DynamicUIJson or an error hides it.
            progressBar.visibility = View.VISIBLE
            serviceCode = "3176"
        }

        medicalRecordsInfo = view.findViewById(R.id.medicalRecordsInfo)
    }

    private fun updateData() {
        // Handles the manual refresh. Loading states drive the same shimmer view that the
        // health-info states use.
        updateViewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProfileViewModel.State.ShowLoading -> {
                    shimmerView.visibility = View.VISIBLE
                    shimmerView.startShimmer()
                }
                is UpdateProfileViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                is UpdateProfileViewModel.State.SectionUpdate -> {
                    // Fetches the health info again so the new data and update date go through
                    // observeData's ResultMedicalRecords branch.
                    viewModel.getHealthInfo()
                    UpdateStatusToast.showColoredToast(
                        requireContext(),
                        getString(R.string.medical_information_update_success),
                        Toast.LENGTH_LONG,
                        true
                    )
                }
                is UpdateProfileViewModel.State.Error -> {
                    UpdateStatusToast.showColoredToast(
                        requireContext(),
                        getString(R.string.medical_information_update_error),
                        Toast.LENGTH_LONG,
                        false
                    )
                }
            }

        }
    }

    private fun getData() {
        // Merges the latest record with the argument-supplied citizenship into one row list.
        item = medicalRecordsItem
        citizenship = this.arguments?.getParcelable("citizenship")
        setMedicalRecordsInfo(item, citizenship)
    }

    private fun observeData() {
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is MedicalRecordsViewModel.State.ShowLoading -> {
                    // Only starts the animation and leaves visibility alone. Once a result or
                    // HideListLoading has set the shimmer GONE, only the update flow's ShowLoading
                    // makes it visible again.
                    shimmerView.startShimmer()
                }

                is MedicalRecordsViewModel.State.HideListLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                is MedicalRecordsViewModel.State.ResultMedicalRecords -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                    // The label is the "updated" string, a space, then updateDate as the view
                    // model sends it.
                    btnUpdate.text = getString(R.string.updated) + " " + it.updateDate
                    if (it.medicalRecords == null) {
                        medicalCardView.visibility = View.GONE
                        emptyCustomView.visibility = View.VISIBLE
                    } else if (it.medicalRecords != null) {
                        medicalCardView.visibility = View.VISIBLE
                        emptyCustomView.visibility = View.GONE
                        medicalRecordsItem = it.medicalRecords
                        getData()
                    }

                }
                is MedicalRecordsViewModel.State.Error -> {
                    // Also ends the spinner started by the wrong-data button, and replaces the
                    // card with the empty view.
                    progressBar.visibility = View.GONE
                    medicalCardView.visibility = View.GONE
                    emptyCustomView.visibility = View.VISIBLE
                }
                is MedicalRecordsViewModel.State.Service -> {
                    childItem = it.service
                    // Falls back to an empty code when the service or its code is null.
                    // getCurrentUser is still called, so the current-user step goes ahead whether
                    // or not a pause alert appears.
                    val offCode = it.service?.service_code() ?: ""

                    viewModel.getCurrentUser(offCode)


                    // The progress bar is hidden here only when the pause list is non-empty;
                    // otherwise it stays visible until DynamicUIJson or an error arrives.
                    if (!childItem?._technical_pause_services_list().isNullOrEmpty()) {
                        // Скрыть progress bar
                        progressBar.visibility = View.GONE

                        // Проверка технического перерыва сервиса по paused_services
                        childItem?._technical_pause_services_list()?.let { pausedServices ->
                            pausedServices.forEach { pausedService ->
                                val startAt = pausedService.start() as String
                                // Both casts throw ClassCastException if start() or end() returns
                                // anything other than a String, including null.
                                val endAt = pausedService.end() as String

                                // An entry with an empty start or end is skipped and never
                                // produces an alert.
                                if (startAt.isNotEmpty() && endAt.isNotEmpty()) {
                                    val startDate = TimeUtils.getCalendar(startAt)
                                    val endDate = TimeUtils.getCalendar(endAt)
                                    // The time zone only changes how fields are read; the
                                    // comparison below uses the Date instants, which do not depend
                                    // on it.
                                    val currentDate =
                                        Calendar.getInstance().apply { timeZone = TimeUtils.getDefaultTimeZone }

                                    // Both bounds are strict: a current time exactly equal to
                                    // start or end does not count as inside the window.
                                    if (currentDate.time.after(startDate.time) && currentDate.time.before(
                                            endDate.time
                                        )
                                    ) {
                                        // Only an explicit true marks the service fully off; false
                                        // or null leaves the total-off flag untouched.
                                        if (pausedService.is_total_off() == true) {
                                            viewModel.setTotalOff(true)
                                        }

                                        // Reformats the ISO-style timestamp with the literal 'Z'
                                        // into a day, month name, year and time form for the
                                        // message.
                                        val formattedStartDate = TimeUtils.formatTimestamp(
                                            startAt,
                                            "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                            "dd MMMM yyyy, HH:mm"
                                        )
                                        val formattedEndDate = TimeUtils.formatTimestamp(
                                            endAt,
                                            "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                            "dd MMMM yyyy, HH:mm"
                                        )
                                        val message = String.format(
                                            getString(R.string.technical_alert_categories),
                                            formattedStartDate, formattedEndDate
                                        )

                                        // Every active window shows its own dialog, so overlapping
                                        // pause entries stack several alerts.
                                        isDialogShowed = true
                                        showAlert(getString(R.string.technical_window_title), message)
                                    }
                                }
                            }
                        }
                    }
                }
                is MedicalRecordsViewModel.State.CurrentUserResult -> {
                    // A plain string comparison against the code set by the wrong-data button; any
                    // other value, null included, goes to SingleServiceChecker.
                    if (serviceCode == "3176") {
                        viewModel.getTemplatesById("3176")
                    } else {
                        SingleServiceChecker.checkService(
                            it.serviceResponse,
                            requireContext(),
                            viewModel, serviceCode, serviceId, isReact = isReact
                        )
                    }
                }
                is MedicalRecordsViewModel.State.DynamicUIJson -> {
                    // Ends the wrong-data spinner, then hands the JSON, service id and a fixed
                    // screen tag to the container activity with request code 777.
                    progressBar.visibility = View.GONE
                    val bundle = Bundle()
                    bundle.putSerializable("DYNAMIC_VIEW_DATA", it.json)
                    bundle.putString("serviceId", it.serviceId)
                    bundle.putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    DynamicContainerActivity.start(context, bundle, 777)
                }
                else -> {}
            }
        })
    }

    private fun showAlert(title: String, description: String) {
        // Shows nothing when the fragment is not attached; the single button only dismisses the
        // dialog.
        context?.let {
            it.showDialogMessageWithTitleAndListener(
                title,
                description,
            ) { dialog, _ -> dialog?.dismiss() }
        }
    }

    private fun setMedicalRecordsInfo(item: MedicalRecords?, citizenship: Title?) {
        // Builds nine rows in a fixed order. Each missing value falls back to the unknown_info
        // string, except the attachment date.
        val dataList: MutableList<TitleTextUI> = ArrayList()

        dataList.apply {
            add(
                TitleTextUI(
                    getString(R.string.initials_health),
                    item?.patientFIO ?: getString(R.string.unknown_info)
                )
            )
            add(
                TitleTextUI(
                    getString(R.string.sex_health),
                    item?.sex?.getText() ?: getString(R.string.unknown_info)
                )
            )
            add(
                TitleTextUI(
                    getString(R.string.citizenship_health),
                    citizenship?.getText() ?: getString(R.string.unknown_info)
                )
            )
            add(
                TitleTextUI(
                    getString(R.string.name_medical_organization),
                    item?.medOrg?.getText() ?: getString(R.string.unknown_info)
                )
            )
            add(
                TitleTextUI(
                    getString(R.string.address_residence),
                    item?.address ?: getString(R.string.unknown_info)
                )
            )
            add(
                TitleTextUI(
                    getString(R.string.number_of_plot),
                    item?.sectorNumber ?: getString(R.string.unknown_info)
                )
            )
            add(
                TitleTextUI(
                    getString(R.string.plots_doctor),
                    item?.sectorDoctor ?: getString(R.string.unknown_info)
                )
            )
            // Unlike the other rows, there is no unknown_info fallback here; when item is null the
            // row gets a null value.
            add(
                TitleTextUI(
                    getString(R.string.date_attachment),
                    item?.formattedAttachDate()
                )
            )
            add(
                TitleTextUI(
                    getString(R.string.reason_attachment),
                    item?.causeOfAttach?.getText() ?: getString(R.string.unknown_info)
                )
            )
        }

        // A new adapter and layout manager are set on every call, so each result replaces the
        // whole list.
        val adapter = DescriptionTextAdapter(dataList)
        medicalRecordsInfo.adapter = adapter
        medicalRecordsInfo.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }
}
