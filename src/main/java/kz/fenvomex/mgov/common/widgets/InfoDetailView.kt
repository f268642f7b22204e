/*
 * Shows an element's description text in one TextView inflated from custom_info_detail_layout.
 * Either constructor inflates the layout and binds descInfo. The XML constructor then seeds the
 * text from the styled attribute. setElement later replaces it with the element's description, or
 * with an empty string when there is none.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.dynamic_services.data.Element

class InfoDetailView : LinearLayout {

    private lateinit var descInfo: TextView

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun setElement(element: Element) {
        // A missing description and a null getText() result both end up as empty text.
        setDetailInfoText(element.description?.getText())
    }

    private fun setDetailInfoText(detailText: String?) {
        descInfo.text = detailText ?: ""
    }

    private fun init(context: Context?) {
        View.inflate(context, R.layout.custom_info_detail_layout, this)
        descInfo = findViewById(R.id.descInfo)
    }

    private fun init(context: Context?, attrs: AttributeSet) {
        init(context)
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.InfoDetailCustomView)
        descInfo.text = typedArray?.getText(0)
        typedArray?.recycle()
    }
}
