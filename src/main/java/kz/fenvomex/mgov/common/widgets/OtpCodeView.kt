/*
 * Wraps one EditText as a single OTP cell. Its owner calls focusChange to attach a TextWatcher
 * with three jobs: it notifies the owner, moves a second typed character into the next cell, and
 * sends focus back to the previous cell when this one is emptied.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import kz.fenvomex.mgov.R

class OtpCodeView : LinearLayout {
    lateinit var editText: EditText

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    /**
     * Each call adds one more watcher; a second call would leave two watchers running.
     */
    fun focusChange(prevOtpCodeView: OtpCodeView?, nextOtpCodeView: OtpCodeView?, position: Int, listener: OnTextChangeListener) {

        editText.addTextChangedListener(object : TextWatcher {
            // Becomes true the first time the cell holds exactly one character; the split and
            // step-back rules below apply only after that.
            var anotherWayTouched: Boolean? = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener.textChange()
                if (!anotherWayTouched!! && s != null && s.length == 1) {
                    anotherWayTouched = true
                }
                // IF 2 SYMBOL ENTERED, THE SECOND ONE MOVES TO THE NEXT EDITTEXT
                if (anotherWayTouched!! && s != null && s.length == 2) {
                    // Example: the cell holds "4" and the user types "7", giving "47"; the cell is
                    // reset to "4", and "7" goes to the next cell, which takes focus with the
                    // cursor at its end. Resetting the text re-enters this watcher with one
                    // character, which only notifies the owner again.
                    if(nextOtpCodeView == null) {
                        editText.setText(s[0].toString())
                        editText.setSelection(editText.text.length)
                    }else{
                        val second: String = s[1].toString()
                        editText.setText(s[0].toString())
                        nextOtpCodeView.editText.setText(second);
                        nextOtpCodeView.editText.requestFocus()
                        nextOtpCodeView.editText.setSelection(nextOtpCodeView.editText.text.length);
                    }
                }
                //IF LOST VALUE
                if (anotherWayTouched!! && s != null && s.length == 0) {
                    // The first cell has no previous cell, so emptying it leaves focus where it
                    // is.
                    prevOtpCodeView?.editText?.requestFocus()
                    prevOtpCodeView?.editText?.setSelection(prevOtpCodeView.editText.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_otp_code_edit_text, this)
        editText = findViewById(R.id.codeInputText)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)

        // Index 0 of the OtpCodeView attributes supplies optional initial text.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.OtpCodeView)
        editText.setText(ta.getText(0));
        ta.recycle()
    }
}
