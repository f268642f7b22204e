/*
 * Inflates custom_title_layout into this LinearLayout and shows a single title text, set either
 * from XML or through setTitleInfoText. The attribute constructor binds titleInfo first, then
 * reads the text from the InfoCustomView styleable.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import kz.fenvomex.mgov.R

class TitleCustomView : LinearLayout {

    private lateinit var titleInfo: TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun setTitleInfoText(text: String?) {
        titleInfo.text = text
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_title_layout, this)
        titleInfo = findViewById(R.id.titleInfo)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)
        val array = context.obtainStyledAttributes(attrs, R.styleable.InfoCustomView)

        // getText returns null when the attribute is absent, which leaves the title empty.
        titleInfo.text = array.getText(0)

        array.recycle()
    }
}
