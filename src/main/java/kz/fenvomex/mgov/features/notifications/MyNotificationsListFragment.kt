/*
 * Shows the notifications home screen and switches it between a login placeholder and a
 * notification list, depending on authorization. Authorization state comes from the
 * activity-scoped ProfileViewModel; when the user is authorized, this fragment asks its own view
 * model for unread counts and the main page list and renders each state that arrives on that view
 * model's liveData. Category cards and list items open ContainerActivity screens chosen by the
 * "SCREEN" key in a Bundle, or start AuthActivity when the user is not authorized. Sign requests
 * arriving through liveData go through version, document and content checks before approval, and
 * each sign result reloads the counts and the list.
 */
package kz.fenvomex.mgov.features.notifications

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ErrorView
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.openQrCodeScanner
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.showDialogMessage
import kz.fenvomex.mgov.core.utils.showDialogMessageWithTitleAndListener
import kz.fenvomex.mgov.databinding.FragmentMyNotificationsListBinding
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.notifications.data.DocumentDetail
import kz.fenvomex.mgov.features.notifications.data.MainPageNotification
import kz.fenvomex.mgov.features.notifications.data.NotificationSection
import kz.fenvomex.mgov.features.notifications.data.SignRequest
import kz.fenvomex.mgov.features.notifications.data.SignRequestDetail
import kz.fenvomex.mgov.features.notifications.data.sortMainPageNotifications
import kz.fenvomex.mgov.features.notifications.data.validateContent
import kz.fenvomex.mgov.features.notifications.swipe.SwipeController
import kz.fenvomex.mgov.features.profile.presentation.ProfileViewModel
import kz.fenvomex.mgov.features.request_history.data.InboxData
import kz.fenvomex.mgov.features.scanner.QrCodeScannerActivity

class MyNotificationsListFragment : BaseFragment(), Injectable {
    /**
     * The binding getter throws NullPointerException whenever _binding is null, which includes any
     * read before onCreateView assigns it.
     */
    private var _binding: FragmentMyNotificationsListBinding? = null
    private val binding get() = _binding!!
    /**
     * This is assigned in setAuthPlaceHolder during bindViews; isUserAuthorize reads it, so
     * calling that before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var authPlaceholder: ErrorView
    /**
     * A new adapter replaces this one on every MainPageData state; the swipe callback reads this
     * field, so swipes always reach the current adapter.
     */
    private var mainPageAdapter: MainNotificationsAdapter? = null
    /**
     * Kept so setAdapter can detach the previous helper before attaching a new one to the same
     * RecyclerView.
     */
    private var swipeHelper: ItemTouchHelper? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, and lazy, so viewModelFactory must be injected before the first
     * access, which happens in bindViews.
     */
    private val viewModel: MyNotificationsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(MyNotificationsViewModel::class.java)
    }

    companion object {
        /**
         * The given bundle becomes the arguments unchanged; passing nothing leaves the arguments
         * null.
         */
        fun newInstance(data: Bundle? = null): MyNotificationsListFragment {
            return MyNotificationsListFragment().apply { arguments = data }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMyNotificationsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun onResume() {
        super.onResume()
        // setData runs from onResume, onActivityCreated and onActivityResult; each call replaces
        // the previous profile observer, so repeated calls leave one observer per owner.
        setData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setData()
    }


    private fun setData() {
        // When no view lifecycle exists, because the view is not yet created or is already
        // destroyed, nothing is observed and the call does nothing.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        activity?.let { activity ->
            val profileLiveData = ViewModelProvider(activity).get(ProfileViewModel::class.java).liveData
            // Removes the observers registered under this owner before adding a new one, so every
            // setData call does not stack another callback.
            profileLiveData.removeObservers(owner)
            profileLiveData.observe(
                owner,
                {
                    // Only AuthorizedResult is handled here; every other profile state is ignored.
                    when (it) {
                        is ProfileViewModel.State.AuthorizedResult -> {
                            it.isAuthorized().let { auth ->
                                isUserAuthorize(auth)
                            }
                        }
                    }
                })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1001 is handled. A denied or cancelled request, which gives an empty
        // result array, does nothing; when granted, the scanner opens if the user is authorized,
        // otherwise login starts with request code 100.
        if (requestCode == 1001) {
            // If request is cancelled, the result arrays are empty.
            if ((grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED)
            ) {
                if (viewModel.isAuthorized()) {
                    QrCodeScannerActivity.start(context)
                } else {
                    AuthActivity.start(context, requestCode = 100)
                }
            }

        }
    }

    private fun bindViews(view: View) {
        // This must run first, because isUserAuthorize on the next line reads authPlaceholder.
        setAuthPlaceHolder(view)
        // Sets the initial visibility from the view model; the profile observer started in setData
        // updates it later.
        isUserAuthorize(viewModel.isAuthorized())
        binding.buttonMenuItem.setOnClickListener {
            openQrCodeScanner(this)
        }
        notificationCategoryClick()
    }

    /**
     * Each of the three cards starts login with code 100 when the user is not authorized.
     * Otherwise it opens the category screen for its section, using request codes 1111, 1112 and
     * 1113, and any result comes back through onActivityResult, which calls setData again.
     */
    private fun notificationCategoryClick() {
        binding.cvNotifications.setOnClickListener {
            if (!viewModel.isAuthorized()){
                AuthActivity.start(context, requestCode = 100)
            } else {
                val bundle = Bundle()
                bundle.putString("SCREEN", "NOTIFICATION_BY_CATEGORY")
                bundle.putSerializable("notification_screen", NotificationSection.Notification)
                ContainerActivity.start(context, bundle, 1111)
            }
        }
        binding.cvServiceSign.setOnClickListener {
            if (!viewModel.isAuthorized()){
                AuthActivity.start(context, requestCode = 100)
            } else {
                val bundle = Bundle()
                bundle.putString("SCREEN", "NOTIFICATION_BY_CATEGORY")
                bundle.putSerializable("notification_screen", NotificationSection.ServiceSign)
                ContainerActivity.start(context, bundle, 1112)
            }
        }
        binding.cvHistory.setOnClickListener {
            if (!viewModel.isAuthorized()){
                AuthActivity.start(context, requestCode = 100)
            } else {
                val bundle = Bundle()
                bundle.putString("SCREEN", "NOTIFICATION_BY_CATEGORY")
                bundle.putSerializable("notification_screen", NotificationSection.History)
                ContainerActivity.start(context, bundle, 1113)
            }
        }
    }

    private fun setAuthPlaceHolder(view: View) {
        authPlaceholder = view.findViewById(R.id.error_notification)
        // Starts out visible; isUserAuthorize hides it once authorization is confirmed.
        authPlaceholder.visibility = View.VISIBLE
        authPlaceholder.setErrorViewData(
            getString(R.string.history_value_text1),
            getString(R.string.eds_req_2),
            getString(R.string.history_value_text3),
            getString(R.string.history_value_text4)
        )
        authPlaceholder.setOnClickListener {
            // The total-off check comes first, so during a technical outage a tap shows the
            // dismissible notice instead of the login screen.
            if (viewModel.isTotalOff()) {
                context?.let {
                    it.showDialogMessageWithTitleAndListener(getString(R.string.technical_window_title),
                        getString(R.string.technical_alert_app)
                    ) { dialog, wich ->
                        dialog?.dismiss()
                    }
                }
            } else {
                // An authorized user's tap does nothing here.
                if (!viewModel.isAuthorized())
                    AuthActivity.start(context, requestCode = 100)
            }
        }
    }

    /**
     * Every authorised call runs fetchData again, which re-requests the counts and list and
     * replaces the liveData observer.
     */
    private fun isUserAuthorize(isAuthorized: Boolean) {
        // The placeholder and the list are always given opposite visibility.
        if (isAuthorized) {
            authPlaceholder.visibility = View.GONE
            binding.rvNotifications.visibility = View.VISIBLE
            fetchData()
        } else {
            authPlaceholder.visibility = View.VISIBLE
            // This branch changes visibility only; the count badges and the adapter keep whatever
            // they last showed.
            binding.rvNotifications.visibility = View.GONE
        }
    }

    /**
     * Builds a fresh adapter from the sorted list. Item clicks are resolved by priority: a
     * non-empty notification id first, then a sign request, then history data; if all three are
     * absent, nothing opens. The read callbacks forward to the view model, and the last callback
     * requests a sign request by id, whose answer comes back as a SignRequest state and goes to
     * signDocument.
     */
    private fun setAdapter(list: List<MainPageNotification>) {
        mainPageAdapter = MainNotificationsAdapter(
            list,
            { notificationId, historyData, request ->
                if (!notificationId.isNullOrEmpty())
                    openNotificationDetails(notificationId)
                else if (request != null)
                    openSignDetails(request)
                else if (historyData != null)
                    openHistoryDetails(historyData)
            },
            {
                // The notification id is converted to a String before it is marked as read.
                putNotificationAsRead(it.toString())
            },
            { data ->
                putHistoryAsRead(data)
            },
            { data ->
                putSignAsRead(data)
            },
            { data ->
                viewModel.getSignRequestById(data)
            }
        )
        binding.rvNotifications.adapter = mainPageAdapter
        val swipeController = object : SwipeController(context) {
            override fun onSwipeLeft() {
                mainPageAdapter?.onSwipeToLeft()
            }
        }
        // Detaching the old helper stops each list refresh from stacking another swipe handler on
        // the same RecyclerView.
        swipeHelper?.attachToRecyclerView(null)
        val itemTouchHelper = ItemTouchHelper(swipeController)
        itemTouchHelper.attachToRecyclerView(binding.rvNotifications)
        swipeHelper = itemTouchHelper
    }

    /**
     * Starts both loads, then re-registers the single liveData observer. Re-observing replays only
     * the latest liveData value, so a state posted between these calls is still seen, though
     * earlier ones are not. viewLifecycleOwner throws when there is no view; both callers,
     * bindViews and the profile observer, run while a view exists.
     */
    private fun fetchData() {
        viewModel.getUnreadNotificationsCount()
        viewModel.getMainPageList()
        viewModel.liveData.removeObservers(viewLifecycleOwner)
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is MyNotificationsViewModel.State.HideLoading -> {
                    dismissProgress()
                }
                is MyNotificationsViewModel.State.ShowLoadingMore -> {
                    showProgress()
                }
                is MyNotificationsViewModel.State.Error -> {
                    makeEmptyNotificationView()
                }
                is MyNotificationsViewModel.State.ResultNotificationCount -> {
                    binding.tvAlertsCount.visibility = View.VISIBLE
                    // Badge rule example: 150 shows "99+", 0 hides the badge as INVISIBLE (it
                    // keeps its layout space), and 7 shows "7".
                    if (it.count > 99) binding.tvAlertsCount.text = "99+"
                    else if (it.count == 0) {
                        binding.tvAlertsCount.visibility = View.INVISIBLE
                    } else {
                        binding.tvAlertsCount.text = it.count.toString()
                    }
                }
                is MyNotificationsViewModel.State.ResultRequestsCount -> {
                    // The sign service badge follows the same rule: more than 99 shows "99+", 0 is
                    // INVISIBLE, and any other value is shown as is.
                    binding.tvSignServiceCount.visibility = View.VISIBLE
                    if (it.count > 99) binding.tvSignServiceCount.text = "99+"
                    else if (it.count == 0) {
                        binding.tvSignServiceCount.visibility = View.INVISIBLE
                    } else {
                        binding.tvSignServiceCount.text = it.count.toString()
                    }
                }
                is MyNotificationsViewModel.State.MainPageData -> {
                    // The list is sorted before the adapter is rebuilt, and every delivery
                    // replaces the previous adapter and swipe helper.
                    setAdapter(sortMainPageNotifications(it.list))
                }
                is MyNotificationsViewModel.State.SignRequest -> {
                    // The pair carries the request detail first and an optional document detail
                    // second.
                    signDocument(it.detail.first, it.detail.second)
                }
                is MyNotificationsViewModel.State.SignStatusResult -> {
                    // Only a status exactly equal to "OK" counts as success; any other value shows
                    // the failure toast. Both outcomes reload the counts and the list.
                    showToast(getString(if (it.status == "OK")
                        R.string.sign_was_successful else R.string.sign_was_failed))
                    viewModel.getUnreadNotificationsCount()
                    viewModel.getMainPageList()
                }
                else -> {}
            }
        }
    }

    private fun openNotificationDetails(notificationId: String) {
        val bundle = Bundle()
        // The detail screen is chosen by the SCREEN value and receives the notification id under
        // notification_id.
        bundle.putSerializable("SCREEN", "NOTIFICATION_DETAIL")
        bundle.putSerializable("notification_id", notificationId)
        ContainerActivity.start(this, bundle)
    }

    private fun openHistoryDetails(inboxData: InboxData) {
        val bundle = Bundle().also {
            it.putString("SCREEN", "HISTORY_INFO")
            it.putSerializable("service_data", inboxData)
        }
        ContainerActivity.start(this, bundle)
    }

    private fun openSignDetails(request: SignRequest) {
        val bundle = Bundle()
        bundle.putSerializable("SCREEN", "SIGN_DETAIL")
        // Both the id and the whole request are passed, under separate keys.
        bundle.putSerializable("sign_request_id", request.id)
        bundle.putSerializable("sign_request_data", request)
        ContainerActivity.start(this, bundle)
    }

    private fun putNotificationAsRead(notificationId: String) {
        viewModel.putNotificationAsRead(notificationId)
    }

    private fun putHistoryAsRead(inboxData: InboxData?) {
        viewModel.putHistoryAsRead(inboxData)
    }

    private fun putSignAsRead(signId: Long?) {
        viewModel.putSignAsRead(signId)
    }

    /**
     * Builds a placeholder showing the empty-bell icon and two texts, then returns it.
     * requireContext throws if the fragment is not attached.
     */
    private fun makeEmptyNotificationView(): View? {
        val holder = UsualPlaceHolder(requireContext())
        holder.setWithoutAction(
            R.drawable.ic_bell_empty,
            getString(R.string.notifications_yet),
            getString(R.string.title_display_status_more)
        )
        return holder
    }

    /**
     * Three checks run in order, and each failure shows a dialog and stops. A document version
     * other than exactly 1 asks the user to update the app, so a version 2 request sends nothing.
     * Missing documents name the organisation. Content validation against the document type
     * decides the last step.
     */
    private fun signDocument(data: SignRequestDetail, document: DocumentDetail?) {
        if (data.document.version != 1) {
            context?.let {
                it.showDialogMessage(getString(R.string.update_app_version_message)
                )
            }
            return
        }

        // A null document makes documentsToSign null, which also counts as empty, so from here on
        // document is not null.
        if (document?.documentsToSign.isNullOrEmpty()) {
            context?.let {
                it.showDialogMessage(String.format(
                        getString(R.string.no_documents_error),
                        data.organisation.getLocalizedOrganisation()
                    )
                )
            }
            return
        }

        // Approval is sent only from the success callback; a validation error only shows the
        // invalid-document dialog.
        document?.validateContent(data.document.type, success = {
            approveSign(data.id)
        }, error = {
            context?.let {
                it.showDialogMessage(String.format(
                        getString(R.string.invalid_document_error),
                        data.organisation.getLocalizedOrganisation()
                    )
                )
            }
        })
    }

    private fun approveSign(requestId: Long?) {
        // Passing true approves the request; the outcome arrives as a SignStatusResult in the
        // fetchData observer, which shows a toast and reloads the data.
        viewModel.setSignStatus(requestId, true)
    }
}
