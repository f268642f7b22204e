/*
 * Selector-style row that inflates a title and a description TextView and shows either set text or
 * a hint in the hint color. Setting param rebuilds the public options list from the param's
 * payload. The XML constructor also reads title, size, color, hint and description attributes.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.spToPx
import kz.fenvomex.mgov.core.model.Label
import kz.fenvomex.mgov.core.model.Option
import kz.fenvomex.mgov.features.dynamic_services.data.Param

class BottomListButton : LinearLayout {

    private lateinit var titleText: TextView
    private lateinit var descriptorText: TextView
    private var hint: String? = null
    val options = ArrayList<Option>()

    var param: Param? = null
        set(value) {
            field = value
            options.clear()
            field?.payload?.forEach {
                options.add(Option(it.value as? String, Label("", "", it.title)))
            }
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun setText(text: String) {
        // Empty text falls back to the hint only if setHint gave one; otherwise the empty text is
        // shown in black.
        if (text.isEmpty() && hint != null) {
            titleText.text = hint
            setTextColor(R.color.colorHintText)
        } else {
            titleText.text = text
            setTextColor(R.color.black)
        }
    }

    fun setTextSize(size: Float) {
        titleText.textSize = size
    }

    fun setTextColor(@ColorRes color: Int, theme: Resources.Theme? = null) {
        titleText.setTextColor(ResourcesCompat.getColor(resources, color, theme))
    }

    fun setHint(hint: String?) {
        // Replaces whatever text is shown at once, even text set earlier.
        this.hint = hint
        titleText.text = hint
        setTextColor(R.color.colorHintText)
    }

    fun setDescription(description: String?) {
        // A null description leaves the current text and visibility unchanged; it never hides the
        // field.
        if (description != null) {
            descriptorText.text = description
            descriptorText.visibility = View.VISIBLE
        }
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_bottom_list_button, this)
        titleText = findViewById(R.id.titleText)
        descriptorText = findViewById(R.id.descriptorText)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.GeneralSelectorButton)
        titleText.text = attributes.getText(R.styleable.GeneralSelectorButton_title_bbb)
        // Size is read in pixels, defaulting to 17sp converted to pixels, and applied as a pixel
        // unit so it is not scaled twice.
        titleText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            attributes.getDimensionPixelSize(
                R.styleable.GeneralSelectorButton_titleSize,
                titleText.spToPx(17f)
            ).toFloat()
        )
        titleText.setTextColor(
            attributes.getColor(
                R.styleable.GeneralSelectorButton_titleColor,
                ResourcesCompat.getColor(resources, R.color.colorHintText, null)
            )
        )
        // This sets only the TextView's hint, not the hint field, so setText with empty text will
        // not fall back to this XML hint.
        titleText.hint = attributes.getText(R.styleable.GeneralSelectorButton_hint)
        // Shows the XML hint as text when no title is given; both may be missing, leaving the
        // title empty.
        if (titleText.text.isEmpty()) {
            titleText.text = titleText.hint
            setTextColor(R.color.colorHintText)
        }
        val description = attributes.getText(R.styleable.GeneralSelectorButton_descriptor)
        description?.let {
            if (it.isNotEmpty()) {
                descriptorText.text = it
                descriptorText.visibility = View.VISIBLE
            }
        }
        // The typed array must be recycled once all attributes are read.
        attributes.recycle()
    }
}
