/*
 * Shows a list of documents in one of three modes, chosen from the arguments bundle: the user's
 * own saved files, downloadable resources, or HTML references. setArguments copies the bundle into
 * fields before the view exists, and onViewCreated then binds the views, starts observing the view
 * model and installs the adapter for the mode. Tapping a row stores the item as the current
 * selection and opens a bottom sheet built from the shared option map. The chosen option's code
 * decides whether to save, open or delete that selection. View model results come back through one
 * LiveData observer, which shows toasts, opens files or updates the own-files list.
 */
package kz.fenvomex.mgov.features.document.presentation.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.ScreenSelector
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.SelectorBottomSheetFragment
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.documentOpenIntent
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.profile.data.model.ReferenceHtml
import kz.fenvomex.mgov.features.request_history.data.Resource

class DocumentsListFragment : BaseFragment(), Injectable {

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var recyclerView: RecyclerView
    /**
     * A fresh sheet instance is created on every row tap, so this holds only the most recent one.
     */
    private var bottomSheetDialogFragment: SelectorBottomSheetFragment<ScreenSelector>? = null
    private var resourcesList: ArrayList<Resource>? = null
    private var htmlSpravkaList: ArrayList<ReferenceHtml>? = null
    /**
     * True only when the bundle carries "from_profile"; it switches toolbar visibility, options,
     * adapter and open behaviour.
     */
    private var fromProfile = false
    private var selectedResource: Resource? = null
    private var selectedHtml: ReferenceHtml? = null
    private var selectedFileItem: FileItem? = null

    /**
     * Maps sheet position to option and is passed to the sheet as a Serializable, which is why the
     * HashMap type is kept; showBottomSheet resets keys 0 and 1 before each use.
     */
    private val map: HashMap<Int, ScreenSelector> = HashMap()

    private var documentsAdapter: DocumentsAdapter? = null
    private var documentHtmlAdapter: DocumentHtmlAdapter? = null
    private var internalDocumentAdapter: InternalDocumentAdapter? = null
    private var reqNumber: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModelFactory must be injected before first access; the first access comes from setData
     * in onViewCreated.
     */
    private val viewModel: DocumentViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[DocumentViewModel::class.java]
    }

    companion object {
        fun newInstance(data: Bundle? = null): DocumentsListFragment {
            val documentsFragment = DocumentsListFragment()
            documentsFragment.arguments = data
            return documentsFragment
        }
    }


    /**
     * Runs whenever arguments are assigned, including from newInstance, so the mode fields are set
     * before onViewCreated reads them; a null bundle leaves the lists and request number null and
     * fromProfile false.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        resourcesList = args?.getParcelableArrayList("document_list")
        htmlSpravkaList = args?.getParcelableArrayList("document_html_list")
        fromProfile = args?.getBoolean("from_profile") ?: false
        reqNumber = args?.getString("request_number")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_documents_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view = view)
        setData()
        setAdapter()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.apply {
            hideNavigation()
            setNavigationOnClickListener {
                (activity as ContainerActivity).onBackPressed()
            }
            setNavigationIcon(R.drawable.ic_close)
            setTitle(R.string.title_Documents)
            // In profile mode the toolbar is removed from layout entirely.
            if (fromProfile) visibility = View.GONE
        }
        recyclerView = view.findViewById(R.id.recycler_view)
        view.context.initRecyclerView(recyclerView, true)
    }


    /**
     * Option 0 depends on the mode: delete for the user's own documents, add for everything else.
     * Option 1 is always open. showBottomSheet rebuilds the entries before each display and
     * offers only open for HTML items.
     */
    private fun setData() {
        if (fromProfile) {
            viewModel.getMyDocuments()
            map[0] = ScreenSelector(DOCUMENT_DELETE, getString(R.string.delete_document_title))
        } else map[0] =
            ScreenSelector(DOCUMENT_ADD, getString(R.string.add_to_my_document_title))
        map[1] = ScreenSelector(DOCUMENT_OPEN, getString(R.string.open_document_title))
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed,
        // and LiveData only delivers once that lifecycle is started, which is after setAdapter has
        // run in onViewCreated.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is DocumentViewModel.State.ShowLoading -> showProgress()
                is DocumentViewModel.State.HideLoading -> dismissProgress()
                is DocumentViewModel.State.DocumentList -> {
                    // Only the profile mode creates this adapter, so in the other modes a document
                    // list is ignored.
                    internalDocumentAdapter?.addAll(it.data)
                }
                is DocumentViewModel.State.DocumentSaved -> showToast(getString(R.string.saved_title))
                is DocumentViewModel.State.DocumentData -> {
                    context?.documentOpenIntent(it.data.filePath)
                }
                is DocumentViewModel.State.DocumentRemoved -> {
                    // Removes whichever file was selected when the result arrives, so it relies on
                    // the selection not changing between the delete request and this state.
                    selectedFileItem?.let { it2 ->
                        internalDocumentAdapter?.removeItem(it2)
                    }

                }
                is DocumentViewModel.State.Error -> showToast(it.error)
            }
        }
    }

    private fun setAdapter() {
        // Example: fromProfile false with an empty or missing HTML list gives the resource
        // adapter, fed an empty list when no resources were passed; a non-empty HTML list gives
        // the HTML adapter.
        if (fromProfile) {
            internalDocumentAdapter = InternalDocumentAdapter(recyclerViewItemClick = recyclerViewItemClickInternal)
            recyclerView.adapter = internalDocumentAdapter
        } else if (htmlSpravkaList.isNullOrEmpty()) {
            documentsAdapter = DocumentsAdapter(recyclerViewItemClick)
            documentsAdapter?.resourcesList = resourcesList ?: ArrayList()
            recyclerView.adapter = documentsAdapter
        } else {
            documentHtmlAdapter = DocumentHtmlAdapter(recyclerViewItemClickHtml)
            documentHtmlAdapter?.htmlList = htmlSpravkaList ?: ArrayList()
            recyclerView.adapter = documentHtmlAdapter
        }
    }


    /**
     * Each click handler records its own kind of selection before showing the sheet; the other
     * selections keep their earlier values.
     */
    private val recyclerViewItemClick = object : RecyclerViewItemClick<Resource> {
        override fun onItemClick(position: Int, item: Resource) {
            selectedResource = item
            showBottomSheet()
        }
    }

    private val recyclerViewItemClickHtml = object : RecyclerViewItemClick<ReferenceHtml> {
        override fun onItemClick(position: Int, item: ReferenceHtml) {
            selectedHtml = item
            showBottomSheet()
        }

    }

    private val recyclerViewItemClickInternal = object : RecyclerViewItemClick<FileItem> {
        override fun onItemClick(position: Int, item: FileItem) {
            selectedFileItem = item
            showBottomSheet()
        }
    }

    private fun showBottomSheet() {
        if (fromProfile) {
            map[0] =
                ScreenSelector(DOCUMENT_DELETE, getString(R.string.delete_document_title))
        } else map[0] =
            ScreenSelector(DOCUMENT_ADD, getString(R.string.add_to_my_document_title))
        map[1] = ScreenSelector(DOCUMENT_OPEN, getString(R.string.open_document_title))
        // Trace for an HTML item outside profile mode: the map {0: ADD, 1: OPEN} becomes {0:
        // OPEN}, because remove(1) returns the open entry, which is then written over key 0.
        if (!fromProfile && selectedHtml != null) map.remove(1)?.let { map[0] = it }
        bottomSheetDialogFragment = SelectorBottomSheetFragment.newInstance(Bundle().apply {
            putSerializable("options_map", map)
        })
        // The observer belongs to this new sheet instance and the view lifecycle, so observers on
        // earlier sheets do not receive this choice.
        bottomSheetDialogFragment?.positionLiveData?.observe(viewLifecycleOwner) { it ->
            when (it.code) {
                    // Saves the selected resource as a permanent copy; success is reported as
                    // DocumentSaved, which the observer in setData shows as a toast.
                    DOCUMENT_ADD -> viewModel.downloadFile(
                        selectedResource,
                        isTemp = false
                    )
                    DOCUMENT_OPEN -> {
                        // Own files open directly from their stored path, HTML references open
                        // their URL in a web view screen, and resources are first downloaded as
                        // temporary copies with showDocument set.
                        if (fromProfile) {
                            selectedFileItem?.let { it2 -> context?.documentOpenIntent(it2.filePath) }
                        } else if (selectedHtml != null) {
                            val bundle = Bundle()
                            bundle.putString("SCREEN", "OPEN_PDF_IN_WEB_VIEW")
                            bundle.putString("url", selectedHtml?.url)
                            WebViewContainerActivity.start(context, bundle)

                        } else {
                            viewModel.downloadFile(
                                selectedResource,
                                isTemp = true, showDocument = true
                            )
                        }
                    }
                    // Deletion is requested by file name; the list row is removed only later, when
                    // DocumentRemoved arrives in setData.
                    DOCUMENT_DELETE ->   viewModel.deleteMyDocument(selectedFileItem?.name)
            }
        }
        // Using the child fragment manager ties the sheet to this fragment rather than to the
        // activity.
        bottomSheetDialogFragment?.show(childFragmentManager, "documents")
    }

}
