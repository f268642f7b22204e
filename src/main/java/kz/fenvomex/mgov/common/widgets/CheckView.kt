/*
 * Compound row inflated from custom_check_view, holding a title, an optional description, a radio
 * button that carries the selected state, and a divider line. Both constructors run init, which
 * inflates the layout and looks up the children, and every setter depends on those lateinit
 * fields. startDate, endDate and iin are holders that this class stores but never reads. The
 * factory sizes the row to full width and content height with LinearLayout params.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import kz.fenvomex.mgov.R

class CheckView : LinearLayout {

    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var radio: RadioButton
    private lateinit var line: View
    var startDate: String? = null
    var endDate: String? = null
    var iin: String? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    fun setTitle(title: String?) {
        // A null title clears the text instead of leaving the previous value on screen.
        this.title.text = title ?: ""
    }

    fun setDescription(description: String?) {
        this.description.apply {
            // A null description hides the view with GONE so it takes no space. The old text stays
            // set but is not shown.
            if (description != null) {
                visibility = VISIBLE
                text = description
            } else {
                visibility = GONE
            }
        }
    }

    fun setChecked(isChecked: Boolean) {
        radio.isChecked = isChecked
    }

    fun isChecked(): Boolean {
        // The checked state lives only in the radio button, and CheckView keeps no copy of it.
        return radio.isChecked()
    }

    fun isVisibleLine(isVisibleLine: Boolean) {
        if (isVisibleLine) {
            line.visibility = VISIBLE
        } else {
            line.visibility = GONE
        }
    }

    private fun init(context: Context) {
        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById calls below search them.
        inflate(context, R.layout.custom_check_view, this)
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)
        radio = findViewById(R.id.radio)
        line = findViewById(R.id.line)
    }

    companion object {
        fun newInstance(context: Context): CheckView {
            return CheckView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
}
