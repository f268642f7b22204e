/*
 * Wraps one inflated email field and exposes its raw text and a validity check through
 * EmailValidator. Construction inflates the layout first, then sets the field's size, colour and
 * hint.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.spToPx
import kz.fenvomex.mgov.features.eds.helpers.EmailValidator

class EmailRegistrationView : LinearLayout {
    private lateinit var editText: EditText

    constructor(context: Context) : super(context) {
        // Passing null attrs means no XML values are read, so the size and colour fall back to the
        // defaults given below.
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.email_register_view, this)
        editText = findViewById(R.id.email_registration_edit_text)
    }

    fun getText(): String{
        return editText.text.toString()
    }

    /**
     * Validates the current text on every call; nothing is cached.
     */
    fun isValidEmail(): Boolean{
        return EmailValidator.isEmailValid(editText.text.toString())
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        init(context)
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.EmailEditTextRegister)
        // Styleable index 2 gives the text size (default 17sp) and index 1 the colour.
        editText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            typedArray.getDimensionPixelSize(
                2,
                spToPx(editText, 17f)
            ).toFloat()
        )
        // The hint is a fixed string and is not taken from attributes.
        editText.hint = "Электронная почта"
        editText.setTextColor(
            typedArray.getColor(
                1,
                ResourcesCompat.getColor(editText.resources, R.color.colorPrimaryText, null)
            )
        )
        typedArray.recycle()
    }
}
