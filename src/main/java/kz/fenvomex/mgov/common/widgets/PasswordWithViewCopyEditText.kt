/*
 * Builds a password field with two icon buttons from a layout: one copies the current text to the
 * system clipboard, the other toggles masking. The listeners are wired in the plain init, so both
 * constructors get them. The attribute-aware path also reads text size, color and hint from the
 * PasswordWithViewEditText styleable and adds an emoji filter. The public setters and getText pass
 * through to the inner TextInputEditText.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.exceptions.EmojiExcludeFilter
import kz.fenvomex.mgov.core.extensions.spToPx

class PasswordWithViewCopyEditText : RelativeLayout {
    /**
     * These three views are set in init from ids in the inflated layout, so they must not be
     * touched before a constructor has run.
     */
    private lateinit var editText: TextInputEditText
    private lateinit var copyText: ImageView
    private lateinit var passwordShow: ImageView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    fun setText(text: String?) {
        editText.setText(text)
    }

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
        inflate(context, R.layout.custom_password_with_copy_edit_text, this)
        editText = findViewById(R.id.passwordInputText)
        copyText = findViewById(R.id.copyText)
        passwordShow = findViewById(R.id.showPassword)

        copyText.setOnClickListener {
            // Copies the field's text whether or not it is currently masked, under a fixed clip
            // label.
            val text = editText.getText()
            val clipBoard =
                ContextCompat.getSystemService(this.context, ClipboardManager::class.java) as ClipboardManager
            clipBoard.setPrimaryClip(ClipData.newPlainText("label", text))
        }

        passwordShow.setOnClickListener {
            // The masking state is read from the field itself, so a null transformation means the
            // text is visible and this tap masks it. The code sets no starting state, so the first
            // tap depends on the layout.
            if (editText.transformationMethod == null) {
                editText.transformationMethod = PasswordTransformationMethod()
            } else {
                editText.transformationMethod = null
            }
        }
    }

    private fun init(context: Context, attributeSet: AttributeSet) {
        init(context)

        // This reuses the PasswordWithViewEditText styleable: index 4 is text size, 3 text color
        // and 1 the hint.
        val attributes: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PasswordWithViewEditText)
        editText.filters = arrayOf(EmojiExcludeFilter())

        // Without the attribute, the size falls back to 17sp converted to pixels to match
        // COMPLEX_UNIT_PX.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getDimensionPixelSize(4, spToPx(editText,17f)).toFloat())

        editText.setTextColor(attributes.getColor(3, ResourcesCompat.getColor(editText.resources, R.color.colorPrimaryText, null)))

        editText.hint = attributes.getText(1)
        editText.filters = arrayOf(EmojiExcludeFilter())
        // Recycling comes after the last read, since the TypedArray must not be used afterwards.
        attributes.recycle()
    }
}
