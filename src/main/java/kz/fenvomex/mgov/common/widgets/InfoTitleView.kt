/*
 * Shows an element's label text in one TextView inflated from custom_title_info_layout.
 * Construction inflates the layout and binds titleInfo, and the XML constructor seeds it from the
 * InfoCustomView styled attribute. setElement overwrites it with the label, falling back to empty
 * text.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.dynamic_services.data.Element

class InfoTitleView : LinearLayout {

    private lateinit var titleInfo: TextView

    constructor(context: Context?) : super(context) {
        init(context)
    }

    fun setElement(element: Element) {
        setTitleInfoText(element.label?.text)
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun setTitleInfoText(text: String?) {
        titleInfo.text = text ?: ""
    }

    private fun init(context: Context?) {
        View.inflate(context, R.layout.custom_title_info_layout, this)
        titleInfo = findViewById(R.id.titleInfo)
    }

    /**
     * The base init must run first so titleInfo is assigned before the attribute value is written
     * to it.
     */
    private fun init(context: Context?, attrs: AttributeSet) {
        init(context)
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.InfoCustomView)
        titleInfo.text = typedArray?.getText(0)
        typedArray?.recycle()
    }
}
