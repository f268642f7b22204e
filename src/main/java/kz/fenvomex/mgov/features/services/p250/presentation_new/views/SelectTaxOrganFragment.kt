/*
 * Shows a searchable list of tax bodies as a three-level drill-down (parent, organ, child organ)
 * and returns the final choice through the callback. onCreate may restore an earlier choice from a
 * JSON "data" argument. onCreateView builds the view model from that choice and binds it, so
 * onCreate must run first. bind() then wires the list adapter, back button, search box and
 * LiveData observers to the view model. Taps at the first two levels store the selection and load
 * the next level. A tap at the child level, or the view model's selectTaxOrgan flag at an upper
 * level, calls the callback and pops the screen.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.presentation.base.BaseRecycleViewAdapter
import kz.fenvomex.mgov.common.presentation.base.BaseViewDataBinding
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.databinding.FragmentSelectTaxOrganBinding
import kz.fenvomex.mgov.features.services.p250.data.DictionaryResponse
import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepository
import kz.fenvomex.mgov.features.services.p250.data.TaxOrgan
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.DictionaryResponseCheckBoxAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.SelectTaxOrganViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.SelectTaxOrganViewModel.TaxType

class SelectTaxOrganFragment(
    val callBack : (taxOrgan: TaxOrgan?) -> Unit,
    val p250ServiceRepository: P250ServiceRepository
) : BaseFragment(), BaseViewDataBinding<SelectTaxOrganViewModel> {

    lateinit var viewModel: SelectTaxOrganViewModel
    lateinit var binding: FragmentSelectTaxOrganBinding
    lateinit var loadingDialog: LoadingDialog
    lateinit var adapter: DictionaryResponseCheckBoxAdapter
    /**
     * Starts with every field null and is handed to the view model in getVM.
     */
    var taxOrgan = TaxOrgan(null, null, null, null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // taxOrgan is only replaced when the "data" argument is present (else it stays empty, no
        // earlier choice), and getVM reads it when the view is created.
        if (arguments?.getString("data") != null) {
            val gson = Gson()
            // The "data" string is parsed as a whole TaxOrgan, so its JSON keys must match
            // TaxOrgan's fields.
            taxOrgan = gson.fromJson(
                arguments?.getString("data"),
                object : TypeToken<TaxOrgan>() {
                }.type
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent and not attached, because the framework attaches
        // the returned root itself.
        binding = DataBindingUtil.inflate<FragmentSelectTaxOrganBinding>(
            LayoutInflater.from(activity),
            getResourceLayoutId(),
            null,
            false
        ).apply {
            // viewModel is first set here, and bind() in onViewCreated depends on it and on
            // binding.
            viewModel = getVM()
            setVm(viewModel)
            executePendingBindings()
            // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
            lifecycleOwner = this@SelectTaxOrganFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    private fun bind() {
        loadingDialog = LoadingDialog(context = requireContext())

        // The view model's liveData must already hold a list when bind() runs, or the !! throws.
        // The adapter's starting highlight comes from currentSelectedId.
        adapter = DictionaryResponseCheckBoxAdapter(viewModel.liveData.value!!, object : BaseRecycleViewAdapter.OnItemClickListener {
            override fun <T> onItemClick(data: T, position: Int) {
                data as DictionaryResponse
                viewModel.currentSelectedId.value = data.id
                // For example, a tap on a parent stores it and loads the TAX_ORG list for its id.
                // A tap on an organ then loads the TAX_ORG_CHILD list. A tap on a child ends the
                // flow.
                when(viewModel.taxType.value) {
                    TaxType.TAX_PARENT -> {
                        viewModel.taxParentSelected.value = data
                        viewModel.currentSelectedId.value = data.id
                        viewModel.getTaxStructure(id = data.id, type = TaxType.TAX_ORG)
                    }
                    TaxType.TAX_ORG -> {
                        viewModel.taxOrgSelected.value = data
                        viewModel.currentSelectedId.value = data.id
                        viewModel.getTaxStructure(id = data.id, type = TaxType.TAX_ORG_CHILD)
                    }
                    TaxType.TAX_ORG_CHILD -> {
                        // At the deepest level the tapped item completes the result, and the
                        // screen closes right after the callback.
                        callBack(viewModel.createTaxOrgan(data))
                        activity?.onBackPressed()
                    }
                    else -> {}
                }
            }
        }, viewModel.currentSelectedId.value as String?)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity as Context?)

        binding.recyclerView.addItemDecoration(object : DividerItemDecoration(
            activity as Context?,
            DividerItemDecoration.VERTICAL
        ) {})
        binding.recyclerView.adapter = adapter

        // At the top level, back leaves the screen. At deeper levels the view model steps back one
        // level instead.
        binding.backButton.setOnClickListener {
            if(viewModel.taxType.value == TaxType.TAX_PARENT) activity?.onBackPressed()
            else viewModel.onBackPressedChangeData()
        }
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            // Submitting does nothing extra, since filtering already happens on every text change.
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.search(newText)
                return true
            }
        })
        viewModel.isLoadingState.observe(viewLifecycleOwner, Observer {
            // The keyboard is hidden before the dialog shows, so it does not stay over the loading
            // dialog.
            if(it) {
                activity?.let {activity->
                    activity.hideKeyboard()
                }
                loadingDialog.showLoading()
            }
            else loadingDialog.hideLoading(false)
        })
        // Each new list replaces the adapter data and re-marks the stored selection for the shown
        // level. At the child level the highlight is left as it was.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
            when(viewModel.taxType.value) {
                TaxType.TAX_PARENT -> adapter.currentSelectedId = viewModel.taxParentSelected.value?.id
                TaxType.TAX_ORG -> adapter.currentSelectedId = viewModel.taxOrgSelected.value?.id
                else -> {}
            }
            // A full refresh is used because both the items and the highlighted id may have
            // changed.
            adapter.notifyDataSetChanged()
        })
        // When the flag turns true, the stored selection of the current level is returned. Nothing
        // happens if that selection is null or the level is the child level.
        viewModel.selectTaxOrgan.observe(viewLifecycleOwner, Observer {
            if(it){
                val dropdown = when(viewModel.taxType.value) {
                    TaxType.TAX_PARENT -> viewModel.taxParentSelected.value
                    TaxType.TAX_ORG -> viewModel.taxOrgSelected.value
                    else -> null
                }
                dropdown?.let { value->
                    callBack(viewModel.createTaxOrgan(value))
                    activity?.onBackPressed()
                }
            }
        })
    }



    // Data-binding variable id of the layout's view model
    override val variableId: Int = 2


    /**
     * This layout's binding class is the one cast in onCreateView.
     */
    override val resourceLayoutId: Int = R.layout.fragment_select_tax_organ

    /**
     * Every call builds a fresh view model, seeded with whatever taxOrgan holds at that moment.
     */
    override fun getVM(): SelectTaxOrganViewModel =
        SelectTaxOrganViewModel(getMGovApplication() as Application, p250ServiceRepository, taxOrgan = taxOrgan)


    companion object {
        // The Bundle becomes the fragment's arguments, and onCreate reads its "data" entry from
        // them.
        fun newInstance(data: Bundle?, callBack : (taxOrgan: TaxOrgan?) -> Unit, p250ServiceRepository: P250ServiceRepository): SelectTaxOrganFragment {
            val selectTaxOrganFragment = SelectTaxOrganFragment(callBack, p250ServiceRepository)
            selectTaxOrganFragment.arguments = data
            return selectTaxOrganFragment
        }
    }
}
