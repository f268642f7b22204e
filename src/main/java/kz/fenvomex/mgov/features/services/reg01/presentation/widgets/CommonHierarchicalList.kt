/*
 * Lets the user drill down through a hierarchy that Reg01ViewModel loads one level at a time, and
 * hands the chosen leaf back to the hosting activity as its result. The first request asks for the
 * top level with an empty parentId, and each tap asks for the tapped item's children. Each
 * non-empty answer is shown and pushed as a ListNode linked back to the level before it, so the
 * toolbar can step back through the levels. An empty answer means the tapped item has no children,
 * so key, type, the item's value and a title joined from every level are returned and the activity
 * finishes.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation.widgets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.features.dynamic_services.data.ListNode
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01ViewModel

class CommonHierarchicalList : BaseFragment() {
    companion object {
        /**
         * The bundle is read in onCreate under "type", "key", "url" and "hierarchical_type", and
         * any of them may be missing.
         */
        fun newInstance(data: Bundle? = null) = CommonHierarchicalList().apply {
            arguments = data
        }
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var searchView: SearchView
    private var type: String? = null
    private var key: String? = null
    private var url: String? = null
    private var hierarchicalType: String? = null
    /**
     * The same map is sent with every request: "type" stays fixed, and "parentId" starts empty and
     * is then overwritten with the id of each tapped item.
     */
    private val needValues = HashMap<String, Any?>()
    /**
     * Holds the value of the last tapped item, which becomes the result only if that item's
     * children come back empty.
     */
    private var code: String? = null
    /**
     * Starts as an empty root whose paramsList is null, so pressing back while the top level is
     * shown leaves the screen instead of stepping back.
     */
    private var listNode = ListNode(null, null, null, null)
    /**
     * Used as the back link for the next level to be pushed, and moved in step with listNode both
     * when a level is pushed and when back is pressed.
     */
    private var previousNode = ListNode(null, null, null, null)
    private val serviceViewModel: Reg01ViewModel by lazy {
        // Scoped to the activity, so this fragment shares one Reg01ViewModel instance with
        // anything else in that activity.
        ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(Reg01ViewModel::class.java)
    }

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
        inflater: LayoutInflater, container: ViewGroup?,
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
        recyclerView = view.findViewById(R.id.recyclerView)
        // Go back one level in the hierarchy, or leave the screen at the top level
        view.findViewById<MGovToolbar>(R.id.mGovToolbar).setNavigationOnClickListener {
            // Example: at level two, the previous node is level one and has a list, so level one
            // is shown again; at level one, the previous node is the empty root, so the activity
            // handles back.
            if (listNode.previousNode?.paramsList != null) {
                setAdapter(listNode.previousNode?.paramsList as List<Param>)
                previousNode = listNode.previousNode!!
                listNode = listNode.previousNode!!
            } else {
                activity?.onBackPressed()
            }
        }
        searchView = view.findViewById(R.id.searchView)
    }

    private fun setData() {
        serviceViewModel.liveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Reg01ViewModel.Reg01Result.ShowLoading -> showProgress()
                is Reg01ViewModel.Reg01Result.HideLoading -> dismissProgress()
                is Reg01ViewModel.Reg01Result.Result -> {
                    // Only the first param of a response is used, and its payload holds the next
                    // level's items.
                    result.serviceResponse?.data?.params?.firstOrNull()?.let { param ->
                        param.payload?.let { payload ->
                            if (payload.isEmpty()) {
                                val intent = Intent()
                                intent.putExtra("key", key)
                                intent.putExtra("type", type)
                                intent.putExtra("value", code)
                                intent.putExtra("title", createTitle())
                                activity?.apply {
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            } else {
                                setAdapter(param.payload as List<Param>)
                                // The new node takes the response's title and items and links back
                                // to previousNode, which builds the chain that back navigation and
                                // createTitle walk.
                                listNode.nextNode =
                                    ListNode(
                                        param.title,
                                        param.payload,
                                        null,
                                        previousNode
                                    )
                                previousNode = listNode.nextNode!!
                                listNode = listNode.nextNode!!
                            }
                        }
                    }
                }
                // Errors are not handled on this screen
                is Reg01ViewModel.Reg01Result.Error -> {}
                else -> {}
            }
        }
        needValues["type"] = hierarchicalType
        // An empty parentId requests the top level of the hierarchy.
        needValues["parentId"] = ""
        serviceViewModel.getHierarchical(url ?: "", needValues)
    }

    private fun setAdapter(data: List<Param>) {
        val adapter = Adapter(R.layout.row_item_text_with_underline, data)
        // Positions refer to the adapter's current data, which after a search is the filtered
        // list, so getItem returns the row that was actually tapped.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.getItem(position)?.id?.let {
                needValues["parentId"] = it
                code = adapter.getItem(position)?.value as String
                // The tapped title is stored on the node of the level it was picked from, so each
                // node ends up holding the title chosen at that level.
                listNode.title = adapter.getItem(position)?.title!!
                serviceViewModel.getHierarchical(url ?: "", needValues)
            }
        }
        recyclerView.adapter = adapter
        // The listener is replaced each time a level is shown, so the search always filters the
        // adapter that is on screen.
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

    private fun createTitle(): String {
        // Example: picking "A" at the top level and then leaf "B" gives "B" first, then "A, B",
        // and the loop stops at the root because its title is null.
        val stringBuilder = StringBuilder(listNode.title ?: "")
        while (listNode.previousNode?.title != null) {
            stringBuilder.insert(0, "${listNode.previousNode?.title}, ")
            // This walks listNode up to the top level, which is harmless only because the one call
            // site finishes the activity right afterwards.
            listNode = listNode.previousNode!!
        }
        return stringBuilder.toString()
    }

    inner class Adapter(layoutId: Int, data: List<Param>) :
        BaseQuickAdapter<Param, BaseViewHolder>(layoutId, data),
        Filterable {
        private var valueFilter: ValueFilter? = null

        override fun convert(helper: BaseViewHolder?, item: Param?) {
            // Registering the text view as a child click target is what sends taps to the
            // setOnItemChildClickListener handler in setAdapter.
            helper?.setText(R.id.text, item?.title)?.addOnClickListener(R.id.text)
        }

        override fun getFilter(): Filter {
            if (valueFilter == null) {
                valueFilter = ValueFilter()
            }
            return valueFilter as ValueFilter
        }

        private inner class ValueFilter : Filter() {

            /**
             * The search always runs over the full list of the current level, not over the
             * adapter's data, so deleting characters widens the results again; an empty query
             * matches every item, and a null query leaves values null.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val filterList = ArrayList<Param>()

                constraint?.let { filterString ->
                    if (listNode.paramsList != null) {
                        listNode.paramsList?.let { paramsList ->
                            paramsList.forEach { param ->
                                if (param.title!!.contains(
                                        filterString.toString(),
                                        ignoreCase = true
                                    )
                                ) {
                                    filterList.add(param)
                                }
                            }
                            results.values = filterList
                        }
                    }
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // If values is not a list, as happens for a null query, the adapter gets null as
                // its new data.
                setNewData(results?.values as? MutableList<Param>)
            }
        }
    }
}
