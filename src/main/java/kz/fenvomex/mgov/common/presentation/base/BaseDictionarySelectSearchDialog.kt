/*
 * Shows a full-screen dialog that lists dictionary entries under a search box and returns the
 * entry the user taps. Each change to the query goes to the view model's search, and its live data
 * replaces the adapter's list. Tapping a row closes the dialog and then passes the entry to
 * callBack. The list observer uses the host activity as its lifecycle owner. It is attached during
 * construction, removed in onStop, and attached again in onStart when the live data has no
 * observers.
 */
package kz.fenvomex.mgov.common.presentation.base

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.databinding.DialogWithBaseDictionarySearchAndListViewBinding
import kz.fenvomex.mgov.features.services.p250.presentation.P250Activity

class BaseDictionarySelectSearchDialog constructor(
        val activity: Activity,
        var data: List<BaseDictionary>,
        var currentSelectedId: Serializable?,
        val callBack: (BaseDictionary) -> Unit
) : Dialog(activity),
        BaseViewDataBinding<BaseDictionarySelectDialogViewModel> {

    lateinit var adapter: BaseDictionaryCheckBoxAdapter
    lateinit var binding: DialogWithBaseDictionarySearchAndListViewBinding
    lateinit var viewModel: BaseDictionarySelectDialogViewModel
    /**
     * The same object as activity, cast once. It is the lifecycle owner for the list observer and
     * the owner whose observers onStop removes.
     */
    lateinit var p250Activity: P250Activity

    /**
     * Runs during construction, so the layout, view model, adapter and observer all exist before
     * show() and before onStart checks for observers.
     */
    init {
        initUI()
    }

    private fun initUI() {
        // Must come before setContentView below, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The activity passed in must be a P250Activity, or this cast throws and the dialog cannot
        // be built.
        this.p250Activity = activity as P250Activity
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), resourceLayoutId, null, false)
        // getVM creates a new view model for each dialog instead of taking a shared one from a
        // provider, so the search state lives only as long as this dialog.
        viewModel = getVM()
        binding.vm = viewModel

        val dialogView = binding.root
        setContentView(dialogView)

        // Both sizes are set to MATCH_PARENT so the dialog fills the screen. The attributes are
        // assigned back so the window applies them.
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = params

        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling. Filtering
            // already happens on every text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Runs on every keystroke, including when the query is cleared to an empty string.
                viewModel.search(newText)
                return true
            }
        })
        // The adapter starts with the full list from the constructor until the first live data
        // emission replaces it.
        adapter = BaseDictionaryCheckBoxAdapter(data, object : BaseRecycleViewAdapter.OnItemClickListener {
            override fun <T : Any?> onItemClick(item: T, position: Int) {
                val dictionary = item as BaseDictionary
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                this@BaseDictionarySelectSearchDialog.dismiss()
                callBack(dictionary)
            }

        }, currentSelectedId)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.addItemDecoration(object : DividerItemDecoration(activity, LinearLayoutManager.VERTICAL) {})
        binding.recyclerView.setAdapter(adapter)
        binding.backButton.setOnClickListener { this@BaseDictionarySelectSearchDialog.dismiss() }
        // The observer is owned by the activity and removed when the dialog stops. Each emission
        // replaces the whole list and redraws every row.
        observeList()
    }

    private fun observeList() {
        viewModel.liveData.observe(p250Activity, Observer { list ->
            adapter.data = list
            adapter.notifyDataSetChanged()
        })
    }

    override fun onStart() {
        super.onStart()
        // On the first show, init has already attached an observer, so the check prevents a
        // duplicate. After onStop removes it, each later show attaches it again.
        if (!viewModel.liveData.hasObservers()) {
            observeList()
        }
    }

    override fun onStop() {
        // Removes every observer that p250Activity owns on this live data, before the dialog
        // stops.
        viewModel.liveData.removeObservers(p250Activity)
        super.onStop()
    }

    override val variableId: Int get() = 2

    override fun getVM(): BaseDictionarySelectDialogViewModel {
        // Built from the list given at construction, so later changes to data do not reach an
        // already created view model.
        return BaseDictionarySelectDialogViewModel(activity.application!!, data)
    }

    @get:LayoutRes
    override val resourceLayoutId: Int get() = R.layout.dialog_with_base_dictionary_search_and_list_view
}
