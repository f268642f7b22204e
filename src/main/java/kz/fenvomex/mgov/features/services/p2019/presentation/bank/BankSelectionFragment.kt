/*
 * Shows a searchable list of banks and returns the chosen one to the fragment that opened it. The
 * type in the arguments, REFERENCE or ALL, decides which list is observed. In onViewCreated the
 * fragment reads that type, binds the views, subscribes to the view model, and only then asks it
 * to load. Search text goes to the view model as it changes, and the filtered lists arrive back
 * through LiveData into the adapter. A tap hands the bank and the type to the target fragment and
 * pops the back stack through the "P2019_BANK_SELECTION_SCREEN" entry. An error signal simply
 * closes the screen.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionData

private const val BANK_SELECTION_TYPE = "bank_selection_type"

class BankSelectionFragment : BaseFragment(), Injectable {

    private lateinit var contentView: View
    private lateinit var progressBar: ProgressBar
    private lateinit var searchView: SearchView
    private lateinit var mGovToolbar: MGovToolbar

    private lateinit var selectionRecyclerView: RecyclerView
    private lateinit var bankSelectionAdapter: BankSelectionAdapter
    private lateinit var bankSelectionType: BankSelectionType

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the activity, so other fragments there share this instance and
     * its LiveData, and it outlives this screen being popped. Lazy access means it is created only
     * after injection has set the factory.
     */
    private val bankSelectionViewModel: BankSelectionViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(BankSelectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =  inflater.inflate(R.layout.fragment_bank_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be built by newInstance; a missing or different value fails this cast
        // and crashes the screen.
        bankSelectionType = arguments?.getSerializable("bank_selection_type") as BankSelectionType
        bindViews(view)
        observeViewModel()
        // The observers above are registered before the load for this type is started.
        bankSelectionViewModel.onCreate(bankSelectionType)
    }

    private fun bindViews(rootView: View) {
        contentView = rootView.findViewById(R.id.fragment_bank_selection_content)
        progressBar = rootView.findViewById(R.id.progress_bar)
        mGovToolbar = rootView.findViewById(R.id.bank_selection_toolbar)
        // The toolbar back arrow pops only the top back-stack entry.
        mGovToolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        searchView = rootView.findViewById(R.id.searchView)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Every text change is forwarded, including a cleared field (empty or null). Returning
            // false leaves SearchView's default handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                bankSelectionViewModel.onSearchQueryChanged(newText)
                return false
            }

            // Submitting does nothing extra; filtering depends on text changes only.
            override fun onQueryTextSubmit(query: String?): Boolean = false
        })

        selectionRecyclerView = rootView.findViewById(R.id.bank_selection_recycler_view)
        bankSelectionAdapter = BankSelectionAdapter(object : BankSelectionListener{
            override fun onBankSelected(bankSelectionData: BankSelectionData) {
                (targetFragment as? BankSelectionHandler)?.onBankSelected(
                    bankSelectionData,
                    bankSelectionType
                )
                // This pops inclusively, back to and including the entry added under this name, so
                // this screen and anything above it go. If no entry has that name, nothing is
                // popped.
                parentFragmentManager.popBackStack(
                    "P2019_BANK_SELECTION_SCREEN",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        })
        selectionRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        selectionRecyclerView.adapter = bankSelectionAdapter
    }

    private fun observeViewModel() {
        // Only the LiveData matching the type is observed, so updates to the other bank list are
        // ignored.
        when(bankSelectionType) {
            BankSelectionType.REFERENCE -> observeReferenceBanks()
            BankSelectionType.ALL -> observeAllBanks()
        }
    }

    private fun observeReferenceBanks() {
        bankSelectionViewModel.referenceBankSelectionLiveData.observe(
            viewLifecycleOwner, { handleBanksDataLoaded(it) })
        // Both branches also observe the shared progress and error streams.
        observeProgress()
        observeError()
    }

    private fun observeAllBanks() {
        bankSelectionViewModel.allBankSelectionLiveData.observe(
            viewLifecycleOwner, { handleBanksDataLoaded(it) })
        observeProgress()
        observeError()
    }

    private fun observeProgress() {
        // While loading, the whole content area, search included, is hidden and the spinner shown;
        // when loading ends the two swap back.
        bankSelectionViewModel.progressLiveData.observe(viewLifecycleOwner, { isLoading ->
            when {
                isLoading -> {
                    contentView.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                }
                else -> {
                    contentView.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            }
        })
    }

    private fun observeError() {
        // Any error value closes the screen with a single pop, without calling the handler.
        bankSelectionViewModel.errorLiveData.observe(viewLifecycleOwner, {
            parentFragmentManager.popBackStack()
        })
    }

    private fun handleBanksDataLoaded(data: List<BankSelectionData>) {
        bankSelectionAdapter.setData(data)
    }

    companion object {

        /**
         * The type is stored under the key that onViewCreated reads back, so screens built here
         * satisfy its cast.
         */
        fun newInstance(bankSelectionType: BankSelectionType): Fragment {
            val fragment = BankSelectionFragment()
            val bundle = Bundle()
            bundle.putSerializable("bank_selection_type", bankSelectionType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
