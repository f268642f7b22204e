/*
 * Shows a form for choosing a taxpayer category and a taxable month and year, then hands the
 * result back through the constructor callback. onCreate parses the category from a JSON string in
 * the arguments, onCreateView builds the view model from it, and onViewCreated wires the
 * listeners, so they rely on that order. Month and year come from a number-picker dialog whose
 * Done button writes into the view model's live values. Apply checks the form, copies the values
 * into the parsed category, calls the callback and navigates back.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import java.util.Calendar
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.calendar.utils.Utils
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.databinding.FragmentTaxPayerCategoryBinding
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.TaxPayerCategoryViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.TaxPayerCategoryViewModel.TaxPayerCategory

class TaxPayerCategoryFragment(val callBack: (TaxPayerCategory) -> Unit) : BaseFragment() {

    private lateinit var binding: FragmentTaxPayerCategoryBinding

    lateinit var viewModel: TaxPayerCategoryViewModel
    private lateinit var taxPayerCategory: TaxPayerCategory

    companion object {
        fun newInstance(data: Bundle?, callBack: (TaxPayerCategory) -> Unit): TaxPayerCategoryFragment {
            val fragment = TaxPayerCategoryFragment(callBack)
            fragment.arguments = data
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gson = Gson()
        // Reads the "taxPayerCategory" argument and parses it with Gson; the lateinit field must
        // be set here because onCreateView passes it to the view model.
        taxPayerCategory = gson.fromJson(arguments?.getString("taxPayerCategory"), kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.TaxPayerCategoryViewModel.TaxPayerCategory::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tax_payer_category, container, false
        )

        viewModel = TaxPayerCategoryViewModel(taxPayerCategory)
        binding.setVariable(2, viewModel)
        binding.executePendingBindings()
        binding.setLifecycleOwner(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Selecting the A button stores true and any other checked id stores false; the scroll is
        // posted so it runs after the layout has updated.
        binding.declarationTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.taxpayerCategoryA.value = checkedId == R.id.taxPayerCategoryA
            binding.nestedScrollView.post {
                binding.nestedScrollView.fullScroll(View.FOCUS_DOWN) }
        }

        binding.taxablePeriodMonth.setOnClickListener {
            // The picker spans 1 to 12 and starts on the current month; Calendar.MONTH counts from
            // zero, so a month index of 2 becomes 3. The selected number is stored in the string
            // form that Utils.getDayAsString gives, matching what the picker displays.
            showNumberPicker(getString(R.string.select_month), null, 1, 12, Calendar.getInstance().get(Calendar.MONTH)+1,
                { value -> Utils.getDayAsString(value) }
            ) {
                viewModel.taxablePeriodMonth.value = Utils.getDayAsString(it)
            }
        }

        binding.taxablePeriodYear.setOnClickListener {
            // If the current year is Y, the lower bound is Y when the category is A, Y-1 when it
            // is not, and Y when none is chosen. The range then runs up to Y+5 and the picker
            // starts at the lower bound.
            val min = if (viewModel.taxpayerCategoryA.value == true)
                Calendar.getInstance().get(Calendar.YEAR)
            else if (viewModel.taxpayerCategoryA.value == false)
                Calendar.getInstance().get(Calendar.YEAR) - 1
            else
                Calendar.getInstance().get(Calendar.YEAR)

            showNumberPicker(getString(R.string.select_year), null, minValue = min, maxValue = Calendar.getInstance().get(Calendar.YEAR) + 5, initValue = min, null) {
                viewModel.taxablePeriodYear.value = it
            }
        }

        binding.applyButton.setOnClickListener {
            // The three values are copied into the parsed object only after validation; the
            // callback then receives the view model's taxPayerCategory.
            if (viewModel.isFormValid()) {
                taxPayerCategory.taxPayerCategoryA = viewModel.taxpayerCategoryA.value
                taxPayerCategory.taxablePeriodYear = viewModel.taxablePeriodYear.value
                taxPayerCategory.taxablePeriodMonth = viewModel.taxablePeriodMonth.value
                callBack(viewModel.taxPayerCategory)
                activity?.onBackPressed()
            } else {
                Toast.makeText(context, R.string.all_field_required, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds an AlertDialog around the number_picker_dialog layout. The callback runs only on
     * Done, with the picker's current value, and Cancel just closes the dialog. The initial value
     * is applied only when it is non-null, the formatter only when one is given, and the wheel
     * does not wrap, so scrolling stops at either end. The 1990 default applies only if a caller
     * omits minValue, and both callers here pass it.
     */
    fun showNumberPicker(
        title: String?,
        message: String?,
        minValue: Int = 1990,
        maxValue: Int,
        initValue: Int?,
        formatter: NumberPicker.Formatter?,
        callback: (value: Int) -> Unit
    ) {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.number_picker_dialog, null)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setView(dialogView)
        val numberPicker = dialogView.findViewById(R.id.dialog_number_picker) as NumberPicker
        numberPicker.maxValue = maxValue
        numberPicker.minValue = minValue
        if (initValue != null) numberPicker.value = initValue

        if (formatter != null) numberPicker.formatter = formatter
        numberPicker.wrapSelectorWheel = false
        numberPicker.setOnValueChangedListener { _, _, _ ->
        }
        builder.setPositiveButton(R.string.done) { _, _ ->
            callback(numberPicker.value)
        }
        builder.setNegativeButton(R.string.cancel) { _, _ ->
        }


        val alertDialog = builder.create()
        alertDialog.show()
    }
}
