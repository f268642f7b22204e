/*
 * A self-inflating compound view that exposes its share button only through a click callback, so
 * callers never touch the button directly.
 */
package kz.fenvomex.mgov.features.main.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.ButtonView

class MainShareButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val shareButton: ButtonView

    /** VIEW METHODS */
    fun onValueChanged(callback: () -> Unit) {
        shareButton.setOnClickListener { callback.invoke() }
    }

    init {
        // The init block has to inflate before the lookup, because findViewById only finds the
        // button once the layout is attached to this view.
        inflate(context, R.layout.main_share_button_wodget, this)
        shareButton = findViewById(R.id.share_btn)
    }
}
