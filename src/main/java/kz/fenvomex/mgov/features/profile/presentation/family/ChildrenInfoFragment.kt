/*
 * Shows the children tab of the family profile. It binds views first, then registers observers on
 * three view models and finally asks for service information. FamilyInfoViewModel streams loading,
 * list and error states plus the result codes of checking and adding a child.
 * UpdateProfileViewModel refreshes the section on request and triggers a reload of the list when
 * it succeeds. ServicesViewModel decides whether the add-child button replaces the
 * correction-service entry. One shimmer view is driven by both the list loading and the section
 * update.
 */
package kz.fenvomex.mgov.features.profile.presentation.family

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import javax.inject.Inject
import kz.fenvomex.mgov.GetProfileSectionsQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.EmptyCustomView
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.ProfileUpdateWord
import kz.fenvomex.mgov.features.profile.UpdateProfileViewModel
import kz.fenvomex.mgov.features.profile.UpdateStatusToast
import kz.fenvomex.mgov.features.profile.data.model.Child
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.profile.presentation.family.FamilyInfoViewModel.ChildrenState
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

/**
 * The three response codes hold the same values as the literals 100, 101 and 131 that the
 * observers below branch on.
 */
private const val IIN_NUMBER_COUNT = 12
private const val RESPONSE_CODE_SUCCESS = 100
private const val RESPONSE_CODE_NOT_YOUR_CHILD = 101
private const val RESPONSE_CODE_CHILD_ALREADY_ADDED = 131

class ChildrenInfoFragment : BaseProfileFragment(), Injectable {


    private lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var emptyListChildren: EmptyCustomView
    private lateinit var childList: RecyclerView

    private lateinit var addChildBtn: Button
    private lateinit var btnUpdate:TextView
    private lateinit var btnCorrectionService: LinearLayout

    private lateinit var checkChildAlertDialog: AlertDialog
    private lateinit var editTxtIinChild: EditText
    private lateinit var cancelBtn: Button
    private lateinit var childCheckBtn: Button
    private lateinit var progressBar: ProgressBar

    /**
     * Digital data of the first correction service from the information response. When it is
     * non-empty, the add button is shown.
     */
    private var correctionService: List<GetProfileSectionsQuery.Digital_datum1>? = null

    @Inject
    lateinit var sessionRepository: SessionRepository

    /**
     * All three view models are created lazily from the fragment-scoped ViewModelProvider, so each
     * instance lives as long as this fragment and is made on first use.
     */
    private val viewModel: FamilyInfoViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[FamilyInfoViewModel::class.java]
    }

    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ServicesViewModel::class.java]
    }
    private val updateViewModel: UpdateProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[UpdateProfileViewModel::class.java]
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_children, container, false)
    }

    /**
     * bindViews must run before the observer setup because every observer writes to the lateinit
     * views it assigns. The information request goes last so its observer is already registered
     * when the result arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setDataChildrenInfo()
        setChildStatusData()
        setAddingChildResultData()
        updateData()
        setDataForService()
        serviceViewModel.getInformation(InformationKeyWord.CHILDREN.value)

    }
    private fun bindViews(view: View){
        childList = view.findViewById(R.id.child_list)
        emptyListChildren = view.findViewById(R.id.empty_list_children)
        emptyListChildren.setEmptyViewText(getString(R.string.empty_list_children))
        addChildBtn = view.findViewById(R.id.addChildBtn)
        btnUpdate = view.findViewById(R.id.btn_update)
        btnUpdate.visibility = VISIBLE
        shimmerView = view.findViewById(R.id.shimmer_view)
        btnCorrectionService = view.findViewById(R.id.correctionService)

        // Only when the remote family flag is on does the update button get a click handler and a
        // refresh icon. Otherwise it stays visible but only shows the update-date text.
        if(RemoteConfig.getProfileSectionsUpdateStatus().family){
            btnUpdate.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.CHILDREN.value)
            }
            // The setter takes pixels, so this gap does not scale with screen density.
            btnUpdate.compoundDrawablePadding = 10
            btnUpdate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.refresh,0)
        }



        // The add-child flow is delegated to clicAdd. The dialog views checked with isInitialized
        // in the observers below are not assigned anywhere else in this class.
        addChildBtn.setOnClickListener {
            clicAdd()
        }

    }

    /**
     * Only ResultInformation states matter here; every other ServicesViewModel state is ignored.
     */
    private fun setDataForService(){
        serviceViewModel.liveData.observe(viewLifecycleOwner){state->
            if (state is ServicesViewModel.State.ResultInformation){
                showAddChild(state)
            }
        }
    }
    /**
     * The add button is shown only when correction_service is non-empty and its first entry has
     * non-empty digital data. Example: one entry with empty digital data stores an empty list,
     * returns early and leaves both views as the layout set them.
     */
    private fun showAddChild(result: ServicesViewModel.State.ResultInformation){
        if(!result.data?.correction_service().isNullOrEmpty()){
            correctionService = result.data?.correction_service()?.first()?.digital_data()
            if (correctionService.isNullOrEmpty()){
                return
            }
            addChildBtn.visibility = VISIBLE
            btnCorrectionService.visibility = GONE
        }

    }

    /**
     * The request goes out before observing, which still works because LiveData delivers its
     * latest value to an observer added later.
     */
    private fun setDataChildrenInfo() {
        viewModel.getChildInfo()
        viewModel.childrenInfoLiveData.observe(viewLifecycleOwner){state->
            when(state){
                is ChildrenState.ShowLoading -> {
                    shimmerView.startShimmer()
                }
                is ChildrenState.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = GONE
                }
                is ChildrenState.Result -> {
                    btnUpdate.text = getString(R.string.updated)+" "+state.updateDate
                    val list = state.list
                    // A null list is treated like an empty one: the RecyclerView is hidden and the
                    // empty-list view is shown. An Error state ends in the same layout.
                    if (!list.isNullOrEmpty()) {
                        setChildrenInfo(list)
                        emptyListChildren.visibility = GONE
                    } else {
                        childList.visibility = GONE
                        emptyListChildren.visibility = VISIBLE
                    }
                }
                is ChildrenState.Error -> {
                    childList.visibility = GONE
                    emptyListChildren.visibility = VISIBLE
                }
            }
        }
    }
    private fun updateData(){
        // ShowLoading only restarts the shimmer and never resets its visibility. Once any
        // HideLoading has set it GONE, it stays hidden for later loads.
        updateViewModel.liveData.observe(viewLifecycleOwner){state->
            when(state){
                is UpdateProfileViewModel.State.ShowLoading -> {
                    shimmerView.startShimmer()
                }
                is UpdateProfileViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = GONE
                }
                is UpdateProfileViewModel.State.SectionUpdate -> {

                    // The children are fetched again so the list and the update date reflect the
                    // refreshed section.
                    viewModel.getChildInfo()
                    UpdateStatusToast.showColoredToast(requireContext(),getString(R.string.children_update_success),1,true)

                }
                is UpdateProfileViewModel.State.Error -> {
                    UpdateStatusToast.showColoredToast(requireContext(),getString(R.string.children_update_error),1,false)
                }
            }

        }
    }

    private fun setAddingChildResultData() {
        // The dialog views are lateinit and may not be assigned when a result arrives, so each one
        // is touched only behind an isInitialized check.
        viewModel.addChildLiveData.observe(viewLifecycleOwner){info->
            when(info.code){
                // On success, the progress bar is hidden, the dialog is dismissed and updateInfo
                // is asked to refresh the data.
                100 -> {
                    if (::progressBar.isInitialized) progressBar.visibility = GONE
                    showToast(getString(R.string.add_child_success))
                    if (::checkChildAlertDialog.isInitialized) checkChildAlertDialog.dismiss()
                    viewModel.updateInfo()
                }
                // The child is already added. The input and both buttons are re-enabled so another
                // IIN can be tried, and the dialog stays open.
                131 -> {
                    if (::editTxtIinChild.isInitialized) editTxtIinChild.isFocusableInTouchMode = true
                    if (::childCheckBtn.isInitialized) childCheckBtn.isClickable = true
                    if (::cancelBtn.isInitialized) cancelBtn.isClickable = true
                    if (::progressBar.isInitialized) progressBar.visibility = GONE
                    showToast(getString(R.string.child_already_added))
                }
                else -> {
                    // Any other code only hides the progress bar and logs the info. The input and
                    // buttons keep whatever state the add flow left them in.
                    if (::progressBar.isInitialized) progressBar.visibility = GONE
                    logger("Add child_logger view", "$info")
                }
            }
        }
    }

    private fun setChildStatusData() {
        // Only code 101 of the check result is handled. It re-enables the dialog inputs and shows
        // the add-failed message; every other code hides the progress bar and is only logged.
        viewModel.childLiveData.observe(viewLifecycleOwner) {
            when (it.responseInfo.code) {
                101 -> {
                    if (::progressBar.isInitialized) progressBar.visibility = GONE
                    if (::editTxtIinChild.isInitialized) editTxtIinChild.isFocusableInTouchMode = true
                    if (::childCheckBtn.isInitialized) childCheckBtn.isClickable = true
                    if (::cancelBtn.isInitialized) cancelBtn.isClickable = true
                    showToast(getString(R.string.add_child_failed))
                }
                else -> {
                    if (::progressBar.isInitialized) progressBar.visibility = GONE
                    logger("Check child_logger view", "$it")
                }
            }
        }
    }

    /**
     * Called on every non-empty Result, so each reload builds a new adapter and layout manager
     * instead of updating the old ones.
     */
    private fun setChildrenInfo(children: List<Child>) {
        val adapter = ChildrenInfoAdapter(children)
        childList.adapter = adapter
        childList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        childList.visibility = VISIBLE
    }

    companion object {
        /**
         * Any given bundle becomes the fragment arguments; the default null leaves them unset.
         */
        fun newInstance(data: Bundle? = null) = ChildrenInfoFragment().apply {
            arguments = data
        }
    }

}
