/*
 * Inflates a layout with two text views into this LinearLayout. When the view is built from XML,
 * it fills them from the ExtendedRadioButtonView styleable; when it is built in code, both keep
 * the layout's text.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import kz.fenvomex.mgov.R

class ExtendedRadioButtonView : LinearLayout {
    private lateinit var titleView: TextView
    private lateinit var valueView: TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_extended_radio_button_view, this)
        titleView = findViewById(R.id.title1)
        valueView = findViewById(R.id.value1)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)
        // Index 0 goes to the title and index 1 to the value. A missing attribute sets null text.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ExtendedRadioButtonView)
        titleView.text = array.getText(0)
        valueView.text = array.getText(1)
        array.recycle()

    }

}
