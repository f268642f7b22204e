package kz.fenvomex.mgov.features.profile.presentation.military_status

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.databinding.MilitaryStatusFragmentBinding
import kz.fenvomex.mgov.databinding.ProfileInformationLayoutBinding
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.ProfileUpdateWord
import kz.fenvomex.mgov.features.profile.UpdateProfileViewModel
import kz.fenvomex.mgov.features.profile.UpdateStatusToast
import kz.fenvomex.mgov.features.profile.data.military_status.MilitaryResponse
import kz.fenvomex.mgov.features.profile.data.military_status.Period
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

/**
 * A fragment representing the military status screen within the user profile.
 *
 * This fragment displays military service information including current status,
 * military authority details, service periods, preferential categories, deferment information,
 * and exemption documentation. It handles data loading and section refresh operations
 * with appropriate user feedback.
 */
class MilitaryStatusFragment : BaseProfileFragment(), Injectable {
    private var _binding: MilitaryStatusFragmentBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Created on first access and scoped to this fragment, so viewModelFactory must already be set
     * by then.
     */
    private val viewModel: MilitaryStatusViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MilitaryStatusViewModel::class.java]
    }

    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ServicesViewModel::class.java]
    }

    private val updateViewModel: UpdateProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[UpdateProfileViewModel::class.java]
    }

    private lateinit var includedBinding: ProfileInformationLayoutBinding

    /**
     * Creates and returns the view hierarchy associated with the fragment.
     *
     * Inflates the fragment layout and initializes view binding for all UI components.
     *
     * @param inflater The LayoutInflater object to inflate views
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state
     * @return The View for the fragment's UI
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
            _binding = MilitaryStatusFragmentBinding.inflate(inflater, container, false)
            // The profile information views, including btnUpdate, are looked up on this fragment's
            // own root, so this has to run after inflation.
            includedBinding = ProfileInformationLayoutBinding.bind(binding.root)
        return binding.root
    }

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored.
     *
     * Initializes UI components, sets up data observers, and initiates data loading
     * for the military status screen.
     *
     * @param view The View returned by onCreateView
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setData starts the fetch, and updateData then attaches the section-update
        // observer to the same shimmer and data views.
        bindViews()
        setData()
        updateData()
        serviceViewModel.getInformation(InformationKeyWord.MILITARY_SERVICE.value)
    }

    /**
     * Binds click listeners and initializes navigation toolbar behavior.
     */
    private fun bindViews() {
        // Closes the whole host activity rather than popping this fragment; the cast throws if the
        // host is not a BaseActivity.
        binding.mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).apply {
                finish()
                closeWithAnimation()
            }
        }
        // This listener is set only when the remote flag is on; showUpdateDate reattaches the same
        // action under the same flag.
        if (RemoteConfig.getProfileSectionsUpdateStatus().realty) {
            includedBinding.btnUpdate.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.MILITARY_SERVICE.value)
            }
        }
    }

    /**
     * Observes update state changes and displays appropriate feedback to the user.
     */
    private fun updateData() {
        updateViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UpdateProfileViewModel.State.SectionUpdate -> {
                    // Fetching again makes the militaryStatus observer redraw every section,
                    // including the update date on btnUpdate.
                    viewModel.getMilitaryStatus_2()
                    UpdateStatusToast.showColoredToast(
                        requireContext(),
                        getString(R.string.military_status_update_success),
                        Toast.LENGTH_LONG,
                        true
                    )
                }
                is UpdateProfileViewModel.State.ShowLoading -> {
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.shimmerView.startShimmer()
                }
                is UpdateProfileViewModel.State.HideLoading -> {
                    binding.shimmerView.stopShimmer()
                    // Stopping the animation alone leaves the placeholder on screen, so it is also
                    // set to GONE to release its space.
                    binding.shimmerView.visibility = View.GONE
                }
                is UpdateProfileViewModel.State.Error -> {
                    UpdateStatusToast.showColoredToast(
                        requireContext(),
                        getString(R.string.military_status_update_error),
                        Toast.LENGTH_LONG,
                        false
                    )
                }
            }
        }
    }

    /**
     * Configures data observation for military service information.
     *
     * Initiates the data fetch and sets up observers for:
     * - Military status data (shows data)
     * - Loading state (shows/hides shimmer effect)
     * - Errors (shows empty state)
     * - Technical errors (shows toast and error dialog)
     */
    private fun setData() {

        // The fetch starts before the observers are attached; LiveData delivers its latest value
        // once they attach, so no result is lost.
        viewModel.getMilitaryStatus_2()

        viewModel.militaryStatus.observe(viewLifecycleOwner) { result ->
            showMilitaryData(result = result)
        }

        viewModel.loading.observe(viewLifecycleOwner) { result ->
            showLoading(result = result)
        }

        // Any error swaps the data block for the empty-state view; the error value itself is not
        // shown.
        viewModel.error.observe(viewLifecycleOwner) {
            binding.emptyMilitaryData.visibility = View.VISIBLE
            binding.militaryStatusData.visibility = View.GONE
        }

        // A technical error shows the message as a toast and then a modal dialog whose OK button
        // closes the activity.
        viewModel.techError.observe(viewLifecycleOwner) {
            showToast(it)
            showAlertDialog()
        }

    }

    /**
     * Manages shimmer loading animation visibility.
     */
    private fun showLoading(result: Boolean?) {
        // A null value counts as not loading and hides the shimmer.
        if (result == true) {
            binding.shimmerView.startShimmer()
        } else {
            binding.shimmerView.stopShimmer()
            binding.shimmerView.visibility = View.GONE
        }
    }

    /**
     * Displays error dialog for technical issues.
     */
    private fun showAlertDialog() {
        binding.militaryStatusData.visibility = View.GONE
        AlertDialog.Builder(context).apply {
            setMessage(R.string.lk_error_message)
            // Like the toolbar back action, this finishes the host activity and requires it to be
            // a BaseActivity.
            setPositiveButton(R.string.ok) { _, _ ->
                (activity as BaseActivity).apply {
                    finish()
                    closeWithAnimation()
                }
            }
        }.show()
    }

    /**
     * Renders comprehensive military service data to the UI.
     *
     * Orchestrates display of all military-related information sections
     * including status, periods, preferential categories, deferments, and exemptions.
     *
     * @param result The military status response containing all service information
     */
    private fun showMilitaryData(result: MilitaryResponse) {
        // Each section below only switches its views to VISIBLE and never hides them, so a redraw
        // after an update keeps earlier sections shown.
        showUpdateDate(result = result)
        showStatus(result = result)
        showMilitaryPeriod(result = result)
        showPreferentialCategory(result = result)
        showDocumentExemption(result = result)
        showDefermentInformation(result = result)
        showNote(result = result)
    }

    /**
     * Shows the last update date on the update button and, when section updates are enabled, a refresh action.
     */
    private fun showUpdateDate(result: MilitaryResponse) {
        // The text reads "<updated> dd.MM.yyyy"; a missing lastUpdateDate is formatted as 0L
        // instead of hiding the label.
        includedBinding.btnUpdate.text = "${getString(R.string.updated)} ${TimeUtils.formatMillisecondsToTimestamp(
            result.updateInfo?.lastUpdateDate ?: 0L, "dd.MM.yyyy"
        )}"
        includedBinding.btnUpdate.visibility = View.VISIBLE
        // The refresh icon and its listener depend on the realty flag of
        // RemoteConfig.getProfileSectionsUpdateStatus(), even in this military section.
        if (RemoteConfig.getProfileSectionsUpdateStatus().realty) {
            includedBinding.btnUpdate.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.MILITARY_SERVICE.value)
            }
            // compoundDrawablePadding is in raw pixels, so the gap varies with screen density.
            includedBinding.btnUpdate.compoundDrawablePadding = 10
            // A zero resource id means no drawable on that side, so only the refresh icon at the
            // end is shown.
            includedBinding.btnUpdate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh,0)
        }
    }

    /**
     * Displays current military status and associated military unit information.
     *
     * Shows military status and administering military authorities in separate UI components.
     *
     * @param result The military status response containing status and unit details
     */
    private fun showStatus(result: MilitaryResponse) {
        // Kotlin's toString on a null value gives the text "null", which is shown when the status
        // is missing.
        binding.militaryStatus.valueText = result.militaryStatus?.status?.getLocalizedStatus().toString()
        // The authorities row depends on movuNameRu being present, but the text it shows is
        // localizedMoveName.
        result.militaryStatus?.status?.movuNameRu?.let {
            binding.militaryAuthorities.visibility = View.VISIBLE
            binding.militaryAuthorities.valueText = result.militaryStatus?.status?.getLocalizedMoveName().toString()
        }
    }

    /**
     * Displays military service periods in a RecyclerView.
     *
     * Shows a list of service periods if available.
     *
     * @param result The military status response containing period list
     */
    private fun showMilitaryPeriod(result: MilitaryResponse) {
        result.militaryStatus?.periodList?.let {
            // The header is shown whenever periodList exists, while the list itself appears only
            // when period is non-null.
            binding.periodOfMilitaryService.visibility = View.VISIBLE
            result.militaryStatus?.periodList?.period?.let {
                initPeriodAdapter(binding.militaryPeriodRecyclerView, result.militaryStatus?.periodList?.period ?: listOf())
            }
        }
    }

    /**
     * Displays attitude to preferential category service periods.
     *
     * Shows periods related to preferential category status in a separate RecyclerView.
     *
     * @param result The military status response containing preferential category periods
     */
    private fun showPreferentialCategory(result: MilitaryResponse) {
        result.militaryStatus?.benefitPeriodList?.let {
            // Same rule as the service periods: the header depends on benefitPeriodList, and the
            // list depends on its period.
            binding.attitudeToThePreferentialCategory.visibility = View.VISIBLE
            result.militaryStatus?.benefitPeriodList?.period?.let {
                initPeriodAdapter(binding.militaryPreferentialRecyclerView, result.militaryStatus?.benefitPeriodList?.period ?: listOf())
            }
        }
    }

    /**
     * Displays information about the exemption document.
     *
     * Shows document type, number, issue date, issuing authority, and exemption cause.
     *
     * @param result The military status response containing document exemption details
     */
    private fun showDocumentExemption(result: MilitaryResponse) {
        // The exemption block appears only when benefitPeriodList and docExemption are both
        // present.
        result.militaryStatus?.benefitPeriodList?.let {
            result.militaryStatus?.docExemption?.let {
                binding.exemptionInformation.visibility = View.VISIBLE
                binding.exemptionDocumentType.valueText = result.militaryStatus?.docExemption?.localizedDocType.toString()
                binding.exemptionDocumentNumber.valueText = result.militaryStatus?.docExemption?.docNumber.toString()
                binding.exemptionIssuedDate.valueText = result.militaryStatus?.docExemption?.issuedDate.toString()
                binding.exemptionIssuedFrom.valueText = result.militaryStatus?.docExemption?.localizedIssuedFrom.toString()
                binding.exemptionCause.valueText = result.militaryStatus?.docExemption?.localizedNote.toString()
            }
        }
    }

    /**
     * Displays information about military service deferment.
     *
     * Shows deferment document type, number, issue date, issuing authority, and cause.
     *
     * @param result The military status response containing deferment details
     */
    private fun showDefermentInformation(result: MilitaryResponse) {
        result.militaryStatus?.docPosponement?.let {
            // A deferment document without a docNumber keeps the whole deferment block hidden.
            result.militaryStatus?.docPosponement?.docNumber?.let {
                binding.informationAboutDeferment.visibility = View.VISIBLE
                binding.defermentDocumentType.valueText = result.militaryStatus?.docPosponement?.localizedDocType.toString()
                binding.defermentDocumentNumber.valueText = result.militaryStatus?.docPosponement?.docNumber.toString()
                binding.defermentIssuedDate.valueText = result.militaryStatus?.docPosponement?.issuedDate.toString()
                binding.defermentIssuedFrom.valueText = result.militaryStatus?.docPosponement?.localizedIssuedFrom.toString()
                binding.defermentCause.valueText = result.militaryStatus?.docPosponement?.localizedNote.toString()
            }
        }
    }

    /**
     * Displays additional comments from the military record.
     *
     * @param result The military status response containing note information
     */
    private fun showNote(result: MilitaryResponse) {
        // This row is always filled, and shows "null" when the comment is missing.
        binding.militaryNote.valueText = result.militaryStatus?.militaryPersonModel?.localizedComment.toString()
    }

    /**
     * Initializes and configures the RecyclerView adapter for displaying period lists.
     *
     * Sets up a non-scrollable RecyclerView with a linear layout manager and
     * a custom adapter for displaying military service periods.
     *
     * @param periodRecyclerView The RecyclerView to configure
     * @param data The list of periods to display
     */
    private fun initPeriodAdapter(periodRecyclerView: RecyclerView, data: List<Period>) {
        periodRecyclerView.visibility = View.VISIBLE
        // Each redraw replaces the adapter with a fresh one holding the new list.
        periodRecyclerView.adapter = MilitaryAdapter(data)
        periodRecyclerView.isNestedScrollingEnabled = false
        periodRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    companion object {
        /**
         * Factory method for creating a new instance of MilitaryStatusFragment.
         *
         * @param data Optional Bundle containing arguments to pass to the fragment
         * @return A new instance of MilitaryStatusFragment
         */
        fun newInstance(data: Bundle? = null): MilitaryStatusFragment {
            // Arguments stay null when no bundle is given.
            return MilitaryStatusFragment()
                .apply { arguments = data }
        }
    }
}
