/*
 * A vertical, centered error block with a message and a refresh button. The message comes from the
 * XML text attribute when the view is inflated, or from setText later. Button taps call
 * onRefreshClickListener when one is set.
 */
package kz.valrinix.aitupay.common.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import kz.valrinix.aitupay.mapper.common.uikit.R
import kz.valrinix.aitupay.mapper.common.uikit.databinding.WidgetErrorRefreshViewBinding

class ErrorRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onRefreshClickListener: (() -> Unit)? = null
    /**
     * Inflated with this view as the parent, so the text and button live inside this layout.
     */
    val viewBinding = WidgetErrorRefreshViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        viewBinding.refreshButton.setOnClickListener { onRefreshClickListener?.invoke() }

        // getString returns null when the attribute is unset, which leaves the message empty.
        // recycle releases the TypedArray once it has been read.
        context.obtainStyledAttributes(attrs, R.styleable.ErrorRefreshView).apply {
            val text = this.getString(R.styleable.ErrorRefreshView_text)
            viewBinding.textView.setText(text)
            recycle()
        }
    }

    fun setText(text:String){
        viewBinding.textView.setText(text)
    }
}
