/*
 * Shows a form for entering one securities holding. The country and currency codes are picked from
 * search dialogs built on the view model's dictionary lists. Quantity and price come from the view
 * model's bound fields. Apply turns the values into a SecuritiesAvailability, passes it to the
 * constructor callback and goes back. A loading dialog follows the view model's loading flag.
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
import kz.fenvomex.mgov.databinding.FragmentAddSecuritiesAvailabilityItemBinding
import kz.fenvomex.mgov.features.services.p250.data.SecuritiesAvailability
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddSecuritiesAvailabilityItemViewModel

/**
 * The dictionaries and the result callback come in through the constructor, so the host creates
 * the fragment directly with them.
 */
class AddSecuritiesAvailabilityItemFragment(
    val countries: List<BaseDictionary>,
    val currencies: List<BaseDictionary>,
    val callBack: (SecuritiesAvailability) -> Unit
) : BaseFragment() {

    private lateinit var binding: FragmentAddSecuritiesAvailabilityItemBinding
    private var loadingDialog: LoadingDialog? = null
    lateinit var viewModel: AddSecuritiesAvailabilityItemViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every onCreateView builds a fresh view model from the constructor lists, so values typed
        // before a view rebuild are not carried over.
        viewModel = AddSecuritiesAvailabilityItemViewModel(countries, currencies)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_securities_availability_item,
            container,
            false
        )
        binding.setVariable(2, viewModel)
        binding.executePendingBindings()
        // Setting the lifecycle owner lets LiveData-backed binding expressions refresh as values
        // change.
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // The selected dictionary name is split on " - " and its second part is kept as the code
        binding.countryCode.setOnClickListener {
            // The chosen code is written by casting the view model's exposed LiveData to
            // MutableLiveData; the currency picker below does the same.
            BaseDictionarySelectSearchDialog(requireActivity(), viewModel.countriesLiveData.value!!, -1, { dictionary: BaseDictionary ->
                (viewModel.countryCode as MutableLiveData).value = dictionary.name.split(" - ")[1]
            }).show()
        }

        binding.currencyCode.setOnClickListener {
            BaseDictionarySelectSearchDialog(requireActivity(), viewModel.currenciesLiveData.value!!, -1, { dictionary: BaseDictionary ->
                (viewModel.currencyCode as MutableLiveData).value = dictionary.name.split(" - ")[1]
            }).show()
        }

        binding.applyButton.setOnClickListener {
            // The non-null assertions and integer parsing below are reached only when isFormValid
            // returns true.
            if(viewModel.isFormValid()) {
                val securitiesAvailability = SecuritiesAvailability(
                    securitiesQuantitySubmitter = viewModel.securitiesQuantitySubmitter.value?.toIntOrNull()!!,
                    securitiesRegCountry = viewModel.countryCode.value!!,
                    currencyCode = viewModel.currencyCode.value!!,
                    priceOneSecurity = viewModel.priceOneSecurity.value?.toIntOrNull()!!
                )
                // The callback runs before going back, so the caller gets the new item while this
                // fragment is still attached.
                callBack.invoke(securitiesAvailability)
                activity?.onBackPressed()
            } else {
                // When the form is invalid, nothing is sent and the screen stays open.
                Toast.makeText(context, R.string.all_field_required, Toast.LENGTH_SHORT).show()
            }
        }

        loadingDialog = LoadingDialog(requireContext())

        // Observing with viewLifecycleOwner stops these updates once the view is destroyed.
        viewModel.isLoadingState.observe(viewLifecycleOwner, { status ->
            if (status) {
                activity?.hideKeyboard()
                loadingDialog?.showLoading()
            } else {
                loadingDialog?.hideLoading(false)
            }
        })

        return binding.root
    }
}
