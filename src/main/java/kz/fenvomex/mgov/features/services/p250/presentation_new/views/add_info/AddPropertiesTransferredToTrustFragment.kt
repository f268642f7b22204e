/*
 * Shows a form for one property transferred to trust and returns it through the constructor's
 * callBack. onCreateView creates a fresh view model and binds it to the inflated layout. It also
 * wires back navigation, two date pickers, the apply button and a loading-dialog observer. Each
 * picker writes its result into beginDate or endDate. Once isFormValid() passes, apply packs
 * propertyName, propertyNumber, trusteeIinBin and both dates formatted as yyyy-MM-dd into a
 * PropertiesTransferredToTrust, then goes back.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.calendar.utils.Utils
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.databinding.FragmentAddPropertyTransferredToTrustBinding
import kz.fenvomex.mgov.features.services.p2019.presentation.secondstep.DatePickerFragment
import kz.fenvomex.mgov.features.services.p250.data.PropertiesTransferredToTrust
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddPropertiesTransferredToTrustViewModel

class AddPropertiesTransferredToTrustFragment(val callBack: ((PropertiesTransferredToTrust) -> Unit)) : BaseFragment() {

    /**
     * Public and lateinit; it is set only in onCreateView, so any access before the view exists
     * throws.
     */
    lateinit var viewModel: AddPropertiesTransferredToTrustViewModel
    private lateinit var binding: FragmentAddPropertyTransferredToTrustBinding
    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = AddPropertiesTransferredToTrustViewModel()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_property_transferred_to_trust, container, false)

        binding.setVariable(2, viewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = this

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.beginDate.setOnClickListener {
           // The picker's callback stores the chosen value straight into beginDate. The text shown
           // in the field comes from the binding, not from this listener.
           val datePickerFragment = DatePickerFragment{
               viewModel.beginDate.value = it
            }
            // If the fragment has no activity, the picker is silently not shown. Both pickers use
            // the same "datePicker" tag.
            activity?.supportFragmentManager?.let { it1 -> datePickerFragment.show(it1, "datePicker") }
        }
        binding.endDate.setOnClickListener {
            val datePickerFragment = DatePickerFragment{
                viewModel.endDate.value = it
            }
            activity?.supportFragmentManager?.let { it1 -> datePickerFragment.show(it1, "datePicker") }
        }
        binding.applyButton.setOnClickListener {
            if (viewModel.isFormValid()) {
                // Both dates go through Utils.getFormattedDate with pattern yyyy-MM-dd, which
                // gives a four-digit year and a two-digit month and day joined by hyphens. The
                // other three values are passed as stored.
                callBack(
                    PropertiesTransferredToTrust(
                        viewModel.propertyName.value!!
                        , viewModel.propertyNumber.value!!
                        , viewModel.trusteeIinBin.value!!
                        , Utils.getFormattedDate(viewModel.beginDate.value!!, "yyyy-MM-dd")
                        , Utils.getFormattedDate(viewModel.endDate.value!!, "yyyy-MM-dd")
                    )
                )
                // The back press follows the callback, so the caller has the record before the
                // form is popped.
                activity?.onBackPressed()
            } else {
                Toast.makeText(context, R.string.all_field_required, Toast.LENGTH_SHORT).show()
            }
        }

        // The dialog is created before observing, so the observer always has a dialog to show or
        // hide.
        loadingDialog = LoadingDialog(requireContext())
        viewModel.isLoadingState.observe(viewLifecycleOwner){
            if(it){
                activity?.hideKeyboard()
                loadingDialog?.showLoading()
            } else {
                loadingDialog?.hideLoading(false)
            }
        }
        return binding.root
    }

}
