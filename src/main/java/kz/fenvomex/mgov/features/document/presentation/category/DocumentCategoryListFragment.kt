/*
 * Lists document types for one parent code, loaded through DocumentCategoryViewModel and filtered
 * by a search view. The arguments give the parent type, its code and an is_child flag. On the top
 * level the types appear in a sectioned adapter, and picking one opens a child list in
 * DocumentContainerFragment at step 2. On the child level the types appear in a flat adapter, and
 * picking one stores it in this fragment's arguments and starts a file pick with request 121. A
 * successful pick adds the path and hands the arguments to the container at step 3.
 */
package kz.fenvomex.mgov.features.document.presentation.category

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.getCompatColor
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.readFromFile
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.egov_android.utils.RxSearchObservable
import kz.fenvomex.mgov.features.document.data.ElectronicStorageDocumentType
import kz.fenvomex.mgov.features.document.presentation.category.DocumentCategoryViewModel.State

class DocumentCategoryListFragment : BaseFragment(), Injectable {

    /**
     * The viewModel delegate reads this factory, so injection must set it before that delegate is
     * first used.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DocumentCategoryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DocumentCategoryViewModel::class.java)
    }

    private lateinit var searchToolbar: Toolbar
    private lateinit var searchView: SearchView
    private lateinit var recyclerView: RecyclerView
    private lateinit var srlDocumentType: SwipeRefreshLayout

    /**
     * setAdapter creates only one of these two adapters, chosen by isChild. The other stays null,
     * so every ?. call on it does nothing.
     */
    private var documentCategoryListAdapter: DocumentCategoryListAdapter? = null
    private var documentCategorySectionListAdapter: DocumentCategorySectionListAdapter? = null
    /**
     * Holds the subscription to the search text from bindViews. onDestroyView disposes of it.
     */
    private var searchDisposable: Disposable? = null

    /**
     * This is the code requested when the arguments have no parent type or the parent's code is
     * null.
     */
    private var code = "0"
    private var parentType: ElectronicStorageDocumentType? = null
    private var isChild: Boolean = false

    /**
     * The bundle is parsed whenever arguments are assigned, for example by newInstance, so code
     * and isChild are ready before any view is created.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            parentType = it.getParcelable("document_type")
            code = parentType?.code ?: "0"
            isChild = it.getBoolean("is_child", false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_document_category_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run first, because the observer in setData and the adapter in setAdapter
        // use the lateinit views it assigns. Reading them earlier throws. A state arriving before
        // setAdapter has run reaches a null adapter, and the ?. call skips it.
        searchDisposable = bindViews(view)
        setData()
        setAdapter()
    }

    override fun onDestroyView() {
        // Disposing here stops the search stream from calling the view model after the view is
        // gone.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 121, the pick started in goTONextStep or after the
        // permission grant, moves on. The arguments already hold the chosen type under both keys.
        // If the arguments are null, the put is skipped and null is passed on.
        if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            arguments?.putString("path", data?.getStringExtra("path"))
            (parentFragment as DocumentContainerFragment).setFragment(
                arguments,
                3
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. When request 1001 is granted, the file pick is
        // started again with request 121.
        if (requestCode == 1001 && grantResults.isNotEmpty() &&
            grantResults[0] ==
            PackageManager.PERMISSION_GRANTED
        ) {
            readFromFile(isMultiple = false, requestCode = 121)
        }
    }

    private fun setData() {
        // The toolbar shows the parent type's name, or the default title when there is no parent.
        parentType?.let {
            (parentFragment as DocumentContainerFragment).mGovToolbar.setTitle(it.name?.getText())
        } ?: (parentFragment as DocumentContainerFragment).mGovToolbar.setTitle(R.string.title_document_type)

        // The load is requested first, and its ShowLoading, CategoryList, HideLoading or Error
        // states arrive later through liveData.
        viewModel.getDocumentTypes(code)
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is State.ShowLoading -> srlDocumentType.isRefreshing = true
                is State.HideLoading -> srlDocumentType.isRefreshing = false
                is State.CategoryList -> if (isChild) {
                    documentCategoryListAdapter?.setNewData(it.list)
                } else documentCategorySectionListAdapter?.setNewData(it.sectionsList)

                is State.Error -> showToast(it.error)
            }
        }
    }

    private fun setAdapter() {
        if (isChild) {
            documentCategoryListAdapter = DocumentCategoryListAdapter().apply {
                // A null item at the clicked position is ignored.
                onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                    (adapter as DocumentCategoryListAdapter).getItem(position)?.let {
                        goTONextStep(it)
                    }
                }
            }
            recyclerView.adapter = documentCategoryListAdapter
        } else {
            documentCategorySectionListAdapter = DocumentCategorySectionListAdapter().apply {
                onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                    (adapter as DocumentCategorySectionListAdapter).getItem(position)?.t?.let {
                        goTONextStep(it)
                    }
                }
            }
            recyclerView.adapter = documentCategorySectionListAdapter
        }
    }

    private fun bindViews(view: View): Disposable {
        recyclerView = view.findViewById(R.id.recycler_view)
        // If the context is null, the setup call is skipped.
        view.context?.initRecyclerView(recyclerView)
        srlDocumentType = view.findViewById(R.id.srlDocumentsType)
        // Pull-to-refresh clears the shown rows and reloads the same code.
        srlDocumentType.setOnRefreshListener {
            updateList()
        }

        searchToolbar = view.findViewById(R.id.searchToolbar)
        searchToolbar.title = getString(R.string.search_by_category_title)
        searchToolbar.setTitleTextColor(getCompatColor(R.color.colorDivider))
        searchToolbar.collapseActionView()

        searchView = view.findViewById(R.id.searchView)
        // Closing the search resets the filter with an empty query. Returning false keeps the
        // SearchView's default close handling.
        searchView.setOnCloseListener {
            viewModel.searchItems("")
            return@setOnCloseListener false
        }
        // Queries that arrive within 5 ms of each other are collapsed into one. A query equal to
        // the previous one is dropped, and each remaining query filters the view model's list. The
        // returned Disposable lets onDestroyView end the stream.
        return RxSearchObservable.fromView(searchView)
            .debounce(5, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribe {
                viewModel.searchItems(it)
            }
    }

    private fun updateList() {
        documentCategoryListAdapter?.clearAll()
        documentCategorySectionListAdapter?.clearAll()
        viewModel.getDocumentTypes(code)
    }

    private fun goTONextStep(item: ElectronicStorageDocumentType) {
        // nextArgs is a copy, so setting is_child on it leaves this fragment's own arguments
        // unchanged. With null arguments it is null and all its puts are skipped.
        val nextArgs = arguments?.let { Bundle(it) }
        nextArgs?.putParcelable("document_type", item)
        if (isChild) {
            // On the child level the chosen type is written into this fragment's own arguments,
            // because onActivityResult later forwards those arguments after the pick.
            arguments?.putParcelable("document_type", item)
            arguments?.putParcelable("document_sub_type", item)
            readFromFile(isMultiple = false, requestCode = 121)
        } else {
            // The child fragment will read this type's code in setArguments and request its
            // subtypes.
            nextArgs?.putBoolean("is_child", true)
            (parentFragment as DocumentContainerFragment).setFragment(
                nextArgs,
                2
            )
        }
    }

    companion object {
        /**
         * Assigning arguments here triggers the setArguments override, which parses them at once.
         */
        fun newInstance(data: Bundle? = null): DocumentCategoryListFragment {
            return DocumentCategoryListFragment().apply {
                arguments = data
            }
        }
    }
}
