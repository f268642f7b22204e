/*
 * Screen for picking a budget classification from a searchable list. When the view is created it
 * binds views, starts observing the view model and only then calls its onCreate; the view model
 * sends the list, a loading flag and errors back through LiveData. Each change of the search text
 * goes to the view model, and every list it emits replaces the adapter's data. Tapping an item
 * passes it to the target fragment if that fragment implements the selection handler, then closes
 * this screen through a named back stack entry.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData

class BudgetClassificationSelectionFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first use with the activity as owner, so it needs viewModelFactory injected
     * first, and any other fragment of that activity asking for this class gets the same instance
     * and data.
     */
    private val budgetClassificationsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(BudgetClassificationsViewModel::class.java)
    }

    private lateinit var adapter: BudgetClassificationAdapter

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var searchView: SearchView
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_budget_classification_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run before the observers are added because they use adapter and
        // loadingDialog, which only bindViews initialises.
        bindViews(view)
        observeViewModel()
        budgetClassificationsViewModel.onCreate()
    }

    private fun bindViews(rootView: View) {
        loadingDialog = LoadingDialog(context)
        mGovToolbar = rootView.findViewById(R.id.budget_classification_toolbar)
        mGovToolbar.setNavigationOnClickListener {
            // The back arrow pops only the top back stack entry.
            parentFragmentManager.popBackStack()
        }
        searchView = rootView.findViewById(R.id.searchView)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Every text change, including clearing the box, is forwarded; returning false keeps
            // the SearchView's default handling.
            override fun onQueryTextChange(newText: String?): Boolean {
                budgetClassificationsViewModel.onSearchQueryChanged(newText)
                return false
            }
        })
        recyclerView = rootView.findViewById(R.id.budget_classification_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = BudgetClassificationAdapter(itemClickListener = object : BudgetClassificationClickListener {
            override fun onItemSelected(data: BudgetClassificationData) {
                (targetFragment as? BudgetClassificationSelectionHandler)?.onBudgetClassificationSelected(data)
                // Pops every entry down to and including the one added under this name, so screens
                // stacked above it close too; if no entry has that name, nothing is popped.
                parentFragmentManager.popBackStack("P2019_BUDGET_CLASSIFICATION_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        })
        recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        budgetClassificationsViewModel.budgetClassificationLiveData.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        budgetClassificationsViewModel.progressLiveData.observe(viewLifecycleOwner) {
            // true shows the loading dialog, false hides it.
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.hideLoading()
            }
        }
        // Any error closes the screen; the error value is not shown.
        budgetClassificationsViewModel.errorLiveData.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * Takes no arguments; the opener has to set the target fragment for the selection to be
         * delivered.
         */
        fun newInstance(): BudgetClassificationSelectionFragment = BudgetClassificationSelectionFragment()
    }

}
