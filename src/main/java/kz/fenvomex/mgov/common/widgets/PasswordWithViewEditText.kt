/*
 * Wraps an EditText inflated from a layout and passes text, size, color and hint setters through
 * to it. Only the attribute-aware constructor styles the field, reading size, color and hint from
 * the PasswordWithViewEditText styleable and adding an emoji filter. The code sets up no masking
 * or toggle, so that behavior comes only from the layout.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.exceptions.EmojiExcludeFilter
import kz.fenvomex.mgov.core.extensions.spToPx

class PasswordWithViewEditText : RelativeLayout {
    private lateinit var editText: EditText

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    fun setText(text: String?) {
        editText.setText(text)
    }

    /**
     * The value is read as sp by EditText.textSize, whereas the attribute path below sets pixels.
     */
    fun setTextSize(size: Float) {
        editText.textSize = size
    }

    fun setHintText(text: String?) {
        editText.hint = text
    }

    fun setTextColor(@ColorRes color: Int, theme: Resources.Theme? = null) {
        editText.setTextColor(ResourcesCompat.getColor(this.resources, color, theme))
    }

    fun setHintColor(@ColorRes color: Int, theme: Resources.Theme? = null) {
        editText.setHintTextColor(ResourcesCompat.getColor(this.resources, color, theme))
    }

    fun getText(): String {
        return editText.text.toString()
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_password_with_view_edit_text, this)
        editText = findViewById(R.id.passwordInputText)
    }

    private fun init(context: Context, attributeSet: AttributeSet) {
        init(context)

        // Index 4 is text size, 3 text color and 1 the hint, and all reads must come before
        // recycle.
        val attributes: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PasswordWithViewEditText)
        editText.filters = arrayOf(EmojiExcludeFilter())

        // Without the attribute, the size falls back to 17sp converted to pixels, because
        // COMPLEX_UNIT_PX applies the number as raw pixels.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getDimensionPixelSize(4, spToPx(editText,17f)).toFloat())

        editText.setTextColor(attributes.getColor(3, ResourcesCompat.getColor(editText.resources, R.color.colorPrimaryText, null)))

        // TypedArray.getText returns null when the hint attribute is absent, which leaves the
        // field without a hint.
        editText.hint = attributes.getText(1)
        editText.filters = arrayOf(EmojiExcludeFilter())
        attributes.recycle()
    }
}
