/*
 * Displays a searchable list of tax structure items from a JSON string passed in the fragment
 * arguments, and either opens a nested level or returns the chosen item. The string goes to the
 * ViewModel in onViewCreated. The ViewModel then pushes the list, progress state and one-off
 * actions back through LiveData, which this fragment renders. Search text and item clicks go only
 * to the ViewModel, never straight to the UI. Nested levels share the same target fragment, so a
 * selection at any depth reaches the original requester.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement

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
import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData
import kz.fenvomex.mgov.features.services.p2019.presentation.TaxStatementFragmentFactory

/**
 * Bundle key that newInstance writes and onViewCreated reads back.
 */
private const val DATA_JSON_STRING = "data_json"

class TaxStructuresFragment : BaseFragment(), Injectable {

    companion object {
        /**
         * Data travels in arguments so it survives when the FragmentManager recreates the fragment
         * with its no-argument constructor.
         */
        fun newInstance(dataJson: String): TaxStructuresFragment {
            return TaxStructuresFragment().apply {
                arguments = Bundle().apply {
                    putString(DATA_JSON_STRING, dataJson)
                }
            }
        }
    }

    private lateinit var adapter: TaxStructuresAdapter

    private lateinit var recyclerView: RecyclerView
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var searchView: SearchView
    private lateinit var loadingDialog: LoadingDialog

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the injected factory is read only after injection has set it. It is scoped to this
     * fragment's own viewModelStore, so each fragment instance gets a separate ViewModel.
     */
    private val taxStructuresViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory)
            .get(TaxStructuresViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tax_structures, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to an empty string, which is still handed to onCreate.
        val dataString = arguments?.getString(DATA_JSON_STRING) ?: ""

        // bindViews must run first, because the observer handlers use the lateinit adapter and
        // loadingDialog that it assigns.
        bindViews(view)
        observeViewModel()

        // Load on first creation, or when the ViewModel holds no list yet (e.g. it was created
        // anew after the process was restored). Otherwise observing the retained list restores
        // the screen.
        if (savedInstanceState == null || taxStructuresViewModel.getTaxStructuresLiveData().value == null) {
            taxStructuresViewModel.onCreate(dataString)
        }
    }

    private fun bindViews(rootView: View) {
        loadingDialog = LoadingDialog(context)

        mGovToolbar = rootView.findViewById(R.id.tax_stuctures_toolbar)

        mGovToolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        searchView = rootView.findViewById(R.id.searchView)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView default; filtering is driven by
            // onQueryTextChange instead.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every change is forwarded, including a cleared field, where newText may be null
                // or empty.
                taxStructuresViewModel.onSearchQueryChanged(newText)
                return false
            }
        })

        recyclerView = rootView.findViewById(R.id.tax_stuctures_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The click is not acted on here; the ViewModel answers through the action LiveData with
        // ShowChild or ReturnResult.
        adapter = TaxStructuresAdapter(object : TaxStructureClickListener {
            override fun onTaxStructureClicked(data: TaxStructureData) {
                taxStructuresViewModel.onTaxStructureClicked(data)
            }
        })

        recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner detaches the observers when the view is destroyed, so
        // no duplicates pile up when the fragment returns from the back stack.
        taxStructuresViewModel.getTaxStructuresLiveData().observe(viewLifecycleOwner) {
            handleDataLoaded(it)
        }

        taxStructuresViewModel.getTaxStructureActionLiveData().observe(viewLifecycleOwner) {
            handleAction(it)
        }

        taxStructuresViewModel.getProgressLiveData().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.hideLoading()
            }
        }
    }

    private fun handleDataLoaded(data: List<TaxStructureData>) {
        adapter.setData(data)
    }

    private fun handleAction(action: TaxStructureAction) {
        when (action) {
            is TaxStructureAction.ShowChild -> showChild(action)
            is TaxStructureAction.ReturnResult -> closeScreen(action)
        }
    }

    private fun showChild(action: TaxStructureAction.ShowChild) {
        // The child inherits this fragment's target rather than pointing at this fragment, so the
        // final result skips the intermediate levels.
        val fragment = TaxStatementFragmentFactory().createTaxStructureFragment(action.jsonDataString)
        fragment.setTargetFragment(targetFragment, 0)

        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right
            )
            .add(R.id.activity_tax_fines_fragment_container, fragment, null)
            .addToBackStack(null)
            .commit()

    }

    private fun closeScreen(action: TaxStructureAction.ReturnResult) {
        (targetFragment as? TaxStatementSelectionHandler)?.onTaxStatementSelected(action.data)

        // Pops every nested structure screen back to the tax structure entry point
        parentFragmentManager.popBackStack("P2019_TAX_STRUCTURE_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
