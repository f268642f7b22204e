/*
 * Shows a form for entering one other-property item, driven by an AddOtherPropertyViewModel built
 * from the given country and currency lists. The country and currency fields open a searchable
 * picker, and the chosen code is written back into the view model. The apply button either builds
 * an OtherProperty, hands it to the callback and goes back, or shows a toast. A loading dialog
 * follows the view model's loading flag.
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
import kz.fenvomex.mgov.databinding.FragmentAddOtherPropertyBinding
import kz.fenvomex.mgov.features.services.p250.data.OtherProperty
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddOtherPropertyViewModel

/**
 * The callback receives each completed item before the fragment navigates back.
 */
class AddOtherPropertyFragment(
    val countries: List<BaseDictionary>,
    val currencies: List<BaseDictionary>,
    val callBack: (OtherProperty) -> Unit,
) : BaseFragment() {

    lateinit var viewModel: AddOtherPropertyViewModel
    private var loadingDialog: LoadingDialog? = null
    private lateinit var binding: FragmentAddOtherPropertyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // A new view model is created on every view creation, so form values last only as long as
        // this view.
        viewModel = AddOtherPropertyViewModel(countries, currencies)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_other_property,
            container,
            false
        )

        // Data-binding variable id for the view model
        binding.setVariable(2, viewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = this

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.countryCode.setOnClickListener {
            val list = viewModel.countriesLiveData.value!!
            // The chosen name is split on " - " and its second part is stored, so a name such as
            // "Kazakhstan - KZ" stores "KZ".
            BaseDictionarySelectSearchDialog(requireActivity(), list, -1) {
                (viewModel.countryCode as MutableLiveData).value = it.name.split(" - ")[1]
            }.show()
        }

        binding.currencyCode.setOnClickListener {
            val list = viewModel.currenciesLiveData.value!!
            // The same split applies here, so a currency named "Tenge - KZT" stores "KZT".
            BaseDictionarySelectSearchDialog(requireActivity(), list, -1) {
                (viewModel.currencyCode as MutableLiveData).value = it.name.split(" - ")[1]
            }.show()
        }

        binding.applyButton.setOnClickListener {
            if (viewModel.isFormValid()) {
                // Quantity and price are read as text and parsed with toIntOrNull, so "12" becomes
                // 12.
                callBack(
                    OtherProperty(
                        propertyName = viewModel.propertyName.value!!,
                        propertyQuantity = viewModel.propertyQuantity.value?.toIntOrNull()!!,
                        propertyRegCountry = viewModel.countryCode.value!!,
                        currencyCode = viewModel.currencyCode.value!!,
                        price = viewModel.price.value?.toIntOrNull()!!
                    )
                )
                // Going back happens only after the callback, so the caller already holds the new
                // item.
                activity?.onBackPressed()
            } else {
                Toast.makeText(context, R.string.all_field_required, Toast.LENGTH_SHORT).show()
            }
        }

        loadingDialog = LoadingDialog(requireContext())

        // This observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewModel.isLoadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // The keyboard is hidden before the loading dialog is shown.
                activity?.let { it1 -> hideKeyboard(it1) }
                loadingDialog?.showLoading()
            } else
                loadingDialog?.hideLoading(false)
        }

        return binding.root
    }

}
