/*
 * Shows a form for adding one vehicle entry and hands the finished entity back through callBack.
 * onCreateView builds the view model from the given countries and binds it to the layout. It then
 * wires three listeners: back navigation, a country picker that fills countryCode, and an apply
 * button that validates, calls back and closes the screen. An observer on the loading state shows
 * or hides a loading dialog.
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
import kz.fenvomex.mgov.databinding.FragmentAddVehicleEntityBinding
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddVehicleEntityViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.VehiclesInfoFragment

/**
 * The defaults let the system recreate the screen; a recreated one has no countries and no callBack.
 */
class AddVehicleEntityFragment(val countries: List<BaseDictionary> = emptyList(), val callBack: (VehiclesInfoFragment.VehicleEntity) -> Unit = {}) : BaseFragment() {

    private lateinit var binding: FragmentAddVehicleEntityBinding
    private var loadingDialog: LoadingDialog? = null
    lateinit var viewModel: AddVehicleEntityViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new view model is made on each view creation from the constructor's countries, so
        // values typed into the form are not kept when the view is rebuilt.
        viewModel = AddVehicleEntityViewModel(countries)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_vehicle_entity,
            container,
            false
        )
        // Hands the view model to the layout under binding variable id 2 and applies it at once,
        // before the view is returned.
        binding.setVariable(2, viewModel)
        binding.executePendingBindings()
        // Needed so LiveData-backed expressions in the layout refresh as the view model's values
        // change.
        binding.lifecycleOwner = this

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.countryCode.setOnClickListener {
            // Requires countriesLiveData to hold a list, since a null value throws here. The
            // chosen item's name is split on " - " and its second piece is kept, so a name "Abc -
            // XY" stores "XY".
            BaseDictionarySelectSearchDialog(requireActivity(), viewModel.countriesLiveData.value!!, -1, {
                (viewModel.countryCode as MutableLiveData<String>).value = it.name.split(" - ").get(1)
            }).show()
        }

        binding.applyButton.setOnClickListener {
            if (viewModel.isFormValid()) {
                // Every field is read with !!, so each must hold a value whenever isFormValid
                // returns true. The entity reaches callBack before the screen closes.
                callBack(VehiclesInfoFragment.VehicleEntity(
                    mark = viewModel.mark.value!!,
                    grnz = viewModel.grnz.value!!,
                    vin = viewModel.vin.value!!,
                    type = viewModel.type.value!!,
                    countryCode = viewModel.countryCode.value!!
                ))
                activity?.onBackPressed()
            } else {
                Toast.makeText(context, R.string.all_field_required, Toast.LENGTH_SHORT).show()
            }
        }

        loadingDialog = LoadingDialog(requireContext())
        // Tied to viewLifecycleOwner so the observer stops with the view. While loading, the
        // keyboard is hidden before the dialog shows.
        viewModel.isLoadingState.observe(viewLifecycleOwner) {
            if (it) {
                activity?.let { hostActivity -> hostActivity.hideKeyboard() }
                loadingDialog?.showLoading()
            } else {
                loadingDialog?.hideLoading(false)
            }
        }

        return binding.root
    }
}
