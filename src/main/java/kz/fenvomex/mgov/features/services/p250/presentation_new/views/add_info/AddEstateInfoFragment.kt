/*
 * Shows a form for one property record, built around an AddEstateInfoViewModel that is created
 * from the passed countries and bound to the layout. Tapping the country field opens a searchable
 * picker whose choice is written back into the view model's country code. The apply button checks
 * isFormValid, hands an EstateInfo built from the view model's values to callBack and navigates
 * back; an invalid form only shows a toast. The view model's loading flag drives a LoadingDialog
 * and hides the keyboard while loading.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseDictionarySelectSearchDialog
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.databinding.FragmentAddEstateInfoBinding
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddEstateInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.EstateInfoFragment

/**
 * Form for one property record. Collected fields go to callBack and the screen then closes.
 * The defaults let the system recreate the screen; a recreated one has no countries and no callBack.
 */
class AddEstateInfoFragment (val countries: List<BaseDictionary> = emptyList(), val callBack: (EstateInfoFragment.EstateInfo) -> Unit = {}) : BaseFragment(){
    private lateinit var binding: FragmentAddEstateInfoBinding
    private var loadingDialog: LoadingDialog? = null
    lateinit var viewModel: AddEstateInfoViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A new view model is built on every onCreateView, so values typed before the view is
        // recreated are not carried over.
        viewModel= AddEstateInfoViewModel(countries)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_estate_info, container, false)
        binding.setVariable(2,viewModel)
        binding.executePendingBindings()
        // Needed so LiveData used in the layout's binding expressions keeps updating the views.
        binding.lifecycleOwner = this

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.countryCode.setOnClickListener {
            // The non-null assertion throws if countriesLiveData has no value, and a name without
            // " - " makes index 1 throw; the cast assumes countryCode is really a MutableLiveData.
            BaseDictionarySelectSearchDialog(requireActivity(),
                viewModel.countriesLiveData.value!!,
                -1,
                // country names come as "<name> - <code>", only the code is kept
                callBack = { (viewModel.countryCode as MutableLiveData<String>).value = it.name.split(" - ")[1] }
            ).show()
        }


        binding.applyButton.setOnClickListener {
            if(viewModel.isFormValid()){
                // The non-null assertions on address and cadastral number rely on isFormValid
                // having passed; type and country code may still be null.
                val  realEstateAddress = viewModel.realEstateAddress.value!!
                val  cadastralNumber = viewModel.cadastralNumber.value!!
                val  type = viewModel.type.value
                val  countryCode = viewModel.countryCode.value
                // callBack runs before navigating back; on a recreated screen it is the empty
                // default, so the record is dropped.
                callBack(EstateInfoFragment.EstateInfo(realEstateAddress,cadastralNumber,type,countryCode))
                activity?.onBackPressed()
            }else{
                Toast.makeText(context,R.string.all_field_required,Toast.LENGTH_SHORT).show()
            }
        }

        binding.realEstateAddress.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // The raw text type leaves out a multi-line flag, so the keyboard offers the Done
            // action set just above.
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }

        loadingDialog = LoadingDialog(requireContext())
        // Observed with viewLifecycleOwner so the observer is removed when this view is destroyed.
        viewModel.isLoadingState.observe(viewLifecycleOwner) {
            if (it) {
                activity?.hideKeyboard()
                loadingDialog?.showLoading()
            } else
                loadingDialog?.hideLoading(false)
        }

        return binding.root
    }
}
