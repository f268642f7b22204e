/*
 * Collects the details of an account held abroad and returns them through callBack as a
 * CashInfoOutsideKZ: BIK, bank name, country, currency and account balance. onCreateView builds a
 * view model from the country and currency lists and binds it to the layout. Two search pickers,
 * one for country and one for currency, write the chosen codes into that view model. The apply
 * button then copies all five values out of it, but only after isFormValid passes. A loading
 * observer hides the keyboard and shows or hides a dialog.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseDictionarySelectSearchDialog
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.databinding.FragmentAddCashInfoOutsideBinding
import kz.fenvomex.mgov.features.services.p250.data.CashInfoOutsideKZ
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashInfoOutsideKZViewModel

/**
 * The defaults let the system recreate the screen; a recreated one has empty lists and no callBack.
 */
class AddCashInfoOutsideKZFragment(
    val countries: List<BaseDictionary> = emptyList(),
    val currencies: List<BaseDictionary> = emptyList(),
    val callBack: (CashInfoOutsideKZ) -> Unit = {}
) : BaseFragment() {

    private lateinit var binding: FragmentAddCashInfoOutsideBinding
    private var loadingDialog: LoadingDialog? = null

    lateinit var viewModel: AddCashInfoOutsideKZViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Built anew on every view creation from the constructor's lists; on a recreated screen
        // these lists are empty, so both pickers have nothing to offer.
        viewModel =
            AddCashInfoOutsideKZViewModel(countries = countries, currencies = currencies)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_cash_info_outside,
            container,
            false
        )
        // The view model is given to the layout and bindings run immediately; the lifecycle owner
        // lets the layout track LiveData updates.
        binding.setVariable(2, viewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = this

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.countryCode.setOnClickListener {
            // The picker shows the view model's country list and stores only the part after " - "
            // in the picked name, so "A - B" becomes "B".
            BaseDictionarySelectSearchDialog(
                requireActivity(),
                viewModel.countriesLiveData.value!!, -1
            ) { (viewModel.countryCode as MutableLiveData<String>).value = it.name.split(" - ")[1] }
                .show()
        }

        binding.currencyCode.setOnClickListener {
            // Same as the country picker, but it reads the currency list and writes currencyCode.
            BaseDictionarySelectSearchDialog(
                requireActivity(),
                viewModel.currenciesLiveData.value!!, -1
            ) { (viewModel.currencyCode as MutableLiveData<String>).value = it.name.split(" - ")[1] }
                .show()
        }

        binding.applyButton.setOnClickListener {
            // Each field is read with a non-null assertion and the balance is parsed as an Int, so
            // this block relies on isFormValid having accepted every one of them.
            if (viewModel.isFormValid()) {
                val body =
                    CashInfoOutsideKZ(
                        BIK = viewModel.bik.value!!,
                        bankName = viewModel.bankName.value!!,
                        country = viewModel.countryCode.value!!,
                        currencyCode = viewModel.currencyCode.value!!,
                        accountBalance = viewModel.accountBalance.value!!.toInt()
                    )
                // The result goes to the caller before the screen closes; on a recreated screen
                // the default callBack does nothing with it.
                callBack(body)
                activity?.onBackPressed()
            } else {
                Toast.makeText(context, R.string.all_field_required, Toast.LENGTH_SHORT).show()
            }
        }

        loadingDialog = LoadingDialog(requireContext())
        // Observed with the view's lifecycle, so updates stop when the view is destroyed; a true
        // value hides the keyboard, then shows the dialog.
        viewModel.isLoadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                activity?.also { it.hideKeyboard() }
                loadingDialog?.showLoading()
            } else {
                loadingDialog?.hideLoading(false)
            }
        }

        return binding.root
    }

}
