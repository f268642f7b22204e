/*
 * Title-and-text view inflated from custom_detail_view. When it is built in code, it is filled
 * through the setters. When it is built from XML, it also reads the DetailCustomView styleable
 * attributes into the two texts. The factory maps a Detail's label and description onto the title
 * and detail text, and null values become empty strings.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.dynamic_services.data.Detail

class DetailCustomView : LinearLayout {

    private lateinit var detailTitleText: TextView
    private lateinit var detailText: TextView

    constructor(context: Context?): super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet): super(context, attrs) {
        init(context, attrs)
    }

    fun setDetailTitleText(text: String?) {
        detailTitleText.text = text ?: ""
    }

    fun setDetailText(text: String?) {
        detailText.text = text ?: ""
    }

    private fun init(context: Context?) {
        inflate(context, R.layout.custom_detail_view, this)
        detailTitleText = findViewById(R.id.detailTitle)
        detailText = findViewById(R.id.detailText)
    }

    private fun init(context: Context?, attrs: AttributeSet) {
        init(context)
        // Attributes are read after init so that both TextViews exist before the attribute text is
        // written into them.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.DetailCustomView)
        // Styleable indices: 1 holds the title, 0 holds the detail text
        detailTitleText.text = typedArray?.getText(1)
        detailText.text = typedArray?.getText(0)

        // Recycling returns the TypedArray to the shared pool, so it must not be read after this
        // point.
        typedArray?.recycle()
    }

    companion object {
        fun newInstance(context: Context, detail: Detail): DetailCustomView {
            return DetailCustomView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                // getText runs only on a non-null label or description. A missing one reaches the
                // setter as null and is shown as an empty string.
                setDetailTitleText(detail.label?.getText())
                setDetailText(detail.description?.getText())
            }
        }
    }
}
