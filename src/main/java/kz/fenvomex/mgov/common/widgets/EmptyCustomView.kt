/*
 * Inflates a layout with a single title text and lets callers replace that text. Both constructors
 * ignore XML attributes.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import kz.fenvomex.mgov.R

class EmptyCustomView : LinearLayout {
    private lateinit var tvTitleText: TextView
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    /**
     * Задает значение через параметры и обновляет текст view
     */
    fun setEmptyViewText(titleText: String? = null) {
        // Calling it without an argument passes null and empties the text.
        tvTitleText.text = titleText
    }

    private fun init(context: Context) {
        // Both constructors run this, so tvTitleText is set before setEmptyViewText can be called.
        inflate(context, R.layout.custom_empty_view, this)
        tvTitleText = findViewById(R.id.tv_title)
    }
}
