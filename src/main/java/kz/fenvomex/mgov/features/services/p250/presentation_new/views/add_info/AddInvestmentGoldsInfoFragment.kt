/*
 * Shows a form for entering one investment-gold record. It builds a view model from the supplied
 * country and currency lists and binds it to the layout. Country and currency codes are picked
 * from searchable dialogs. On apply, a valid form becomes an InvestmentGolds that is passed to
 * callBack before the screen navigates back; otherwise a toast asks for all fields. A loading flag
 * from the view model shows or hides a progress dialog.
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
import kz.fenvomex.mgov.databinding.FragmentAddInvestmentGoldsInfoBinding
import kz.fenvomex.mgov.features.services.p250.data.InvestmentGolds
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInvestmentGoldViewModel

class AddInvestmentGoldsInfoFragment(
    val countries: List<BaseDictionary>,
    val currencies: List<BaseDictionary>,
    val callBack: (InvestmentGolds) -> Unit
) : BaseFragment() {

    private lateinit var binding: FragmentAddInvestmentGoldsInfoBinding

    private var loadingDialog: LoadingDialog? = null
    lateinit var viewModel: AddInvestmentGoldViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view model is created by direct construction on every onCreateView, replacing any
        // earlier instance.
        viewModel = AddInvestmentGoldViewModel(
            countries,
            currencies
        )
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_investment_golds_info,
            container,
            false
        )
        // data binding variable id of the layout's view model
        binding.setVariable(2, viewModel)
        // Applies the view model binding at once instead of waiting for the next frame.
        binding.executePendingBindings()
        binding.lifecycleOwner = this

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.countryCode.setOnClickListener {
            BaseDictionarySelectSearchDialog(
                requireActivity(),
                viewModel.countriesLiveData.value!!,
                -1
            ) {
                // Dictionary names are expected as "name - code", and the text after " - " is
                // stored, so "Kazakhstan - KZ" stores "KZ".
                viewModel.countryCode.value = it.name.split(" - ")[1]
            }.show()
        }
        binding.currencyCode.setOnClickListener {
            BaseDictionarySelectSearchDialog(
                requireActivity(),
                viewModel.currenciesLiveData.value!!,
                -1
            ) {
                viewModel.currencyCode.value = it.name.split(" - ")[1]
            }.show()
        }
        binding.applyButton.setOnClickListener {
            if (viewModel.isFormValid()) {
                val currencyCode = viewModel.currencyCode.value!!
                val countryCode = viewModel.countryCode.value!!
                // Weight and amount are held as text and converted with toIntOrNull, so "12"
                // becomes 12.
                val goldWeight = viewModel.goldWeight.value?.toIntOrNull()!!
                val amount = viewModel.amount.value?.toIntOrNull()!!
                // The callback receives the record before back navigation closes this screen.
                callBack(
                    InvestmentGolds(
                        goldWeight, countryCode, currencyCode, amount
                    )
                )
                activity?.onBackPressed()
            } else {
                Toast.makeText(context, R.string.all_field_required, Toast.LENGTH_SHORT).show()
            }
        }

        loadingDialog = LoadingDialog(requireContext())
        // The observer is tied to viewLifecycleOwner, so it stops once the view is destroyed. When
        // loading is true, the keyboard is hidden before the progress dialog appears.
        viewModel.isLoadingState.observe(viewLifecycleOwner) { isLoadingState ->
            if (isLoadingState) {
                activity?.hideKeyboard()
                loadingDialog?.showLoading() // show progress bar
            } else loadingDialog?.hideLoading(false)
        }

        return binding.root
    }
}
