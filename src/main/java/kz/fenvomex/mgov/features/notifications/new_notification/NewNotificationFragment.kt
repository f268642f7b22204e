/*
 * Shows a paged, bottom-anchored list of notifications for one category and sends each item's
 * action to the matching screen. Category id, title and icon come from the argument bundle in
 * setArguments, and onViewCreated then builds the toolbar, list, scroll button and LiveData
 * observers. Item clicks either start an activity straight away or ask a view model for data, and
 * the observed result is packed into a Bundle for ContainerActivity, WebViewContainerActivity or
 * DynamicContainerActivity. Fields such as notificationId, serviceCode, serviceId and renderMethod
 * carry click values forward to those later observer callbacks. Paging collection runs on a
 * fragment-owned IO scope and is cancelled in onDestroyView.
 */
package kz.fenvomex.mgov.features.notifications.new_notification

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import kz.fenvomex.mgov.databinding.FragmentNotificationNewNotificationBinding
import kz.fenvomex.mgov.features.digidocs.presentation.other.OtherDocsViewModel
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.notifications.NotificationLoadStateAdapter
import kz.fenvomex.mgov.features.notifications.data.DataForDigitalDocsPreview
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class NewNotificationFragment : BaseFragment(), Injectable {

    private var _binding: FragmentNotificationNewNotificationBinding? = null
    /**
     * Throws while _binding is null, so it is only read after onCreateView; setupToolbar and
     * setupRecyclerView go through _binding?. instead.
     */
    private val binding: FragmentNotificationNewNotificationBinding get() = _binding!!

    /**
     * Filled by setArguments from the bundle passed to newInstance.
     */
    private var categoryTitle: String? = null
    private var categoryId: Int? = null
    private var categoryIcon: String? = null
    /**
     * Stored by openServices and read later in observeServicesData, when CurrentUserResult arrives
     * for that click.
     */
    private var serviceCode: String? = null
    private var serviceId: String? = null
    /**
     * Set in openSignDetails before the sign request, so navigateToOtbasyPage can add it to the
     * bundle once signData emits.
     */
    private var notificationId: Int? = null
    /**
     * Set in openDocumentPreview and read in openDetailsDigidocs when the preview data comes back.
     */
    private var renderMethod: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var gson: Gson

    /**
     * Each view model is created on first use with the injected factory and scoped to this
     * fragment, so the factory must already be injected by then.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NewNotificationsViewModel::class.java)
    }
    private val serviceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    private val otherDocsViewModel: OtherDocsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[OtherDocsViewModel::class.java]
    }

    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Holds the paging collection launched in setupRecyclerView, so onDestroyView can cancel it.
     */
    private var loadJob: Job? = null
    /**
     * Kept so the exact same lambda instance can be passed to removeLoadStateListener.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    companion object {
        fun newInstance(data: Bundle? = null) = NewNotificationFragment().apply { arguments = data }
    }

    /**
     * Runs whenever arguments are set. getInt returns 0 for a missing key, so categoryId is null
     * only when args itself is null; a bundle without "category_id" loads category 0.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        categoryId = args?.getInt("category_id")
        categoryTitle = args?.getString("category_title")
        categoryIcon = args?.getString("categoryIcon")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentNotificationNewNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    /**
     * The adapter outlives the view, so the collection is cancelled and the listener detached here
     * to stop callbacks from touching views that are gone.
     */
    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        loadStateListener?.let { newNotificationsAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    /**
     * Called from onViewCreated because the observers bind to viewLifecycleOwner, which does not
     * exist before the view does.
     */
    private fun bindViews() {
        setupToolbar()
        setupRecyclerView()
        setupFabBehavior()

        observeSignData()           // sign
        observeDocumentData()       // show document preview
        observeServicesData()       // bind services data
    }

    /**
     * Built once per fragment instance. It is first touched on the main thread in
     * setupRecyclerView, before the IO coroutine refers to it, so it uses no locking. Each action
     * needs its own fields; for example, "OPEN_DIGI_DOCS" with a null docCode returns from the
     * lambda and does nothing.
     */
    private val newNotificationsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        NewNotificationsAdapter(categoryIcon) { action, penUrl, requestId, docCode, docNumber, documentType, notificationId, serviceId, serviceCode, isReact ->
            when (action) {
                "OPEN_DIGI_DOCS" -> openDocumentPreview(docCode ?: return@NewNotificationsAdapter, docNumber, documentType)
                "OPEN_WEBVIEW" -> openUniversalWebSignFragment(penUrl ?: return@NewNotificationsAdapter)
                "OPEN_SERVICES" -> openServices(serviceId, serviceCode, isReact)
                "OPEN_SIGNING" -> {
                    // Both ids are required. requestId drives the fetch, and notifId is kept for
                    // the later bundle.
                    val id = requestId ?: return@NewNotificationsAdapter
                    val notifId = notificationId ?: return@NewNotificationsAdapter
                    openSignDetails(id, notifId)
                }
                else -> {}
            }
        }
    }

    private fun setupToolbar() {
        _binding?.tvToolbarTitle?.text = categoryTitle
        _binding?.ivBackButton?.setOnClickListener {
            val baseActivity = activity as BaseActivity
            baseActivity.finish()
            baseActivity.closeWithAnimation()
        }
    }

    private fun setupRecyclerView() {
        // With reverseLayout, adapter position 0 is drawn at the bottom, so the newest-first data
        // sits next to the screen edge.
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            .apply { reverseLayout = true }
        _binding?.notificationCategoryList?.layoutManager = linearLayoutManager
        _binding?.notificationCategoryList?.adapter = newNotificationsAdapter.withLoadStateFooter(
            NotificationLoadStateAdapter { newNotificationsAdapter.retry() }
        )
        // Nothing is collected when categoryId is null. collectLatest drops an unfinished
        // submitData when a newer PagingData arrives.
        loadJob = scope.launch {
            categoryId?.let { cId ->
                viewModel.getNotificationsData(cId).collectLatest(newNotificationsAdapter::submitData)
            }
        }
        // While refresh is Loading, the list is hidden and progress is shown. Any other refresh
        // state, including Error, shows the list and dismisses progress.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            _binding?.notificationCategoryList?.visibility =
                if (loadState.refresh != LoadState.Loading) View.VISIBLE else View.GONE
            if (loadState.refresh == LoadState.Loading) showProgress() else dismissProgress()
        }
        loadStateListener = listener
        newNotificationsAdapter.addLoadStateListener(listener)
    }

    private fun setupFabBehavior() {
        binding.notificationCategoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Hides the button on positive dy and shows it on negative dy; the visibility
                // checks stop repeated hide or show calls on every scroll event.
                if (dy > 0 && binding.fabDown.visibility == View.VISIBLE) {
                    binding.fabDown.hide()
                } else if (dy < 0 && binding.fabDown.visibility != View.VISIBLE) {
                    binding.fabDown.show()
                }
            }
        })
        binding.fabDown.setOnClickListener {
            // Because the layout is reversed, position 0 is the bottom-most item, so this jumps
            // down to it.
            binding.notificationCategoryList.scrollToPosition(0)
            binding.fabDown.hide()
        }
    }

    internal fun openDocumentPreview(docCode: String, docNumber: String?, documentType: String?) {
        renderMethod = documentType                      // Used in other docs and digi docs
        // A null docNumber is sent as an empty string; the outcome comes back through showDocument
        // or showDocumentError.
        viewModel.showDocument(docNumber ?: "", docCode) // Open Digital Docs preview
    }

    internal fun openSignDetails(requestId: Int, notificationId: Int) {
        this.notificationId = notificationId
        // The result comes back through signData, which observeSignData handles.
        viewModel.getPushSignData(requestId)
    }

    private fun observeSignData() {
        // Only emissions with a non-null uri lead anywhere; a null uri is ignored.
        viewModel.signData.observe(viewLifecycleOwner, Observer { dataForDigitalSign ->
            dataForDigitalSign.uri?.let { navigateToOtbasyPage(it) }
        })
    }

    private fun observeDocumentData() {
        viewModel.showDocument.observe(viewLifecycleOwner, Observer { dataPreview ->
            openDetailsDigidocs(dataPreview)
        })
        viewModel.showDocumentError.observe(viewLifecycleOwner, Observer {
            showAlertWhenDocumentNotFound()
        })
    }

    private fun navigateToOtbasyPage(link: String) {

        val bundle = Bundle().apply {
            putString("SCREEN", "OTBASY_MAIN_FRAGMENT")
            // The key is left out when no notification id was stored.
            notificationId?.let { putInt("notification_id", it) }
            putString("sign_method", "PUSH_BY_REQUEST")
            putString("qr_sign", link)
        }

        ContainerActivity.start(this, bundle)
    }

    internal fun openUniversalWebSignFragment(link: String) {
        val bundle = Bundle().apply {
            putString("web_service_page", "digital_data")
            putString("SCREEN", "WEB_SERVICES_FRAGMENT")
            putString("UNIVERSAL_URL", link)
            // The same sso value goes under both keys.
            putString("sso", viewModel.sso)
            putString("auth_code", viewModel.sso)
        }
        WebViewContainerActivity.start(context, bundle)
    }

    internal fun openServices(serviceId: String?, serviceCode: String?, isReact: Boolean?) {
        this.serviceCode = serviceCode
        this.serviceId = serviceId

        // A null isReact counts as false and takes the native path, whose answer arrives on
        // serviceViewModel.liveData; a null serviceCode is sent as "".
        if (isReact == true) {
            openReactWebViewServices(serviceId, serviceCode)
        } else {
            serviceViewModel.getCurrentUser(serviceCode ?: "")
        }
    }

    private fun showAlertWhenDocumentNotFound() {
        val builder = AlertDialog.Builder(context)
        builder.apply {
            // Title and message use the same string. The positive button opens DigiLocker, and the
            // negative one only dismisses the dialog.
            setTitle(R.string.difital_docs_not_found)
            setMessage(R.string.difital_docs_not_found)
            setPositiveButton(R.string.next) { _, _ -> openDigiLocker() }
            setNegativeButton(R.string.button_cancel) { _, _ -> }
        }
        builder.show()
    }

    private fun openDigiLocker() {
        val bundle = Bundle().apply {
            putString("SCREEN", "DIGI_LOCKER")
            putString("title", getString(R.string.e_documents_page))
        }
        ContainerActivity.start(context, bundle)
    }

    private fun openReactWebViewServices(serviceId: String?, serviceCode: String?) {
        val bundle = Bundle().apply {
            putString("web_service_page", "service_page")
            putString("serviceId", serviceId)
            putString("SCREEN", "WEB_SERVICES_FRAGMENT")
            putString("service_code", serviceCode)
        }
        // Passes request code 777, the same value used when starting the dynamic service screen.
        WebViewContainerActivity.start(context, bundle, 777)
    }

    /*
     * Opens the dynamic service view or the service template/native screen, or shows the error
     */
    private fun observeServicesData() {
        // Bound to viewLifecycleOwner, so it stops when the view is destroyed; states other than
        // the three handled ones are ignored.
        serviceViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ServicesViewModel.State.DynamicUIJson -> {
                    val bundle = Bundle().apply {
                        putSerializable("DYNAMIC_VIEW_DATA", state.json)
                        putString("serviceId", state.serviceId)
                        putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    }
                    DynamicContainerActivity.start(context, bundle, 777)
                }
                is ServicesViewModel.State.CurrentUserResult -> {
                    // Uses the serviceCode and serviceId from the most recent openServices call,
                    // not values carried in the state.
                    SingleServiceChecker.openServiceTemplateOrNative(
                        state.serviceResponse, requireContext(), serviceViewModel, serviceCode, serviceId
                    )
                }
                is ServicesViewModel.State.Error -> showToast(state.error)
                else -> {}
            }
        }
    }

    /**
     * document_type always carries renderMethod. other_doc is added only when it equals "URL":
     * documentType "URL" gives document_type "URL" plus other_doc true, while null gives
     * document_type null and no flag.
     */
    private fun openDetailsDigidocs(dataPreview: DataForDigitalDocsPreview) {
        val bundle = Bundle().apply {
            putString("SCREEN", "DIGITAL_DOCS_PREVIEW")
            putString("document_path", dataPreview.path)
            putString("document_URI", dataPreview.uri)
            putString("document_title", dataPreview.title)
            putString("document_code", dataPreview.code)
            putString("doc_type_id", dataPreview.docTypeId)
            putString("doc_owner_iin", dataPreview.owner)
            putString("document_type", renderMethod)

            renderMethod?.let {
                if (it == "URL") {
                    putBoolean("other_doc", true)
                }
            }
        }
        ContainerActivity.start(context, bundle)
    }
}
