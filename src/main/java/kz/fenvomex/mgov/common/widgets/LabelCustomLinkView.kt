/*
 * A title, value and link row whose three TextViews come from custom_label_link_layout. titleText
 * and valueText read and write the first two as plain strings, while the link text is set only
 * from XML attributes. In the XML constructor the styled attributes also set the value's size and
 * colour, each with a fallback when the attribute is missing.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.spToPx

class LabelCustomLinkView : LinearLayout {

    private lateinit var titleView: TextView
    private lateinit var valueView: TextView
    private lateinit var link: TextView

    var titleText: String
        get() {
            return titleView.text.toString()
        }
        set(value) {
            titleView.text = value
        }

    var valueText: String
        get() {
            return valueView.text.toString()
        }
        set(value) {
            valueView.text = value
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.custom_label_link_layout, this)

        titleView = findViewById(R.id.title)
        valueView = findViewById(R.id.value)
        link = findViewById(R.id.link)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelCustomLinkView)

        // Attribute indices are 1 for the title, 2 for the value and 0 for the link.
        titleView.text = typedArray.getText(1)
        valueView.text = typedArray.getText(2)
        link.text = typedArray.getText(0)
        // Index 4 gives a pixel size and falls back to spToPx(17f); COMPLEX_UNIT_PX keeps the
        // already converted pixels from being scaled again.
        valueView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            typedArray.getDimensionPixelSize(
                4,
                valueView.spToPx(17f)
            ).toFloat()
        )
        // Index 3 gives the colour, defaulting to colorPrimaryText resolved with no theme.
        valueView.setTextColor(
            typedArray.getColor(
                3,
                ResourcesCompat.getColor(
                    valueView.resources,
                    R.color.colorPrimaryText,
                    null
                )
            )
        )
        // Recycle only after the last read, because the array must not be used afterwards.
        typedArray.recycle()
    }
}
