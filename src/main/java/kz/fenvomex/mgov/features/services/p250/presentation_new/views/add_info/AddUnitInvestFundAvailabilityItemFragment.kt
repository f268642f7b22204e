/*
 * Shows a form for one unit investment fund holding, backed by a view model built here from the
 * given country and currency lists. Search dialogs fill the two code fields, and the apply button
 * checks the form through the view model before building the entry. The view model's loading flag
 * shows or hides a loading dialog.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseDictionarySelectSearchDialog
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.databinding.FragmentAddUnitInvestFundAvailabilityItemBinding
import kz.fenvomex.mgov.features.services.p250.data.UnitInvestFundAvailability
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddUnitInvestFundAvailabilityItemViewModel

/**
 * Form for one unit investment fund entry; a valid entry goes to callBack, then the screen closes.
 * The defaults let the system recreate the screen; a recreated one has empty lists and no callBack.
 */
class AddUnitInvestFundAvailabilityItemFragment(
    val countries: List<BaseDictionary> = emptyList(),
    val currencies: List<BaseDictionary> = emptyList(),
    val callBack: (UnitInvestFundAvailability) -> Unit = {}
) : BaseFragment() {

    private lateinit var binding : FragmentAddUnitInvestFundAvailabilityItemBinding

    lateinit var viewModel: AddUnitInvestFundAvailabilityItemViewModel

    private var loadingDialog : LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A new view model is built on every onCreateView call, so anything typed before the view
        // is recreated is not kept.
        viewModel = AddUnitInvestFundAvailabilityItemViewModel(countries, currencies)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_add_unit_invest_fund_availability_item, container, false
        )
        // This must run after viewModel is assigned, so the layout binds to the current instance.
        binding.setVariable(2, viewModel)
        binding.executePendingBindings()
        // The binding needs a lifecycle owner so LiveData-backed fields in the layout update as
        // the values change.
        binding.lifecycleOwner = this

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Dictionary names look like "<title> - <code>"; the code part is stored
        binding.countryCode.setOnClickListener {
            BaseDictionarySelectSearchDialog(
                requireActivity(),
                viewModel.countriesLiveData.value!!,
                -1,
            ) {
                // For example, "Title - KZ" splits into ["Title", "KZ"], and only "KZ" is kept.
                viewModel.countryCode.value = it.name.split( " - " )[1]
            }.show()
        }

        binding.currencyCode.setOnClickListener {
            BaseDictionarySelectSearchDialog(
                requireActivity(),
                viewModel.currenciesLiveData.value!!,
                -1,
            ) {
                viewModel.currencyCode.value = it.name.split( " - " )[1]
            }.show()
        }

        binding.applyButton.setOnClickListener {
            // The non-null assertions below rely on this check. For example, "15" converts to 15,
            // while "1.5" or "" gives null from toIntOrNull.
            if (viewModel.isFormValid()) {
                callBack(
                    UnitInvestFundAvailability(
                        unitsQuantitySubmitter = viewModel.unitsQuantitySubmitter.value?.toIntOrNull()!!,
                        unitInvestFundRegCountry = viewModel.countryCode.value!!,
                        currencyCode = viewModel.currencyCode.value!!,
                        priceOneUnit = viewModel.priceOneUnit.value?.toIntOrNull()!!
                    )
                )
                // callBack runs first, so the caller receives the entry before this screen is
                // popped.
                activity?.onBackPressed()
            } else {
                Toast.makeText(context, R.string.all_field_required, Toast.LENGTH_SHORT).show()
            }
        }

        loadingDialog = LoadingDialog(requireContext())
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        viewModel.isLoadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // The keyboard is dismissed before the loading dialog appears.
                activity?.let { it.hideKeyboard() }
                loadingDialog?.showLoading()
            } else {
                loadingDialog?.hideLoading(false)
            }
        }

        return binding.root
    }
}
