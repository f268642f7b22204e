/*
 * Custom LinearLayout that inflates a row holding a title TextView and a RadioButton; when
 * inflated from XML, the title comes from the first RadioButtonItemView attribute, while the
 * code-only constructor leaves the layout's own title.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import kz.fenvomex.mgov.R

class RadioButtonItemView : LinearLayout {
    private lateinit var title: TextView
    private lateinit var radioButton: RadioButton

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_radio_button_item_view, this)
        title = findViewById(R.id.title)
        radioButton = findViewById(R.id.radioButton)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)

        val attributeArray =
            context.obtainStyledAttributes(attrs, R.styleable.RadioButtonItemView)
        title.text = attributeArray.getText(0)

        // The TypedArray must be recycled once it has been read, and must not be read after this
        // call.
        attributeArray.recycle()
    }
}
