/*
 * Shows the user's administrative penalties and starts a data-correction service from the same
 * screen. onViewCreated binds the views, then setData asks the view model for the penalty list and
 * observes one LiveData whose states drive every UI change. The correction path is a chain of
 * states: the button asks for services of a category, the Service state checks technical pauses
 * and requests the current user, CurrentUserResult requests a template, and DynamicUIJson opens
 * the dynamic form. Tapping a penalty opens its detail screen in ContainerActivity.
 */
package kz.fenvomex.mgov.features.profile.presentation.administrative_penalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.Calendar
import kz.fenvomex.mgov.GetCategoryServicesQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.EmptyCustomView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.showDialogMessageWithTitleAndListener
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.adapter.PenaltiesAdapter
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.entity.PenaltyPep
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class AdministrativePenaltyFragment : BaseProfileFragment(), Injectable {

    /**
     * Both view models are built lazily with this fragment as owner, so viewModelFactory must
     * already be set when bindViews or setData first touches them.
     */
    private val viewModel: AdministrativePenaltyViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AdministrativePenaltyViewModel::class.java)
    }

    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    private lateinit var penaltyAdapter: PenaltiesAdapter
    private lateinit var wrongDataAdmPenalty: Button
    private lateinit var rvPenalties: RecyclerView
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var penaltyLayout: LinearLayout
    private lateinit var notMemberOfAdministrativePenalty: EmptyCustomView
    private lateinit var shimmerView: ShimmerFrameLayout
    /**
     * Holds the service from the latest Service state; it is replaced on each such state.
     */
    private var childItem: GetCategoryServicesQuery.Service? = null
    private var isDialogShowed: Boolean = false

    companion object {
        /**
         * Data may be null, in which case the fragment simply has no arguments.
         */
        fun newInstance(data: Bundle? = null): AdministrativePenaltyFragment {
            val fragment = AdministrativePenaltyFragment()
            fragment.arguments = data
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_administrative_penalty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before setData, because the observer writes to them; showProgress
        // comes last, and LiveData still hands over any state posted by getPenaltyList before
        // observe was called.
        bindViews(view)
        setData()
        showProgress()
    }

    private fun bindViews(view: View) {
        wrongDataAdmPenalty = view.findViewById(R.id.wrongDataAdmPenalty)
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        notMemberOfAdministrativePenalty = view.findViewById(R.id.not_member_of_administrativePenalty)

        notMemberOfAdministrativePenalty.setEmptyViewText(
            getString(R.string.not_member_of_administrative_penalty)
        )

        rvPenalties = view.findViewById(R.id.rvPenalties)
        penaltyLayout = view.findViewById(R.id.penalty_data)
        shimmerView = view.findViewById(R.id.shimmer_view)

        penaltyAdapter = PenaltiesAdapter()

        mGovToolbar.setTitle(getString(R.string.administrative_penalty))
        // Back closes the whole host activity, not just this fragment; the cast is unchecked, so
        // the host must be a BaseActivity.
        mGovToolbar.setNavigationOnClickListener {
            val baseActivity = activity as BaseActivity
            baseActivity.finish()
            baseActivity.closeWithAnimation()
        }

        rvPenalties.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvPenalties.adapter = penaltyAdapter

        // The progress overlay stays up until a Result, Error or DynamicUIJson state calls
        // dismissProgress; the reply to this request arrives as a Service state.
        wrongDataAdmPenalty.setOnClickListener {
            showProgress()
            viewModel.getServicesByCategory("21")
        }

        // Fired on every view creation, so recreating the view repeats the request.
        serviceViewModel.getInformation(InformationKeyWord.ADMINISTRATIVE_PENALTY.value)
    }

    private fun setData() {
        viewModel.getPenaltyList()

        // Bound to viewLifecycleOwner so the observer goes away with the view and is added again
        // on the next onViewCreated.
        viewModel.administrativePenaltyLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is AdministrativePenaltyViewModel.AdministrativePenaltyState.ShowLoading -> {
                    // ShowLoading only starts the animation; once HideLoading hides the shimmer,
                    // nothing in this file shows it again.
                    shimmerView.startShimmer()
                }

                is AdministrativePenaltyViewModel.AdministrativePenaltyState.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.isVisible = false
                }

                is AdministrativePenaltyViewModel.AdministrativePenaltyState.Result -> {
                    dismissProgress()
                    logger("penalty_log", "${it.administrativePenalty}")
                    // An empty list hides the list, the penalty section and the correction button
                    // and shows the empty view instead; a non-empty list does the reverse for the
                    // empty view, list and button.
                    if (it.administrativePenalty.isEmpty()) {
                        notMemberOfAdministrativePenalty.isVisible = true
                        penaltyLayout.isVisible = false
                        rvPenalties.isVisible = false
                        wrongDataAdmPenalty.isVisible = false
                    } else {
                        notMemberOfAdministrativePenalty.isVisible = false
                        rvPenalties.isVisible = true
                        wrongDataAdmPenalty.isVisible = true
                    }
                    // The list and the click listener are replaced on every Result, so a repeated
                    // Result never stacks listeners.
                    penaltyAdapter.setList(it.administrativePenalty)
                    penaltyAdapter.setOnItemClickListener(object : PenaltiesAdapter.PenaltyClickListener {
                        override fun onPenaltyClicked(item: PenaltyPep) {
                            val bundle = Bundle()
                            // The "SCREEN" value picks the detail screen, and the penalty travels
                            // as a Parcelable under "ARG_PENALTY".
                            bundle.putString("SCREEN", "PENALTY_DETAIL_SCREEN")
                            bundle.putParcelable("ARG_PENALTY", item)

                            ContainerActivity.start(
                                this@AdministrativePenaltyFragment,
                                bundle,
                                animationType = NavigationAnimation.SLIDE_UP
                            )
                        }
                    })
                }

                is AdministrativePenaltyViewModel.AdministrativePenaltyState.Error -> {
                    // An error is shown the same way as an empty list, but the list and button
                    // keep their previous visibility.
                    dismissProgress()
                    penaltyLayout.isVisible = false
                    notMemberOfAdministrativePenalty.isVisible = true
                    logger("error_result", "$it")
                }

                is AdministrativePenaltyViewModel.AdministrativePenaltyState.Service -> {
                    childItem = it.service
                    // A null service still triggers the user request, with an empty code instead
                    // of being skipped.
                    viewModel.getCurrentUser(it.service?.service_code() ?: "")
                    val technicalServices = childItem?._technical_pause_services_list()
                    if (!technicalServices.isNullOrEmpty()) {
                        // Warn about every technical pause that covers the current time
                        for (item in technicalServices) {
                            // A missing bound skips the pause.
                            val start = item.start() as String?
                            val end = item.end() as String?
                            if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
                                val calendarStart: Calendar = TimeUtils.getCalendar(start)
                                val calendarEnd: Calendar = TimeUtils.getCalendar(end)
                                val calendarNow: Calendar = Calendar.getInstance()
                                calendarNow.timeZone = TimeUtils.getDefaultTimeZone
                                // Both bounds are strict: for a pause from 10:00 to 12:00, a
                                // current time of 11:00 shows the alert, while exactly 10:00 or
                                // 12:00 does not.
                                if (calendarNow.time.after(calendarStart.time) && calendarNow.time.before(calendarEnd.time)) {
                                    // The flag is only ever raised here; a pause that is not total
                                    // off leaves it as it was.
                                    if (item.is_total_off() == true) {
                                        viewModel.setTotalOff(true)
                                    }
                                    // Both bounds are reformatted from the ISO UTC pattern into a
                                    // day, month name, year and time string for the alert text.
                                    val dateStart =
                                        TimeUtils.formatTimestamp(start, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMMM yyyy, HH:mm")
                                    val dateEnd =
                                        TimeUtils.formatTimestamp(end, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMMM yyyy, HH:mm")
                                    val alertText = String.format(getString(R.string.technical_alert_categories), dateStart, dateEnd)
                                    // Every overlapping pause that matches shows its own dialog,
                                    // so two active pauses produce two alerts.
                                    isDialogShowed = true
                                    showAlert(getString(R.string.technical_window_title), alertText)
                                }
                            }
                        }
                    }
                }

                is AdministrativePenaltyViewModel.AdministrativePenaltyState.CurrentUserResult -> {
                    // The template id is fixed, and the loaded template comes back as a
                    // DynamicUIJson state.
                    viewModel.getTemplatesById("3850")
                }

                is AdministrativePenaltyViewModel.AdministrativePenaltyState.DynamicUIJson -> {
                    dismissProgress()
                    val bundle = Bundle()
                    bundle.putSerializable("DYNAMIC_VIEW_DATA", it.json)
                    bundle.putString("serviceId", it.serviceId)
                    bundle.putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    // The JSON is passed as a Serializable together with the service id, and 777
                    // is the request code for the launched screen.
                    DynamicContainerActivity.start(
                        context,
                        bundle,
                        777
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Nothing is shown if the fragment has no context; the dialog's button only dismisses it and
     * starts no other action.
     */
    private fun showAlert(title: String, description: String) {
        context?.let {
            it.showDialogMessageWithTitleAndListener(title, description) { dialog, _ ->
                dialog?.dismiss()
            }
        }
    }
}
