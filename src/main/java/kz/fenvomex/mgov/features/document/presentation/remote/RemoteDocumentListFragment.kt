/*
 * Shows the user's remote documents in a list under a storage-usage header, and redraws it from
 * the states that RemoteDocumentViewModel posts to its liveData. onViewCreated binds the views,
 * subscribes to those states and starts the first load, and only then creates the adapter. Tapping
 * a row's settings icon opens a bottom sheet. The option picked there calls delete or download on
 * the view model, and the outcome comes back through the same state observer. Pull-to-refresh, or
 * an OK result from the add-document screen, clears the list and loads it again.
 */
package kz.fenvomex.mgov.features.document.presentation.remote

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.navigator.ScreenSelector
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.SelectorBottomSheetFragment
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.documentOpenIntent
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick
import kz.fenvomex.mgov.features.document.data.DocumentRecord
import kz.fenvomex.mgov.features.document.data.StorageSizeInfo

/**
 * Option codes that link the entries put into the bottom sheet's options map to the branch that
 * handles the chosen entry.
 */
private const val DOCUMENT_DELETE = "DOCUMENT_DELETE"

private const val DOCUMENT_OPEN = "DOCUMENT_OPEN"

class RemoteDocumentListFragment : BaseFragment(), Injectable {

    //region View and data
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Nullable because setAdapter creates it after setData has already subscribed, so every state
     * handler reaches it through a safe call.
     */
    private var remoteDocumentsAdapter: RemoteDocumentsAdapter? = null
    private lateinit var memoryIndicatorProgress: ProgressBar
    private lateinit var usedMemoryText: TextView
    private lateinit var totalMemoryText: TextView
    /**
     * Replaced on each showBottomSheet call, so it only refers to the most recent sheet.
     */
    private var bottomSheetDialogFragment: SelectorBottomSheetFragment<ScreenSelector>? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy so that viewModelFactory, which is injected after construction, is only read on first
     * use; the view model is scoped to this fragment.
     */
    private val viewModel: RemoteDocumentViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(RemoteDocumentViewModel::class.java)
    }
    /**
     * Inflated once without a parent and reused by the adapter as its empty view, just as
     * storageHeader below becomes its header.
     */
    private val contentEmptyView by lazy {
        LayoutInflater.from(context).inflate(R.layout.empty_view, null, false)
    }
    private val storageHeader by lazy {
        LayoutInflater.from(context).inflate(R.layout.header_storage, null, false)
    }
    private val recyclerViewItemClick = object : RecyclerViewItemClick<DocumentRecord> {
        override fun onItemClick(position: Int, item: DocumentRecord) {
            showBottomSheet(item)
        }
    }
    //endregion

    companion object {

        fun newInstance(data: Bundle? = null): RemoteDocumentListFragment =
            RemoteDocumentListFragment().apply {
                arguments = data
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu is never called and the add action does
        // not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater
            .inflate(R.layout.fragment_remote_document_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // setData subscribes and requests data before setAdapter assigns the adapter, which is why
        // the handlers tolerate a null adapter.
        setData()
        setAdapter()
    }

    //perform data adding after adding new document
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 121 is the request code that onOptionsItemSelected passes to ContainerActivity.start, so
        // the list reloads only after the add screen returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            updateList()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add_2, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionAdd -> {
                val bundle = Bundle()
                // Asks the container activity to host the document-adding screen; its result comes
                // back to onActivityResult.
                bundle.putString("SCREEN", "DOCUMENT_CONTAINER")
                ContainerActivity.start(this, bundle, 121, NavigationAnimation.SLIDE)
            }
            else -> return false
        }
        // Returning true marks the add action as handled, while other items return false so they
        // can be handled elsewhere.
        return true
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshLayout = view.findViewById(R.id.srlDocuments)
        // The header views are looked up in storageHeader, not in the fragment layout, because
        // they live in the adapter's header row.
        memoryIndicatorProgress = storageHeader.findViewById(R.id.memoryIndicatorProgress)
        usedMemoryText = storageHeader.findViewById(R.id.usedMemoryText)
        totalMemoryText = storageHeader.findViewById(R.id.totalMemoryText)
        view.context.initRecyclerView(recyclerView, true)
        swipeRefreshLayout.setOnRefreshListener {
            updateList()
        }
    }

    private fun setData() {
        contentEmptyView.findViewById<TextView>(R.id.emptyTextView)
            .setText(R.string.no_saved_documents)

        viewModel.apply {
            getDocumentsAndStorageSizes()
            // Tied to viewLifecycleOwner, so updates stop when the fragment's view is destroyed. A
            // Result replaces the adapter contents, and storage info is applied only when it is
            // not null.
            liveData.observe(viewLifecycleOwner) {
                when (it) {
                    is RemoteDocumentViewModel.State.ShowLoading -> showProgress()
                    is RemoteDocumentViewModel.State.HideLoading -> dismissProgress()
                    is RemoteDocumentViewModel.State.ShowLoadingRefresh -> swipeRefreshLayout.isRefreshing = true
                    is RemoteDocumentViewModel.State.HideLoadingRefresh -> swipeRefreshLayout.isRefreshing = false
                    is RemoteDocumentViewModel.State.Result -> {
                        remoteDocumentsAdapter?.addAll(it.list)
                        it.storageSizeInfo?.let { storageInfo -> storageProgress(storageInfo) }
                    }
                    is RemoteDocumentViewModel.State.DeleteResult -> remoteDocumentsAdapter?.removeItem(
                        it.data
                    )
                    is RemoteDocumentViewModel.State.DownloadResult -> context?.documentOpenIntent(it.path)
                    is RemoteDocumentViewModel.State.StorageSizeResult -> it.storageSizeInfo?.let { storageInfo -> storageProgress(storageInfo) }
                    is RemoteDocumentViewModel.State.EmptyDocuments -> remoteDocumentsAdapter?.isUseEmpty(
                        true
                    )
                    is RemoteDocumentViewModel.State.Error -> showToast(it.error)
                }

            }
        }
    }

    private fun setAdapter() {
        remoteDocumentsAdapter = RemoteDocumentsAdapter().apply {
            setEmptyView(contentEmptyView)
            setHeaderView(storageHeader)

            // The settings icon is registered as a child click in RemoteDocumentsAdapter.convert,
            // and the item at the reported position is cast back to DocumentRecord.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.ivDocumentSettings) {
                    val item = adapter.getItem(position) as DocumentRecord
                    showBottomSheet(item)
                }
            }
        }
        recyclerView.adapter = remoteDocumentsAdapter
    }

    private fun showBottomSheet(documentRecord: DocumentRecord) {
        // Keys 0 and 1 set the order of the two options, and the map travels to the sheet as a
        // Serializable under "options_map".
        val optionsMap = hashMapOf<Int, ScreenSelector>()
        optionsMap[0] =
            ScreenSelector(DOCUMENT_DELETE, getString(R.string.delete_document_title))
        optionsMap[1] = ScreenSelector(DOCUMENT_OPEN, getString(R.string.open_document_title))
        val bundle = Bundle()
        bundle.putSerializable("options_map", optionsMap)
        bottomSheetDialogFragment = SelectorBottomSheetFragment.newInstance<ScreenSelector>(bundle).apply {
            // If positionLiveData is null, a selection is never observed. The observer uses this
            // fragment's view lifecycle, not the sheet's.
            positionLiveData?.observe(this@RemoteDocumentListFragment.viewLifecycleOwner) {
                when (it.code) {
                    // The results arrive later as DeleteResult, which removes the row, or
                    // DownloadResult, which opens the downloaded file's path.
                    DOCUMENT_DELETE -> viewModel.deleteDocument(documentRecord)
                    DOCUMENT_OPEN -> viewModel.downloadDocument(documentRecord)
                }
            }
        }
        bottomSheetDialogFragment?.show(childFragmentManager, "documents")
    }

    private fun updateList() {
        // The adapter is emptied right away, and the next Result state fills it again.
        remoteDocumentsAdapter?.clearAll()
        viewModel.getDocumentsAndStorageSizes()
    }

    private fun storageProgress(storageInfo: StorageSizeInfo) {
        // A max of 100 makes progress a whole-number percentage.
        memoryIndicatorProgress.max = 100
        // used is converted to Float before dividing, so integer division cannot truncate the
        // ratio. For example, used 30 and total 120 give 0.25 * 100 = 25. With total 0 the Float
        // division yields infinity, or NaN when used is also 0, and toInt turns these into
        // Int.MAX_VALUE or 0.
        val percent = (storageInfo.used.toFloat() / storageInfo.total * 100).toInt()
        memoryIndicatorProgress.progress = percent
        usedMemoryText.text =
            "${getString(R.string.not_available)}: ${storageInfo.usedMemoryParsed}"
        totalMemoryText.text = " / ${storageInfo.totalMemoryParsed}"
    }
}
