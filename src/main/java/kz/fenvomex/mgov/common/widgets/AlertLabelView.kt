/*
 * A compound view that shows a title and a description from view_alert_label. Each constructor
 * inflates the layout and finds both text views, so setInfoData can be called right after
 * construction. One overload takes strings, where null clears a field; the other takes string
 * resource ids.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import kz.fenvomex.mgov.R

class AlertLabelView : ConstraintLayout {

    /**
     * Set in init, which each constructor calls.
     */
    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context)
    }

    fun setInfoData(title: String? = null, description: String? = null) {
        tvTitle.text = title
        tvDescription.text = description
    }

    fun setInfoData(
        @StringRes title: Int,
        @StringRes description: Int
    ) {
        tvTitle.setText(title)
        tvDescription.setText(description)
    }

    private fun init(context: Context) {
        // Passing this as the root attaches the layout's views inside this ConstraintLayout, where
        // the findViewById calls below look for them.
        inflate(context, R.layout.view_alert_label, this)

        tvTitle = findViewById(R.id.tvTitle)
        tvDescription = findViewById(R.id.tvDescription)

    }

}
