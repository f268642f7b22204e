/*
 * Collects one currency code and a sum on a form and passes the result back through the callBack
 * given at construction. onCreateView builds a fresh view model from the supplied currencies and
 * binds it to the layout. It then wires three clicks: back, currency picking and apply. The picker
 * writes the chosen code into the view model's LiveData, and apply reads that code and the sum
 * back once the view model reports the form valid.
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
import kz.fenvomex.mgov.databinding.FragmentAddCashEntityBinding
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashEntityViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.CashInfoFragment

class AddCashEntityFragment(
    val currencies: List<BaseDictionary>, val callBack: (CashInfoFragment.CashEntity) -> Unit
) : BaseFragment() {

    private lateinit var binding: FragmentAddCashEntityBinding
    private var loadingDialog: LoadingDialog? = null

    lateinit var viewModel: AddCashEntityViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A new view model is built on every view creation from the constructor's currency list,
        // so the form starts over each time the view is made.
        viewModel = AddCashEntityViewModel(currencies = currencies)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_add_cash_entity, container, false)
        // The view model is given to the layout and the pending bindings are applied at once;
        // setting the lifecycle owner lets the layout follow LiveData changes.
        binding.setVariable(2, viewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = this

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.currencyCode.setOnClickListener {
            // The picker lists whatever the view model holds in currenciesLiveData, and -1 is
            // passed as its third argument.
            BaseDictionarySelectSearchDialog(
                requireActivity(),
                viewModel.currenciesLiveData.value!!, -1
            ) { (viewModel.currencyCode as MutableLiveData<String>).value = it.name.split(" - ")[1] }
                .show()
        }

        binding.applyButton.setOnClickListener {
            // Nothing is built unless the view model accepts the form; otherwise a short toast
            // asks for all fields.
            if (viewModel.isFormValid()) {
                val body = CashInfoFragment.CashEntity(
                    viewModel.currencyCode.value!!,
                    viewModel.currencySum.value!!.toInt()
                )
                // The caller receives the entity first, and only then is the screen closed as if
                // back were pressed.
                callBack(body)
                activity?.onBackPressed()
            } else {
                Toast.makeText(context, R.string.all_field_required, Toast.LENGTH_SHORT).show()
            }
        }

        loadingDialog = LoadingDialog(requireContext())
        // While loading, the keyboard is hidden before the dialog shows; each false state calls
        // hideLoading with false.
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
