/*
 * Shows a drill-down list of Param items loaded through DynamicViewModel and returns the final
 * choice to the host activity. Tapping an item puts its id into needValues as "parentId" and runs
 * the actions again, and the first param's payload in the next result becomes the next level.
 * Levels are chained as ListNode objects linked through previousNode, with listNode as the current
 * one, and the toolbar back button walks that chain. A result with an empty payload ends the flow
 * through returnResult, and the SearchView filters the current level by title. onCreate must read
 * the arguments before onViewCreated, which binds the views first and then calls setData.
 */
package kz.fenvomex.mgov.common.widgets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import javax.inject.Inject

import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.data.ListNode
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicServiceResult
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewModel

class HierarchicalList : BaseFragment(), Injectable {

    companion object{

        /**
         * onCreate reads these argument keys: "actionsIds", "DYNAMIC_VIEW_DATA", "CURRENT_PAGE",
         * "needValues", "type" and "key".
         */
        fun newInstance(data: Bundle? = null): HierarchicalList {
            return HierarchicalList().also {
                it.arguments = data
            }
        }
    }



    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built from the activity's ViewModelProvider, so this view model instance is shared with the
     * host activity; viewModelFactory is not used for it.
     */
    private val serviceViewModel: DynamicViewModel by lazy {
        requireActivity().let { ViewModelProvider(it).get(DynamicViewModel::class.java) }
    }

    /**
     * Value of the last tapped item, sent back as "value"; stays null if nothing was tapped.
     */
    private var code: String? = null
    private var actionsIds: ArrayList<String>? = null
    private var json: DynamicDataView? = null
    private var currentPage: Page? = null
    /**
     * Request values; every tap writes "parentId" into this same map before rerunning the actions.
     * When it is null, setData starts no actions and taps do nothing.
     */
    private var needValues: HashMap<String, Any?>? = null
    private var type: String? = null
    private var key: String? = null

    private val toolbarTitleLiveData = MutableLiveData<String>()
    /**
     * Title of the first level, shown again when back navigation reaches a node without a title.
     */
    private var rootTitle = ""

    private lateinit var searchView: SearchView
    private lateinit var recyclerView: RecyclerView
    /**
     * Starts as an empty node with no params, so pressing back on the first level finds no
     * paramsList and leaves the screen; previousNode is kept equal to listNode after each step.
     */
    private var listNode = ListNode(null, null, null, null)
    private var previousNode = ListNode(null, null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            actionsIds = it.getStringArrayList("actionsIds")
            json = it.getSerializable("DYNAMIC_VIEW_DATA") as? DynamicDataView
            // Without "CURRENT_PAGE" the first page of json is used; setData needs both json and
            // currentPage to be non-null.
            currentPage = if (it.containsKey("CURRENT_PAGE")) {
                val page = it.getSerializable("CURRENT_PAGE")
                page as? Page
            } else {
                json?.pages?.get(0)
            }
            needValues = it.getSerializable("needValues") as HashMap<String, Any?>
            type = it.getString("type")
            key = it.getString("key")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_custom_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindView must run first, because results from setData reach setAdapter, which uses
        // searchView and recyclerView.
        bindView(view)

        setData()
    }

    private fun bindView(view: View) {

        val mgovToolbar = view.findViewById<MGovToolbar>(R.id.mGovToolbar)
        searchView = view.findViewById(R.id.searchView)
        searchView.setIconifiedByDefault(false)
        searchView.visibility = View.VISIBLE
        recyclerView = view.findViewById(R.id.recyclerView)

        // Step back one level in the hierarchy, or leave the screen when already at the root
        mgovToolbar.setNavigationOnClickListener {
            // Example: empty root N0, first level N1 where "A" was tapped, second level N2. Back
            // from N2 shows N1's params; N1's previous node N0 has no title, so rootTitle is
            // shown. Pressing back again finds N0 without params and leaves the screen.
            if (listNode.previousNode?.paramsList != null){
                setAdapter(listNode.previousNode!!.paramsList!!)
                previousNode = listNode.previousNode!!
                listNode = listNode.previousNode!!
                if (listNode.previousNode?.title != null){
                    toolbarTitleLiveData.postValue(listNode.previousNode?.title!!)
                } else {
                    toolbarTitleLiveData.postValue(rootTitle)
                }
            } else {
                (activity as DynamicContainerActivity).onBackPressed()
            }
        }

        toolbarTitleLiveData.observe(viewLifecycleOwner
        ) { mgovToolbar.setTitle(it) }
    }

    private fun setData() {
        // The view model is wired up only when the fragment is hosted by DynamicContainerActivity.
        if (activity is DynamicContainerActivity) {
            serviceViewModel.initData(json!!, currentPage!!)
            serviceViewModel.liveData.observe(this.viewLifecycleOwner, {
                when (it) {
                    is DynamicServiceResult.ShowLoading -> showProgress()
                    is DynamicServiceResult.HideLoading -> dismissProgress()
                    is DynamicServiceResult.Result -> {
                       handleResult(it)
                    }
                    is DynamicServiceResult.Error -> {

                    }
                    else -> {}
                }
            })
            // The first run of the actions loads the top level, which arrives through liveData and
            // handleResult.
            needValues?.let { values -> serviceViewModel.startActions(values, actionsIds) }
        }
    }

    private fun handleResult(dynamicServiceResult: DynamicServiceResult.Result) {
        val body = dynamicServiceResult.serviceStatusResponse
        // Only the first param of the response is read; first() throws if params is a non-null
        // empty list.
        val param = body?.data?.params?.first()
        param?.payload?.let{
            // An empty payload means the selected item has no children, so the choice is final
            if (it.isEmpty()){
                returnResult()
            }else {
                // Only the initial empty node has no previousNode, so the root title is taken from
                // the first response only.
                if (listNode.previousNode == null) {
                    rootTitle = param.title ?: ""
                    toolbarTitleLiveData.postValue(rootTitle)
                }
                setAdapter(it)
                // The new level links back to previousNode, which equals listNode at this point,
                // and then becomes the current node.
                listNode.nextNode = ListNode(null, it, null, previousNode)
                previousNode = listNode.nextNode!!
                listNode = listNode.nextNode!!
            }
        }
    }

    /**
     * The title is built by getFullTitle; "key" and "type" are passed back unchanged from the
     * arguments.
     */
    private fun returnResult(){
        val returnIntent = Intent()
        returnIntent.putExtra("key", key)
        returnIntent.putExtra("type", type)
        returnIntent.putExtra("value", code)
        returnIntent.putExtra("title", getFullTitle())
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }


    private fun setAdapter(data: List<Param>) {
        // Clears the old query so the new level starts unfiltered; the listener set below replaces
        // the previous level's listener.
        searchView.setQuery("", false)
        val adapter = Adapter(R.layout.row_item_text_with_underline, data)
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.getItem(position)?.id?.let { it1 ->
                needValues?.let {
                    it["parentId"] = it1
                    // The title is stored on the current node so that getFullTitle and the back
                    // button can read it later.
                    code = adapter.getItem(position)?.value as String
                    listNode.title = adapter.getItem(position)?.title!!
                    toolbarTitleLiveData.postValue(listNode.title!!)
                    // The result either opens a deeper level or, when its payload is empty,
                    // finishes the screen through returnResult.
                    serviceViewModel.startActions(
                        it,
                        actionsIds
                    )
                }
            }
        }
        recyclerView.adapter = adapter
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText)
                return false
            }
        })

    }

    // Joins the titles from the root down to the current node, separated by ", "
    private fun getFullTitle(): String{
        // Example: if "A" was tapped on the first level and "B" on the current one, the builder
        // starts as "B" and becomes "A, B". The loop moves listNode itself up the chain, so the
        // current node changes after this call.
        val fullTitle= StringBuilder(listNode.title ?: "")
        while (listNode.previousNode?.title != null){
            fullTitle.insert(0,listNode.previousNode?.title + ", ")
            listNode = listNode.previousNode!!
        }
        return fullTitle.toString()
    }

    inner class Adapter(layoutId: Int, data: List<Param>) :
        BaseQuickAdapter<Param, BaseViewHolder>(layoutId, data), Filterable {
        /**
         * Created on the first call to getFilter and reused afterwards.
         */
        private var valueFilter: ValueFilter? = null
        override fun convert(
            helper: BaseViewHolder?,
            item: Param?
        ) {
            helper?.apply {
                // The click is registered on the R.id.text child, so taps reach
                // setOnItemChildClickListener in setAdapter.
                setText(R.id.text, item?.title)?.addOnClickListener(R.id.text)
            }
        }

        override fun getFilter(): Filter {
            if (valueFilter == null) {
                valueFilter = ValueFilter()
            }
            return valueFilter!!
        }

        private inner class ValueFilter : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // Filters the current level's full list rather than the shown data, so each query
                // starts from all items. The match is a case-insensitive contains, and an empty
                // query matches every item. A null constraint leaves values null.
                if (constraint != null && listNode.paramsList != null) {
                    listNode.paramsList?.filter {
                        it.title!!.contains(constraint.toString(), true)
                    }?.let { results.values = it }
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replaces the shown list through BaseQuickAdapter's setNewData; a null value is
                // passed on as is.
                setNewData(results?.values as? List<Param>)
            }
        }
    }
}
