/*
 * Lets the user drill down through levels of options that P310ViewModel loads one level at a time,
 * starting from an empty id. Each loaded level is shown in a searchable list and is pushed as a
 * new ListNode linked to the one before it, so the toolbar's navigation button can step back
 * through the chain. Tapping an item stores its value and title and then requests the next level
 * by the item's id. When a level comes back with an empty payload, the stored value and the titles
 * joined from the root down become the activity result, and the activity finishes.
 */
package kz.fenvomex.mgov.features.services.p310.presentation.widget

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
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.services.p310.viewmodel.P310ViewModel

class HieararchicalP310 : BaseFragment(), Injectable {

    private lateinit var recyclerView: RecyclerView
    private lateinit var searchView: SearchView
    private var type: String? = null
    private var key: String? = null
    /**
     * Value of the most recently tapped item; it becomes the "value" extra when the chain ends.
     */
    private var code: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: P310ViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(P310ViewModel::class.java)
    }

    private val toolbarTitleLiveData = MutableLiveData<String>()

    /**
     * Title of the first loaded level, shown again whenever the user is back at the top level.
     */
    private var rootTitle = ""

    /**
     * Current level. It starts as an empty node whose previousNode is null, and handleResultP310
     * uses that to recognise the first response.
     */
    private var listNode =
        ListNode(null, null, null, null)
    /**
     * Node that the next loaded level links back to; after each load it is the same object as
     * listNode. Its initial empty node becomes the first level's predecessor, and that node's null
     * paramsList and title mark the top for back navigation and getFullTitle.
     */
    private var previousNode =
        ListNode(null, null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type")
            key = it.getString("key")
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

    private fun bindView(v: View) {
        val toolbar = v.findViewById<MGovToolbar>(R.id.mGovToolbar)
        searchView = v.findViewById(R.id.searchView)
        searchView.setIconifiedByDefault(false)
        searchView.visibility = View.VISIBLE
        recyclerView = v.findViewById(R.id.recyclerView)

        // Navigate one level up, or leave the screen at the root level
        toolbar.setNavigationOnClickListener {

            // Only levels after the first have a predecessor with a list. At the first level the
            // predecessor is the initial empty node, so the activity handles back instead.
            if (listNode.previousNode?.paramsList != null) {
                setAdapter(listNode.previousNode!!.paramsList!!)
                previousNode = listNode.previousNode!!
                listNode = listNode.previousNode!!
                // The toolbar shows the title chosen on the level above the one now displayed, or
                // rootTitle when that level is the initial empty node.
                if (listNode.previousNode?.title != null) {
                    toolbarTitleLiveData.postValue(listNode.previousNode?.title)
                } else {
                    toolbarTitleLiveData.postValue(rootTitle)
                }
            } else {
                (activity as DynamicContainerActivity).onBackPressed()
            }

        }
        toolbarTitleLiveData.observe(viewLifecycleOwner, Observer {
            toolbar.title = it
        })
    }

    private fun setData() {
        // The root level is requested with an empty id. Results are observed only when the host is
        // DynamicContainerActivity, and errors are ignored.
        viewModel.getDynamicAdressP310("")
        if (activity is DynamicContainerActivity) {
            viewModel.liveData.observe(viewLifecycleOwner, Observer { result ->
                when (result) {
                    is P310ViewModel.P310ServiceResult.Error -> {
                    }
                    is P310ViewModel.P310ServiceResult.ShowProgress -> {
                        showProgress()
                    }
                    is P310ViewModel.P310ServiceResult.HideLoading -> {
                        dismissProgress()
                    }
                    is P310ViewModel.P310ServiceResult.P310Adress -> {
                        handleResultP310(result.data)
                    }
                    else -> {}
                }
            })
        }
    }

    private fun handleResultP310(jsonDynamic: ServiceResponse) {
        // Only the first param of the response is read; a response without params or payload
        // changes nothing.
        val param = jsonDynamic.data?.params?.first()
        param?.payload?.let { payload ->
            // An empty level means the selection is complete
            if (payload.isEmpty()) {
                returnResult()
            } else {
                // True only for the very first response, because only the initial listNode has no
                // predecessor.
                if (listNode.previousNode == null) {
                    rootTitle = param.title ?: ""
                    toolbarTitleLiveData.postValue(rootTitle)
                }
                setAdapter(payload)
                // Example: at level 2, with listNode and previousNode both N2, a response creates
                // N3 linked back to N2 and both fields move to N3, so pressing back on N3 restores
                // N2's list.
                listNode.nextNode = ListNode(null, payload, null, previousNode)
                previousNode = listNode.nextNode!!
                listNode = listNode.nextNode!!
            }
        }

    }

    private fun returnResult() {
        val intent = Intent()
        intent.putExtra("key", key)
        intent.putExtra("type", type)
        intent.putExtra("value", code)
        // An empty payload adds no node, so listNode is still the level whose item was tapped last
        // and its title is the final choice.
        intent.putExtra("title", getFullTitle())
        activity?.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun setAdapter(data: List<Param>) {
        // Clears the previous level's query without submitting it.
        searchView.setQuery("", false)
        val adapter = Adapter(
            R.layout.row_item_text_with_underline,
            data
        )
        // Clicks arrive through the child view R.id.text registered in convert, and items without
        // an id are ignored. The title is stored on the current level before the request, so the
        // toolbar and getFullTitle can use it after the next level loads.
        adapter.setOnItemChildClickListener { _, _, position ->

            adapter.getItem(position)?.id?.let {
                code = adapter.getItem(position)?.value as String
                listNode.title = adapter.getItem(position)?.title as String
                toolbarTitleLiveData.postValue(listNode.title)

                viewModel.getDynamicAdressP310(it)
            }

        }
        recyclerView.adapter = adapter
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(text: String?): Boolean {

                adapter.filter.filter(text)
                return false
            }

        })

    }

    // Joins the titles of all levels from the root down, separated by ", "
    private fun getFullTitle(): String {
        // Walks back from the current node and stops at the first predecessor without a title,
        // which is the initial empty node. Example: choices "A", then "B", then "C" give "A, B,
        // C". The walk moves listNode itself, so this runs only right before the activity
        // finishes.
        val title = StringBuilder(listNode.title ?: "")
        while (listNode.previousNode?.title != null) {
            title.insert(0, "${listNode.previousNode?.title}, ")
            listNode = listNode.previousNode!!
        }
        return title.toString()
    }


    companion object {
        fun newInstance(
            data: Bundle? = null
        ) =
            HieararchicalP310().apply {
                arguments = data
            }
    }

    inner class Adapter(layoutResId: Int, data: List<Param>) :
        BaseQuickAdapter<Param, BaseViewHolder>(layoutResId, data), Filterable {
        private var valueFilter: ValueFilter? = null


        override fun convert(helper: BaseViewHolder?, item: Param?) {
            helper?.setText(R.id.text, item?.title)?.addOnClickListener(R.id.text)


        }

        /**
         * The filter is created once per adapter, and setAdapter builds a new adapter for each
         * level.
         */
        override fun getFilter(): Filter {
            if (valueFilter == null) {
                valueFilter = ValueFilter()
            }
            return valueFilter as ValueFilter
        }

        private inner class ValueFilter : Filter() {

            override fun performFiltering(text: CharSequence?): FilterResults {

                val results = FilterResults()
                // Filters the full list of the current level, not the items on screen, so a
                // shorter query widens the results again. Matching ignores case, and an empty
                // query matches every item. A null query leaves values unset.
                if (text != null && listNode.paramsList != null) {
                    val filter =
                        listNode.paramsList?.filter { it.title!!.contains(text.toString(), true) }


                    results.values = filter
                }
                return results
            }


            @Suppress("UNCHECKED_CAST")
            override fun publishResults(text: CharSequence?, results: FilterResults?) {
                // A value that is not a list is passed on as null.
                setNewData(results?.values as? List<Param>)
            }
        }


    }


}
