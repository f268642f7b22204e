/*
 * Shows a form for one intellectual-property record (object type, patent number, country code and
 * registration date), whose values live in a view model built from the supplied country list.
 * Tapping the country field opens a searchable dictionary dialog, and tapping the date field opens
 * a date picker; each writes its result into the view model's LiveData. On apply, if the view
 * model reports the form valid, the values are packed into an IntellectualProperties, passed to
 * the callback, and the screen goes back; otherwise a toast asks for all fields. A loading dialog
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
import kz.fenvomex.mgov.common.calendar.utils.Utils
import kz.fenvomex.mgov.common.presentation.base.BaseDictionarySelectSearchDialog
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.databinding.FragmentAddIntellectualPropertiesBinding
import kz.fenvomex.mgov.features.services.p2019.presentation.secondstep.DatePickerFragment
import kz.fenvomex.mgov.features.services.p250.data.IntellectualProperties
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddIntellectualPropertiesViewModel

/**
 * The caller supplies both the country dictionary shown in the picker and the callback that
 * receives the finished record.
 */
class AddIntellectualPropertiesFragment(
    val countries: List<BaseDictionary>,
    val callBack: (IntellectualProperties) -> Unit
) : BaseFragment() {

    private lateinit var binding: FragmentAddIntellectualPropertiesBinding
    private var loadingDialog: LoadingDialog? = null

    lateinit var viewModel: AddIntellectualPropertiesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new view model is made on each onCreateView, so form values are tied to this view
        // instance.
        viewModel = AddIntellectualPropertiesViewModel(countries)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_intellectual_properties,
            container,
            false
        )
        // Binding variable id of the view model
        binding.setVariable(2, viewModel)
        binding.executePendingBindings()
        // With a lifecycle owner set, layout expressions bound to the view model's LiveData
        // refresh when those values change.
        binding.lifecycleOwner = this

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // The code after the first " - " is kept, so an entry named "Kazakhstan - KZ" stores "KZ".
        binding.countryCode.setOnClickListener {
            BaseDictionarySelectSearchDialog(
                activity = requireActivity(),
                data = viewModel.countriesLiveData.value!!,
                type = -1,
                callback = {
                    // The dictionary name has the form "<name> - <code>"
                    (viewModel.countryCode as MutableLiveData<String>).value = it.name.split(" - ")[1]
                }
            ).show()
        }

        binding.regDate.setOnClickListener {
            // The picked time is stored raw and only turned into text when the record is built.
            val dialogFragment = DatePickerFragment { timeLong ->
                viewModel.regDate.value = timeLong
            }
            activity?.supportFragmentManager
                ?.let { dialogFragment.show(it, "datePicker") }
        }

        binding.applyButton.setOnClickListener {
            if (viewModel.isFormValid()) {
                // regDate goes from the stored time value to a "yyyy-MM-dd" string here, while the
                // other fields are copied as they are.
                callBack(
                    IntellectualProperties(
                        objectType = viewModel.objectType.value!!,
                        patentNumber = viewModel.patentNumber.value!!,
                        countryCode = viewModel.countryCode.value!!,
                        regDate = Utils.getFormattedDate(viewModel.regDate.value!!, "yyyy-MM-dd")
                    )
                )
                // The callback runs first, so the caller already has the record when this screen
                // is left.
                activity?.onBackPressed()
            } else {
                Toast.makeText(context, R.string.all_field_required, Toast.LENGTH_SHORT).show()
            }
        }

        // Инициализация loadingDialog
        loadingDialog = LoadingDialog(requireContext())

        // Применение наблюдения
        viewModel.isLoadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // Скрыть клавиатуру и показать индикатор загрузки
                activity?.hideKeyboard()
                loadingDialog?.showLoading()
            } else {
                // Скрыть индикатор загрузки
                loadingDialog?.hideLoading(false)
            }
        }

        return binding.root
    }

}
