/*
 * Shows a profile screen with two lists, personal documents and driver licences, each fed by its
 * own view model, plus two buttons that ask a third view model to refresh one section on the
 * server. onViewCreated binds the views first, then starts loading and observing documents, then
 * licences, then observes refresh results; every observer writes into the lateinit views, so
 * binding must come first. On success a refresh re-requests the affected list, whose new state
 * arrives through the observer already registered for it. Both the first document load and each
 * refresh drive the same shimmer view.
 */
package kz.fenvomex.mgov.features.profile.presentation.personal_documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.EmptyCustomView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.features.document.data.DocumentInfo
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.ProfileUpdateWord
import kz.fenvomex.mgov.features.profile.UpdateProfileViewModel
import kz.fenvomex.mgov.features.profile.UpdateStatusToast
import kz.fenvomex.mgov.features.profile.data.model.DriverLicense
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.profile.presentation.auto.AutoViewModel
import kz.fenvomex.mgov.features.profile.presentation.auto.DriverLicensesAdapter
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

/**
 * Holds no list data itself: each list is rebuilt from whatever state its view model emits.
 */
class PersonalDocumentsFragment : BaseProfileFragment(), Injectable {

    private lateinit var driverLicencesText: TextView
    private lateinit var btnUpdateDocuments: TextView
    private lateinit var btnUpdate: TextView
    private lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var rvDocuments: RecyclerView
    private lateinit var rvDriverLicences: RecyclerView
    private lateinit var emptyDocumentsView: EmptyCustomView
    private lateinit var emptyDriverLicense: EmptyCustomView

    @Inject
    lateinit var sessionRepository: SessionRepository

    /**
     * All four view models are scoped to this fragment and built lazily, so the factory is first
     * read in onViewCreated, once the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[PersonalDocumentsViewModel::class.java]
    }

    private val viewModelDriverLicense by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[AutoViewModel::class.java]
    }

    private val serviceViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[ServicesViewModel::class.java]
    }

    private val updateViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[UpdateProfileViewModel::class.java]
    }

    companion object {
        /**
         * The bundle may be null; nothing in this fragment reads its arguments.
         */
        fun newInstance(
            data: Bundle? = null
        ): PersonalDocumentsFragment {
            val personalDocumentsFragment =
                PersonalDocumentsFragment()
            personalDocumentsFragment.arguments = data

            return personalDocumentsFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.personal_documents_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound before any observer is registered, since the observers write into these
        // lateinit fields.
        bindViews(view)
        setDataDocuments()
        setDriverLicence()
        updateData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setTitle(getString(R.string.personal_documents_data))
        // Back navigation finishes the whole host activity, not just this fragment; the host must
        // be a BaseActivity or the cast throws.
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).apply {
                finish()
                closeWithAnimation(this)
            }
        }
        btnUpdateDocuments = view.findViewById(R.id.btn_update_documents)
        // Both buttons are always shown, but they only act as refresh buttons when the remote flag
        // below is on; otherwise they just display the last-updated text.
        btnUpdateDocuments.isVisible = true
        shimmerView = view.findViewById(R.id.shimmer_view)
        rvDocuments = view.findViewById(R.id.rvDocuments)

        rvDriverLicences = view.findViewById(R.id.driverLicences)
        driverLicencesText = view.findViewById(R.id.driverLicencesText)
        emptyDocumentsView = view.findViewById(R.id.empty_view_documents)
        emptyDriverLicense = view.findViewById(R.id.empty_driver_license)
        btnUpdate = view.findViewById(R.id.btn_update)
        btnUpdate.isVisible = true
        if (RemoteConfig.getProfileSectionsUpdateStatus().myDocuments) {
            btnUpdateDocuments.setOnClickListener {
                // The section key passed here comes back as sectionName in SectionUpdate or Error,
                // which is how updateData tells the two buttons apart.
                updateViewModel.updateSectionInfo(ProfileUpdateWord.PERSONAL_DOCS.value)
            }
            btnUpdateDocuments.apply {
                compoundDrawablePadding = 10
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh, 0)
            }

            btnUpdate.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.DRIVER_LICENSE.value)
            }
            btnUpdate.apply {
                compoundDrawablePadding = 10
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh, 0)
            }
        }
        // The result of this request is not observed in this fragment.
        serviceViewModel.getInformation(InformationKeyWord.PERSONAL_DOCS.value)
    }

    private fun setDataDocuments() {
        // Both requests are sent before observing; the observer then receives the latest emitted
        // state once the view lifecycle is active.
        viewModel.getServiceStatus()
        viewModel.getDocuments()
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PersonalDocumentsViewModel.State.ShowLoading -> {
                    // Visibility is not changed here, so after a HideLoading has set the shimmer
                    // GONE, only the refresh path in updateData makes it visible again.
                    shimmerView.startShimmer()
                }
                is PersonalDocumentsViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                is PersonalDocumentsViewModel.State.Documents -> {
                    // The label is the localized "updated" word, a space, then the view model's
                    // string, for example "<updated> 14:30".
                    btnUpdateDocuments.text = getString(R.string.updated) + " " + state.updateString
                    // A new adapter is installed on every Documents state, replacing the previous
                    // list entirely.
                    setAdapterDocuments(state.list)
                }

                else -> {
                    // nothing
                }
            }
        }
    }

    private fun updateData() {
        updateViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UpdateProfileViewModel.State.ShowLoading -> {
                    // The shimmer is made visible first because an earlier HideLoading may have
                    // set it to GONE.
                    shimmerView.visibility = View.VISIBLE
                    shimmerView.startShimmer()
                }
                is UpdateProfileViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                is UpdateProfileViewModel.State.SectionUpdate -> {
                    // Only an exact match with the driver-licence key reloads licences; any other
                    // section name, including the documents key, reloads documents.
                    if (state.sectionName == ProfileUpdateWord.DRIVER_LICENSE.value) {
                        viewModelDriverLicense.getDriverLicense()
                        // The reload is only requested here; the list itself is updated when
                        // driverLicensesLiveData emits in setDriverLicence.
                        UpdateStatusToast.showColoredToast(requireContext(), getString(R.string.driver_license_update_success), Toast.LENGTH_LONG, true)
                    } else {
                        viewModel.getDocuments()
                        UpdateStatusToast.showColoredToast(requireContext(), getString(R.string.document_update_success), Toast.LENGTH_LONG, true)
                    }
                }
                is UpdateProfileViewModel.State.Error -> {
                    // Errors are split the same way: the licence key gets the licence message, and
                    // every other section gets the documents message.
                    if (state.sectionName == ProfileUpdateWord.DRIVER_LICENSE.value) {
                        UpdateStatusToast.showColoredToast(requireContext(), getString(R.string.driver_license_update_error), Toast.LENGTH_LONG, false)
                    } else {
                        UpdateStatusToast.showColoredToast(requireContext(), getString(R.string.document_update_error), Toast.LENGTH_LONG, false)
                    }
                }
                else -> {}
            }
        }
    }

    private fun setDriverLicence() {
        // Requesting before observing is fine because LiveData hands a newly active observer the
        // most recent value.
        viewModelDriverLicense.getDriverLicense()
        viewModelDriverLicense.driverLicensesLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AutoViewModel.DriverLicenseState.DriverLicenseResult -> {
                    // Same label format as the documents button, built from the licence state's
                    // update date.
                    btnUpdate.text = getString(R.string.updated) + " " + state.updateDate
                    setAdapterDriverLicences(state.licenses)
                }
                is AutoViewModel.DriverLicenseState.Error -> {
                    // An error hides the list and shows the empty view, and the message is also
                    // shown as a toast.
                    rvDriverLicences.visibility = View.GONE
                    emptyDriverLicense.visibility = View.VISIBLE
                    showToast(state.error)
                }
                else -> {
                    // nothing
                }
            }
        }
    }

    private fun setAdapterDocuments(documentInfoList: List<DocumentInfo>) {
        val adapter = PersonalDocumentsAdapter(
            documentInfo = documentInfoList
        )
        rvDocuments.adapter = adapter
        // A fresh vertical, non-reversed layout manager is attached on each call along with the
        // new adapter.
        rvDocuments.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        // An empty documentInfoList still makes the list visible, just with no rows.
        rvDocuments.visibility = View.VISIBLE
    }

    private fun setAdapterDriverLicences(list: List<DriverLicense>?) {
        // A null or empty list shows the empty view instead; for example, a result with zero
        // licences takes the else branch.
        if (!list.isNullOrEmpty()) {
            val adapter = DriverLicensesAdapter(
                items = list
            )
            rvDriverLicences.adapter = adapter
            rvDriverLicences.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
            // This branch shows the list but does not hide emptyDriverLicense, so that view keeps
            // whatever visibility it had before.
            rvDriverLicences.visibility = View.VISIBLE
        } else {
            rvDriverLicences.visibility = View.GONE
            emptyDriverLicense.visibility = View.VISIBLE
        }
    }


}
