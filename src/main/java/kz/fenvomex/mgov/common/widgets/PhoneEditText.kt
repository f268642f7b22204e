/*
 * Phone input with a fixed code label in front of an edit field and an error label below. The
 * attribute constructor styles both text views from PhoneEditText attributes and attaches a
 * MaskedTextChangedListener that formats typing with phoneMask. The plain constructor, used by
 * newInstance, only inflates and binds the views. setText puts a number without its country prefix
 * into the field, and getFormattedPhone and getFormattedPhoneWithoutPlus strip the mask back to
 * digits and prepend the prefix.
 */
package kz.fenvomex.mgov.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.Patterns
import android.util.TypedValue
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.dpToPixel
import kz.fenvomex.mgov.core.extensions.spToPx

class PhoneEditText : LinearLayout{

    private lateinit var textView: TextView
    lateinit var editText: EditText
    lateinit var errorTextView: TextView
    /**
     * Read only when the attribute constructor builds the mask listener; changing it later through
     * setPhoneMaskRegex does not rebuild that listener.
     */
    private var phoneMask: String = "([000])-[000]-[00]-[00]"
    private var inputMaskListener: MaskedTextChangedListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    val text: String
        get() = editText.text.toString()

    /**
     * Removes every "+7", then a leading 7 from an 11-character string: "77011234567" becomes
     * "7011234567", while "+77011234567" already loses its prefix in the replace step. The result
     * is a bare number for the mask to format.
     */
    fun setText(text: String) {
        var phone = text.replace("+7", "")
        if (phone.length == 11 && phone.startsWith("7")) {
            phone = phone.substring(1, phone.length)
        }
        editText.setText(phone)
    }

    val errorText: String
        get() = errorTextView.text.toString()

    fun setErrorText(text: String?) {
        errorTextView.text = text
    }

    fun setPhoneMaskRegex(mask: String) {
        phoneMask = mask
    }

    fun setTextSize(size: Float) {
        editText.textSize = size
        textView.textSize = size
    }

    fun setHintText(text: String?) {
        editText.hint = text
    }

    fun setTextColor(@ColorRes color: Int, theme: Resources.Theme? = null) {
        editText.setTextColor(ResourcesCompat.getColor(resources, color, theme))
        textView.setTextColor(ResourcesCompat.getColor(resources, color, theme))
    }

    fun setHintColor(@ColorRes color: Int, theme: Resources.Theme? = null) {
        editText.setHintTextColor(ResourcesCompat.getColor(resources, color, theme))
    }

    /**
     * The all-digit mask keeps up to twelve digits and drops the brackets and dashes of the
     * display mask, so "(701)-123-45-67" yields "7011234567" and the method returns
     * "+77011234567".
     */
    fun getFormattedPhone(): String {
        val mask = Mask("[000000000000]")
        val caretString = CaretString(editText.text.toString(), editText.text.toString().length)
        val result: Mask.Result = mask.apply(caretString, true)
        return "+7" + result.formattedText.string
    }

    /**
     * Same digit extraction as getFormattedPhone, prefixed with 7 instead of +7.
     */
    fun getFormattedPhoneWithoutPlus(): String {
        val mask = Mask("[000000000000]")
        val caretString = CaretString(editText.text.toString(), editText.text.toString().length)
        val result: Mask.Result = mask.apply(caretString, true)
        return "7" + result.formattedText.string
    }

    /**
     * Checks the text as displayed, with brackets and dashes included, against the platform phone
     * pattern.
     */
    fun isPhoneValid(): Boolean {
        return Patterns.PHONE.matcher(editText.text.toString()).matches()
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_phone_edit_text, this)
        textView = findViewById(R.id.phoneCodeText)
        editText = findViewById(R.id.phoneInputText)
        errorTextView = findViewById(R.id.phoneErrorText)
    }

    @SuppressLint("ResourceAsColor")
    private fun init(context: Context, attrs: AttributeSet) {
        init(context)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PhoneEditText)
        // Sizes are applied in pixels: the attribute at index 2 is read as a dimension, falling
        // back to 17sp converted to pixels.
        editText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(
                2, editText.spToPx(17F)
            ).toFloat()
        )
        editText.setTextColor(
            ta.getColor(
                1, ResourcesCompat.getColor(
                    editText.resources,
                    R.color.colorPrimaryText, null
                )
            )
        )
        editText.setHint("(___)-___-__-__")
        // One listener both reformats text changes and reacts to focus changes, so it is
        // registered in both roles.
        val listener = MaskedTextChangedListener(phoneMask, editText)
        inputMaskListener = listener
        editText.addTextChangedListener(listener)
        editText.onFocusChangeListener = listener
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(
                2, textView.spToPx(17F)
            ).toFloat()
        )
        textView.setTextColor(
            ta.getColor(
                1, ResourcesCompat.getColor(
                    textView.resources,
                    R.color.colorPrimaryText, null
                )
            )
        )
        // Recycled only after every attribute read; the TypedArray must not be used after this.
        ta.recycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        inputMaskListener = null
    }

    companion object {
        fun newInstance(context: Context): PhoneEditText {
            val editText = PhoneEditText(context)
            // Margins are 20dp on start, end and bottom. This path skips the attribute
            // constructor, so the result has no mask listener or hint.
            val margin = editText.dpToPixel(20)
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = margin
                marginEnd = margin
                bottomMargin = margin
            }
            editText.layoutParams = layoutParams
            return editText
        }
    }
}
