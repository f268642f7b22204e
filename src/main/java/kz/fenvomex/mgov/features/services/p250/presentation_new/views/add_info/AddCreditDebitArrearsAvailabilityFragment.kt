/*
 * Builds a form screen that collects one credit or debit arrears entry and returns it through
 * callBack. onCreateView creates the view model from the two dictionaries and binds it to the
 * layout. It also wires three picker dialogs that write the chosen code into the view model's
 * LiveData fields. The apply button reads those fields, builds the entry, passes it to callBack
 * and navigates back. A loading dialog follows the view model's loading flag.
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
import kz.fenvomex.mgov.databinding.FragmentAddCreditDebitArrearsAvailabilityItemBinding
import kz.fenvomex.mgov.features.services.p250.data.CreditDebitArrearsAvailability
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCreditDebitArrearsAvailabilityItemViewModel

/**
 * Dictionaries and the result callback come in through the constructor; the callback gets one
 * entry each time the form is applied with valid input. The defaults let the system recreate the
 * screen; a recreated one has empty lists and no callBack.
 */
class AddCreditDebitArrearsAvailabilityFragment(
    val countries: MutableList<BaseDictionary> = mutableListOf(),
    val currencies: MutableList<BaseDictionary> = mutableListOf(),
    val callBack: (CreditDebitArrearsAvailability) -> Unit = {}
) : BaseFragment() {

    private lateinit var binding: FragmentAddCreditDebitArrearsAvailabilityItemBinding
    lateinit var viewModel: AddCreditDebitArrearsAvailabilityItemViewModel
    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new view model is built every time the view is created, so the form starts from the
        // constructor lists; after a system recreation those lists are empty.
        viewModel =
            AddCreditDebitArrearsAvailabilityItemViewModel(mGovApplication, countries, currencies)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_credit_debit_arrears_availability_item,
            container,
            false
        )
        // Binding variable id of the view model
        binding.setVariable(2, viewModel)
        // executePendingBindings pushes the view model into the views at once; setLifecycleOwner
        // then lets LiveData-bound expressions keep the layout updated.
        binding.executePendingBindings()
        binding.setLifecycleOwner(this)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Selected names have the form "<text> - <value>"; the part after " - " is stored
        binding.arrearView.setOnClickListener {
            // The dialog list is read with !!, so arrearViewsLiveData must already hold a value
            // when the field is tapped, or the tap throws.
            BaseDictionarySelectSearchDialog(
                requireActivity(),
                viewModel.arrearViewsLiveData.value!!,
                currentSelectedId = -1
            ) {
                (viewModel.arrearView as MutableLiveData).value = it.name.split(" - ")[1]
            }.show()
        }
        // Each picker writes through a cast to MutableLiveData, so the cast fails if the view
        // model field is not mutable.
        binding.countryCode.setOnClickListener {
            BaseDictionarySelectSearchDialog(
                requireActivity(),
                viewModel.countriesLiveData.value!!,
                currentSelectedId = -1
            ) {
                (viewModel.countryCode as MutableLiveData).value = it.name.split(" - ")[1]
            }.show()
        }
        binding.currencyCode.setOnClickListener {
            // For an item named "Euro - EUR" only "EUR" reaches currencyCode; a name without " - "
            // has no index 1 and throws.
            BaseDictionarySelectSearchDialog(
                requireActivity(),
                viewModel.currenciesLiveData.value!!,
                currentSelectedId = -1
            ) {
                (viewModel.currencyCode as MutableLiveData).value = it.name.split(" - ")[1]
            }.show()
        }
        binding.applyButton.setOnClickListener {
            // The !! reads below depend on this check covering each field. An amount of "1500"
            // becomes 1500, but "15.5" or a number beyond Int range gives null and throws.
            if (viewModel.isFormValid()) {
                callBack.invoke(
                    CreditDebitArrearsAvailability(
                        arrearView = viewModel.arrearView.value!!,
                        debitorCreditorRegCountry = viewModel.countryCode.value!!,
                        debitorCreditorIdOrIinBin = viewModel.debitorCreditorIdOrIinBin.value!!,
                        debitorCreditorName = viewModel.debitorCreditorName.value!!,
                        currencyCode = viewModel.currencyCode.value!!,
                        arrearAmount = viewModel.arrearAmount.value?.toIntOrNull()!!
                    )
                )
                // callBack runs before going back, so the receiver already holds the entry when
                // this screen is popped.
                activity?.onBackPressed()
            } else {
                Toast.makeText(context, R.string.all_field_required, Toast.LENGTH_SHORT)
                    .show()
            }
        }

        loadingDialog = LoadingDialog(requireContext())
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A true value
        // hides the keyboard and then shows the dialog; false hides the dialog.
        viewModel.isLoadingState.observe(viewLifecycleOwner, {
            if (it) {
                activity?.hideKeyboard()
                loadingDialog?.showLoading()
            } else {
                loadingDialog?.hideLoading(false)
            }
        })

        return binding.root
    }
}
