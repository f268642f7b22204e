/*
 * Inflates an error layout with a title, two value lines and a link text, and fills all four from
 * one call. Both constructors build the same view and ignore XML attributes.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import kz.fenvomex.mgov.R

class ErrorView : LinearLayout {
    private lateinit var tvTitleText: TextView
    private lateinit var tvValueText1: TextView
    private lateinit var tvValueText2: TextView
    private lateinit var tvLinkButton: TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    fun setErrorViewData(
        titleText: String? = null,
        valueText1: String? = null,
        valueText2: String? = null,
        linkButton: String? = null,
    ) {
        // Every call writes all four views, so any argument left out becomes null and clears
        // earlier text. For example, setErrorViewData(titleText = "X") also blanks both value
        // lines and the link.
        tvTitleText.text = titleText
        tvValueText1.text = valueText1
        tvValueText2.text = valueText2
        tvLinkButton.text = linkButton
    }

    private fun init(context: Context) {
        // Inflating must come before the lookups, and both constructors run this before
        // setErrorViewData can be used.
        inflate(context, R.layout.custom_error_view, this)
        tvTitleText = findViewById(R.id.tvTitleText)
        tvValueText1 = findViewById(R.id.tvValueText1)
        tvValueText2 = findViewById(R.id.tvValueText2)
        tvLinkButton = findViewById(R.id.tvLinkButton)
    }
}
