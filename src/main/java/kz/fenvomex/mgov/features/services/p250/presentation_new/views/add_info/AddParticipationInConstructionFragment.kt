/*
 * Builds a form screen where the user enters a developer's details for participation in
 * construction and hands the finished entry to the caller. The view model is created from the
 * country and currency lists passed in and bound to the inflated layout. Dictionary dialogs write
 * the chosen code into view model fields. The apply button reads those fields into a
 * ParticipationInConstruction, passes it to callBack and then navigates back. A loading observer
 * shows or hides a LoadingDialog while the view model reports work in progress.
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
import kz.fenvomex.mgov.core.utils.MinMaxFilter
import kz.fenvomex.mgov.databinding.FragmentAddParticipationInConstructionBinding
import kz.fenvomex.mgov.features.services.p250.data.ParticipationInConstruction
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInConstructionViewModel

/**
 * The dictionaries and the callback are held only as constructor properties of this instance.
 */
class AddParticipationInConstructionFragment(
    val countries: List<BaseDictionary>,
    val currencies: List<BaseDictionary>,
    val callBack: (ParticipationInConstruction) -> Unit,
) : BaseFragment() {

    private var loadingDialog: LoadingDialog? = null
    private lateinit var binding: FragmentAddParticipationInConstructionBinding
    lateinit var viewModel: AddParticipationInConstructionViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Created anew on each view creation and before the binding, because the layout and every
        // listener below read this instance.
        viewModel = AddParticipationInConstructionViewModel(countries, currencies)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_participation_in_construction,
            container, false
        )
        binding.setVariable(2, viewModel)
        // Applies the bound values at once, so the layout shows the view model's current state
        // before the root is returned.
        binding.executePendingBindings()
        // Lets bound LiveData fields keep updating the layout while this fragment is alive.
        binding.lifecycleOwner = this

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.developerRegCountry.setOnClickListener {
            // The chosen item's name is split on " - " and its second piece is stored, so a name
            // "A - B" stores "B"; the currency picker below does the same.
            BaseDictionarySelectSearchDialog(requireActivity(), viewModel.countriesLiveData.value!!, -1) { it ->
                viewModel.developerRegCountry.value = (it.name.split(" - ")[1])
            }.show()
        }

        binding.currencyCode.setOnClickListener {
            BaseDictionarySelectSearchDialog(requireActivity(), viewModel.currenciesLiveData.value!!, -1) { it ->
                viewModel.currencyCode.value = it.name.split(" - ")[1]
            }.show()
        }

        // The proportion field is limited to 0 to 100, and the listener shows a toast when input
        // falls outside that range.
        binding.participationProportionSize.filters =
            arrayOf(MinMaxFilter(0, 100, MinMaxFilter.OnOutOfRangeListener {
                Toast.makeText(
                    context,
                    getString(R.string.value_of_between_0_and_100),
                    Toast.LENGTH_SHORT
                ).show()
            }))

        binding.applyButton.setOnClickListener {
            // Fields are read only after isFormValid passes; the amount text is parsed to an Int,
            // so "1500" becomes 1500.
            if (viewModel.isFormValid()) {
                val participationInConstruction = ParticipationInConstruction(
                    viewModel.developerName.value!!,
                    viewModel.developerIdNumber.value!!,
                    viewModel.currencyCode.value!!,
                    viewModel.developerRegCountry.value!!,
                    viewModel.address.value!!,
                    viewModel.amount.value?.toIntOrNull()!!
                )
                // The caller receives the entry first, and only then is the screen closed by back
                // navigation.
                callBack.invoke(participationInConstruction)
                activity?.onBackPressed()
            } else {
                Toast.makeText(context, R.string.all_field_required, Toast.LENGTH_SHORT).show()
            }
        }

        loadingDialog = LoadingDialog(requireContext())
        // Tied to viewLifecycleOwner so the observer goes away with the view; true hides the
        // keyboard and shows the dialog, false hides it.
        viewModel.isLoadingState.observe(viewLifecycleOwner) {
            if (it) {
                activity?.let { it1 -> hideKeyboard(it1) }
                loadingDialog?.showLoading()
            } else {
                loadingDialog?.hideLoading(false)
            }
        }
        return binding.root
    }


}
