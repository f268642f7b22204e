/*
 * Wraps an EditText inflated from a layout as a password field, and its public setters and getText
 * pass straight through to that inner field. The attribute-aware constructor masks the input and
 * installs an emoji filter. It also reads text size, color, hint and an eye-icon flag from the
 * PasswordEditText styleable, while the plain constructor only inflates. When the flag is on, a
 * touch listener watches for finger releases over the right-hand icon and flips masking on each
 * one, keeping its own tap count.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.exceptions.EmojiExcludeFilter
import kz.fenvomex.mgov.core.extensions.spToPx

class PasswordEditText : FrameLayout {
    /**
     * Assigned in init right after inflation, so every public method relies on a constructor
     * having already run init.
     */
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
     * EditText.textSize treats this value as sp, unlike the pixel value the attribute path passes
     * with COMPLEX_UNIT_PX.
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
        inflate(context, R.layout.custom_password_edit_text, this)
        editText = findViewById(R.id.passwordInputText)
    }

    private fun init(context: Context, attributeSet: AttributeSet) {
        init(context)

        // Values are read by index: 3 is text size, 2 text color, 0 the eye flag and 1 the hint.
        // The array may only be read until recycle at the end.
        val attributes: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PasswordEditText)
        editText.transformationMethod = PasswordTransformationMethod.getInstance()
        editText.filters = arrayOf(EmojiExcludeFilter())

        // The fallback is 17sp converted to pixels, because COMPLEX_UNIT_PX takes the number as
        // raw pixels.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getDimensionPixelSize(3, spToPx(editText,17f)).toFloat())

        editText.setTextColor(attributes.getColor(2, ResourcesCompat.getColor(editText.resources, R.color.colorPrimaryText, null)))

        //display or do not display the icon for viewing the password
        val viewPass: Boolean = attributes.getBoolean(0, true)
        // The flag defaults to true, so the icon and toggle are installed unless the attribute is
        // set to false.
        if(viewPass) {
            editText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(editText.context, R.drawable.ic_eye_viewed),
                null
            )
            editText.setOnTouchListener(object : View.OnTouchListener {
                // An even count before a tap unmasks and an odd count masks again, so starting
                // from the masked state set above, the first tap reveals the text.
                var switcher: Int = 0

                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    if (event != null && event.action == MotionEvent.ACTION_UP) {
                        // Slot 2 is the right drawable set just above. For example, with width 600
                        // and icon width 48, releases at x of 552 or more count as icon taps.
                        if (event.x >=
                            (editText.width - editText.compoundDrawables[2].bounds.width())
                        ) {
                            if (switcher % 2 != 0) {
                                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                            } else {
                                editText.transformationMethod = null
                            }
                            // The increment comes after the switch so the next tap takes the other
                            // branch, and returning true keeps this release from reaching the
                            // EditText.
                            switcher++
                            return true
                        }
                    }
                    // Other events and releases left of the icon return false, so the field
                    // handles them as usual.
                    return false
                }
            })
        }
        editText.hint = attributes.getText(1)
        editText.filters = arrayOf(EmojiExcludeFilter())
        attributes.recycle()
    }
}
