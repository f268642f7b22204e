/*
 * Wraps an edit text with one replaceable listener that receives the full text after every change,
 * plus a helper that focuses the field and requests the keyboard.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/**
 * The PIN and SMS code field: reports its whole text to the listener on every change.
 */
class PinEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Null until setOnPinEnteredListener is called, so changes before that are not reported.
     */
    private var onPinEntered: ((CharSequence) -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is passed on as an empty string, so the listener always gets a
                // value.
                onPinEntered?.invoke(s ?: "")
            }
        })
    }

    fun setOnPinEnteredListener(listener: (CharSequence) -> Unit) {
        onPinEntered = listener
    }

    /**
     * Takes the focus and opens the keyboard on this field.
     */
    fun focus() {
        requestFocus()
        // If no input method service is available this is null, and the field is then focused
        // without the keyboard.
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
