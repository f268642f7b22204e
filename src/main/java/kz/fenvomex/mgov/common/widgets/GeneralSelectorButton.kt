/*
 * Selector-style button that shows a title line and an optional descriptor line, inflated from
 * custom_digital_sign_button. Given empty text, setText shows the runtime hint from setHint in
 * hint color; otherwise it shows the text in black. The XML constructor applies the styled text,
 * size, color, hint and descriptor, and the context-only constructor keeps the layout's defaults.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.spToPx

class GeneralSelectorButton : LinearLayout {

    /**
     * Runtime hint that only setText uses; it is separate from titleText.hint, which comes from
     * XML attributes.
     */
    private var hint: String? = null
    private lateinit var descriptorText: TextView
    lateinit var titleText: TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun setText(text: String) {
        // Empty text with no hint falls to the else branch and leaves an empty title in black.
        if (text.isEmpty() && hint != null) {
            titleText.text = hint
            setTextColor(R.color.colorHintText)
        } else {
            titleText.text = text
            setTextColor(R.color.black)
        }

    }

    fun getText(): String {
        return titleText.text.toString()
    }

    fun setTextSize(size: Float) {
        titleText.textSize = size
    }

    /**
     * color is a color resource ID that is resolved here, not a packed color value.
     */
    fun setTextColor(color: Int, theme: Resources.Theme? = null) {
        titleText.setTextColor(ResourcesCompat.getColor(resources, color, theme))
    }

    fun setHint(hint: String) {
        this.hint = hint
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_digital_sign_button, this)
        titleText = this.findViewById(R.id.titleText)
        descriptorText = this.findViewById(R.id.descriptorText)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GeneralSelectorButton)

        titleText.text = typedArray.getText(R.styleable.GeneralSelectorButton_buttonText)
        // Uses the pixel size from the attribute, or 17sp converted to pixels, and applies it as
        // raw pixels.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.GeneralSelectorButton_buttonTextSize, titleText.spToPx(17f)).toFloat())
        titleText.setTextColor(typedArray.getColor(R.styleable.GeneralSelectorButton_buttonTextColor, ResourcesCompat.getColor(titleText.resources, R.color.colorHintText, null)))
        titleText.hint = typedArray.getText(R.styleable.GeneralSelectorButton_buttonTextHint)
        // Empty XML text is replaced by the XML hint, shown in hint color.
        if (titleText.text.isEmpty()) {
            titleText.text = titleText.hint
            setTextColor(R.color.colorHintText)
        }

        // This local shadows the field, hence this.descriptorText below. The descriptor is shown
        // only for non-empty text; otherwise the layout's own visibility stands.
        val descriptorText = typedArray.getText(R.styleable.GeneralSelectorButton_buttonDescriptorText)
        if (!descriptorText.isNullOrEmpty()) {
            this.descriptorText.text = descriptorText
            this.descriptorText.visibility = VISIBLE
        }

        typedArray.recycle()
    }
}
