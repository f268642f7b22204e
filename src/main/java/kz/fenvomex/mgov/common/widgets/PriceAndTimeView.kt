/*
 * Custom LinearLayout wrapping one inflated title TextView; from XML its text comes from the first
 * InfoCustomView attribute, and setTitleInfoText can replace it later.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import kz.fenvomex.mgov.R

class PriceAndTimeView : LinearLayout {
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
        inflate(context, R.layout.custom_price_time_layout, this)
        titleInfo = findViewById(R.id.titleInfo)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // Inflation must come first so titleInfo is bound before the attribute text is written to
        // it; otherwise the lateinit access throws.
        init(context)
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.InfoCustomView)
        titleInfo.text = attributeArray.getText(0)
        attributeArray.recycle()
    }
}
