/*
 * A compound view made of a text label and a radio button, inflated from its own layout. Taps on
 * the radio go to a listener set through setViewClickListener, kept apart from the view's own
 * click listener. Both constructors inflate the same way, and the XML constructor also reads
 * initial text from the styleable attributes.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import kz.fenvomex.mgov.R

class SingleValueRadioButtonView : LinearLayout {

    private lateinit var valueTextView: TextView
    private lateinit var radioButton: RadioButton

    /**
     * Only taps on the radio button reach this listener; taps elsewhere on the view use the normal
     * View click listener.
     */
    private var viewClickListener: OnClickListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun setText(text: String) {
        this.valueTextView.text = text
    }

    fun setChecked(isChecked: Boolean) {
        this.radioButton.isChecked = isChecked
    }

    fun setViewClickListener(clickListener: OnClickListener?) {
        this.viewClickListener = clickListener
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_single_value_radio_button_view, this)
        valueTextView = findViewById(R.id.value1)
        radioButton = findViewById(R.id.radioButton)
        // The listener is read at click time, so one set after inflation still takes effect.
        radioButton.setOnClickListener { viewClickListener?.onClick(it) }
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // Inflation runs first so that valueTextView exists before the styled text is assigned.
        init(context)
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.SingleValueRadioButtonView
        )
        // first attribute of the styleable holds the initial text
        valueTextView.text = array.getText(0)
        // The TypedArray is released after its single value has been read.
        array.recycle()
    }
}
