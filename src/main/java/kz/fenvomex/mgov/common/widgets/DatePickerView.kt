/*
 * Wrapper that inflates date_picker_view and exposes its GeneralSelectorButton as datePickerButton
 * for callers to configure. The factory gives it full width and content height. Only a code
 * constructor exists, so the view is built programmatically.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.widget.LinearLayout
import kz.fenvomex.mgov.R

class DatePickerView : LinearLayout {

    lateinit var datePickerButton: GeneralSelectorButton

    constructor(context: Context?) : super(context) {
        init(context)
    }

    private fun init(context: Context?) {
        inflate(context, R.layout.date_picker_view, this)
        // findViewById is generic, so the field type selects GeneralSelectorButton, and a
        // different view under this id fails at runtime.
        datePickerButton = findViewById(R.id.datepickerbutton)
    }

    companion object {

        fun newInstance(context: Context): DatePickerView {
            return DatePickerView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
}
