/*
 * Vertical layout that inflates a title view and a text view, fills them from XML attributes, and
 * then lets them be changed either as plain strings or through TextContainer objects that style
 * the view themselves.
 */
package kz.valrinix.aitupay.common.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import kz.valrinix.aitupay.common.uikit.actions.TextContainer
import kz.valrinix.aitupay.mapper.common.uikit.R
import kz.valrinix.aitupay.mapper.common.uikit.databinding.WidgetTitledTextTopBinding

class TitledTextView : LinearLayout {

    private val binding: WidgetTitledTextTopBinding

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Passing this as root attaches the inflated children directly to this layout.
        binding = WidgetTitledTextTopBinding.inflate(LayoutInflater.from(context), this)

        val text: String?
        val title: String?
        if (attrs == null) {
            title = ""
            text = ""
        } else {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitledTextView)
            // getString returns null when the attribute is missing, and the TextView then shows
            // empty text.
            title = typedArray.getString(R.styleable.TitledTextView_title)
            text = typedArray.getString(R.styleable.TitledTextView_text)
            typedArray.recycle()
        }

        // Children stack in the order the inflated layout defines them.
        orientation = VERTICAL

        binding.textView.text = text
        binding.titleView.text = title
    }

    fun setText(textContainer: TextContainer) {
        textContainer.applyTo(binding.textView)
    }

    fun setTitle(textContainer: TextContainer) {
        textContainer.applyTo(binding.titleView)
    }

    /**
     * Reading converts the CharSequence to a String, so any spans applied by a TextContainer are
     * lost. Setting replaces them with plain text.
     */
    var text: String
        get() = binding.textView.text.toString()
        set(value) {
            binding.textView.text = value
        }

    var title: String
        get() = binding.titleView.text.toString()
        set(value) {
            binding.titleView.text = value
        }

}
