/*
 * Wraps an inner TextInputLayout and TextInputEditText, inflated from select_item_view inside this
 * TextInputLayout. Hint, text and click handling go to those inner views rather than to the outer
 * layout. The attribute constructor applies the hint, initial text and text colour from XML, with
 * black as the default colour.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kz.fenvomex.mgov.R

class SelectItemView : TextInputLayout {

    lateinit var textInputLayout: TextInputLayout
    private lateinit var textInputEditText: TextInputEditText

    /**
     * No attributes are applied here, so hint, text and colour stay as the inflated layout defines
     * them.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.select_item_view, this)
        textInputLayout = findViewById(R.id.text_input_layout)
        textInputEditText = findViewById(R.id.text_input_edit_text)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)
        // The typed array is recycled at the end, so every attribute must be read before that
        // line.
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SelectItemView)
        textInputLayout.hint = styledAttrs.getText(R.styleable.SelectItemView_hintForEdit)
        textInputEditText.setText(styledAttrs.getText(R.styleable.SelectItemView_textForEdit))
        textInputEditText.setTextColor(
            styledAttrs.getColor(
                R.styleable.SelectItemView_textColor,
                ContextCompat.getColor(this.context, android.R.color.black)
            )
        )
        styledAttrs.recycle()
    }

    /**
     * Targets the inner layout, not this outer TextInputLayout.
     */
    fun setHint(text: String?) {
        textInputLayout.hint = text
    }

    fun setText(text: String?) {
        textInputEditText.setText(text)
    }

    /**
     * Clicks are routed to the inner edit text, so a listener set here fires when the field itself
     * is tapped.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        textInputEditText.setOnClickListener(listener)
    }
}
