/*
 * Lets the user drill down, level by level, through a hierarchy of options fetched from the
 * server, and returns the chosen leaf to the calling activity. When the view is created it
 * observes the view model's live data and asks for the top level with an empty parentId. Each
 * result with a non-empty payload becomes a new ListNode linked back to the previous one and is
 * shown in the list. Tapping a row stores its id, value and title and requests that row's
 * children. An empty payload means the row was a leaf, so the activity finishes with the
 * selection, while the toolbar walks back up the node chain.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.dynamic_services.data.ListNode
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel

class TaxHierarchicalList : BaseFragment(), Injectable{
    /**
     * listNode is the level on screen; previousNode is the node that the next created level links
     * back to. Both start as an all-null root whose paramsList is null.
     */
    private var listNode = ListNode(null, null, null, null)
    private var previousNode = ListNode(null, null, null, null)
    private lateinit var searchView: SearchView
    private var hierarchicalType: String? = null
    private var type: String? = null
    private var key: String? = null
    private var url: String? = null
    private var code: String? = null
    companion object {
        fun newInstance(data: Bundle? = null): TaxHierarchicalList {
            val mainList = TaxHierarchicalList()
            mainList.arguments = data
            return mainList
        }
    }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first use in setData, so viewModelFactory must already be injected by
     * then.
     */
    private val serviceViewModel: DriverLicenseViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(DriverLicenseViewModel::class.java)
    }
    /**
     * Reused for every request: "type" stays fixed, and "parentId" is overwritten on each tap.
     */
    private val needValues = HashMap<String, Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type")
            key = it.getString("key")
            url = it.getString("url")
            hierarchicalType = it.getString("hierarchical_type")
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
        bindView(view)
        setData()
    }

    private fun bindView(view: View) {
        view.findViewById<MGovToolbar>(R.id.mGovToolbar).apply {
            // Step back one level in the hierarchy, or leave the screen at the top level
            setNavigationOnClickListener {
                // From the first real level, previousNode is the all-null root, whose paramsList
                // is null, so back leaves the screen instead of showing an empty list.
                if (listNode.previousNode != null && listNode.previousNode!!.paramsList != null) {
                    setAdapter(listNode.previousNode!!.paramsList!!.toMutableList())
                    // Both move to the parent, so the next level fetched is linked under it and
                    // the branch left behind is dropped.
                    previousNode = listNode.previousNode!!
                    listNode = listNode.previousNode!!
                } else {
                    activity?.onBackPressed()
                }
            }
            arguments?.getString("toolbar_title")?.let { toolbar.title = it }
        }
        searchView = view.findViewById(R.id.searchView)
    }

    private fun setData() {
        serviceViewModel.liveData.observe(
            viewLifecycleOwner, Observer {
                when (it) {
                    is DriverLicenseViewModel.State.Error -> return@Observer
                    is DriverLicenseViewModel.State.ShowLoading -> showProgress()
                    is DriverLicenseViewModel.State.HideLoading -> dismissProgress()
                    is DriverLicenseViewModel.State.Result -> {
                        // Only the first param of the response is used, and its payload holds the
                        // children of the tapped row.
                        it.serviceResponse?.data?.params?.firstOrNull()?.let { param ->
                            param.payload?.let { list ->
                                if (list.isNotEmpty()) {
                                    setAdapter(list.toMutableList())
                                    // The node takes the response title for now. The tap handler
                                    // later overwrites it with the title of the row chosen at this
                                    // level.
                                    listNode.nextNode = ListNode(param.title, list, null, previousNode)
                                    previousNode =  listNode.nextNode!!
                                    listNode = listNode.nextNode!!
                                } else {
                                    // Leaf reached: return the selected value with the full path as title
                                    val intent = Intent()
                                    intent.putExtra("key", key)
                                    intent.putExtra("type", type)
                                    // code is the value of the last tapped row, so it is the
                                    // leaf's value.
                                    intent.putExtra("value", code)
                                    intent.putExtra("title", createTitle())
                                    activity?.apply {
                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                    }
                                }
                            }

                        }
                    }
                    else -> {}
                }
            }
        )
        needValues["type"] = hierarchicalType
        // An empty parentId asks for the top level of the hierarchy.
        needValues["parentId"] = ""
        serviceViewModel.getHierarchical(url = url ?: "", params = needValues)
    }

    private fun setAdapter(data: MutableList<Param>) {
        val adapter = Adapter(R.layout.row_item_text_with_underline, data)
        // Fires for the R.id.text child, which convert registers as clickable. Rows without an id
        // do nothing.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.getItem(position)?.id?.let { id ->
                needValues["parentId"] = id
                code = adapter.getItem(position)?.value as String
                // Stores the chosen row's title on the current node, and createTitle later joins
                // these titles into the path.
                listNode.title = adapter.getItem(position)?.title as String
                serviceViewModel.getHierarchical(url = url?: "", params = needValues)
            }
        }
        // Each level gets a new adapter, and the search listener below is rebound to that adapter.
        view?.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText)
                return false
            }
        })
    }

    /**
     * Builds the path by walking previousNode links and prepending each title. For example, if
     * "Region", "City" and "District" were chosen, the result is "Region, City, District". It
     * stops at the root, whose title is null, and it leaves listNode pointing at the first level.
     */
    private fun createTitle(): String {
        val builder = StringBuilder(listNode.title ?: "")

        while (listNode.previousNode?.title != null){
            builder.insert(0, listNode.previousNode?.title + ", ")
            listNode = listNode.previousNode!!
        }

        return builder.toString()
    }

    /**
     * Shows each Param title in a row and filters rows by title through a single Filter created on
     * demand.
     */
    inner class Adapter(layoutResId: Int, data: MutableList<Param>): BaseQuickAdapter<Param, BaseViewHolder>(layoutResId, data), Filterable {
        private var valueFilter: ValueFilter? = null
        override fun convert(helper: BaseViewHolder?, item: Param?) {
            helper?.setText(R.id.text, item?.title)
                ?.addOnClickListener(R.id.text)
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
                // Filtering always starts from the full list of the current level, not from the
                // rows on screen. So the query "ci" matches "City" or "Cities" without regard to
                // case, and an empty query brings back every row.
                if (constraint != null && listNode.paramsList != null) {
                    results.values = listNode.paramsList?.filter {
                        it.title!!.contains(constraint.toString(), true)
                    }
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A null constraint leaves results.values unset, so null is passed to setNewData.
                setNewData(results?.values as? List<Param>)
            }

        }


    }
}
