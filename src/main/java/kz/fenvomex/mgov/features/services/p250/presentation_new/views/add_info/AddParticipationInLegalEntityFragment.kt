/*
 * Builds a form screen that collects one participation-in-legal-entity record and hands it back
 * through the constructor's callBack. onCreateView creates the view model from the country list
 * passed in and binds it into the inflated layout. It then wires the toolbar, the country picker,
 * a 0–100 filter on the proportion field and the apply button. Picking a country writes into
 * legalEntityRegCountry. Apply builds a ParticipationInLegalEntity from the four view-model values
 * only after isFormValid() passes, then navigates back, while isLoadingState toggles a
 * LoadingDialog.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info

import android.os.Bundle
import android.text.InputFilter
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
import kz.fenvomex.mgov.core.utils.MinMaxFilter
import kz.fenvomex.mgov.databinding.FragmentAddParticipationInlegalEntityBinding
import kz.fenvomex.mgov.features.services.p250.data.ParticipationInLegalEntity
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInLegalEntityViewModel

class AddParticipationInLegalEntityFragment(
    val countries: List<BaseDictionary>
    , val callBack: ((ParticipationInLegalEntity) -> Unit)
) : BaseFragment() {

    /**
     * Public and lateinit; it is assigned only in onCreateView, so reading it before the view is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddParticipationInLegalEntityViewModel
    private lateinit var binding: FragmentAddParticipationInlegalEntityBinding
    private var loadingDialog: LoadingDialog? = null

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = AddParticipationInLegalEntityViewModel(countries)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_participation_inlegal_entity, container, false)

        // The view model is set and pending bindings are executed at once, so the layout's
        // expressions already see it when the view is returned.
        binding.setVariable(2, viewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = this

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.countryCode.setOnClickListener {
            // The picker lists whatever countriesLiveData holds at click time, and the choice is
            // written back into the view model rather than the view.
            BaseDictionarySelectSearchDialog(requireActivity(), viewModel.countriesLiveData.value!!, -1){
                // Dictionary names look like "<code> - <country>"; keep the country part
                viewModel.legalEntityRegCountry.value = it.name.split(" - ")[1]
            }.show()
        }
        // Assigning the filters array replaces any filters the field had. This filter gets bounds
        // 0 and 100, and its out-of-range callback shows a short toast.
        binding.participationProportionSize.filters = arrayOf<InputFilter>(MinMaxFilter(0,100, object : MinMaxFilter.OnOutOfRangeListener{
            override fun onOutOfRange() {
                Toast.makeText(context, getString(R.string.value_of_between_0_and_100), Toast.LENGTH_SHORT).show()
            }
        }))
        binding.applyButton.setOnClickListener {
            if (viewModel.isFormValid()) {
                // The callback receives the fields in constructor order: country, id number, name,
                // then the proportion converted with toInt(). It runs before the back press, so
                // the caller has the record before this screen closes.
                callBack(
                    ParticipationInLegalEntity(
                        viewModel.legalEntityRegCountry.value!!
                        , viewModel.legalEntityIdNumber.value!!
                        , viewModel.legalEntityName.value!!
                        , viewModel.participationProportionSize.value?.toInt()!!
                    )
                )
                activity?.onBackPressed()
            } else {
                Toast.makeText(context, R.string.all_field_required, Toast.LENGTH_SHORT).show()
            }
        }

        // The dialog is created before the observer is registered, so the first isLoadingState
        // emission already finds it.
        loadingDialog = LoadingDialog(requireContext())
        viewModel.isLoadingState.observe(viewLifecycleOwner){
            if(it){
                // The keyboard is hidden before the loading dialog appears over the form.
                activity?.hideKeyboard()
                loadingDialog?.showLoading()
            } else {
                loadingDialog?.hideLoading(false)
            }
        }
        return binding.root
    }

}
