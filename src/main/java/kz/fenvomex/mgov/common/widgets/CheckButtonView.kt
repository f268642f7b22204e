/*
 * Button that wraps its context in PrimaryButtonStyle in both constructors. It adds setters for a
 * nullable String text and a float text size, and both forward directly to the Button superclass.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.Button
import kz.fenvomex.mgov.R

class CheckButtonView : Button {

    constructor(context: Context): super(ContextThemeWrapper(context, R.style.PrimaryButtonStyle), null, 0)

    constructor(context: Context, attrs: AttributeSet)
            : super(ContextThemeWrapper(context, R.style.PrimaryButtonStyle), attrs, R.attr.buttonStyle)

    fun setText(text: String?) {
        super.setText(text)
    }

    /**
     * setTextSize(float) takes the value in scaled pixels (sp).
     */
    fun setButtonTextSize(size: Float) {
        super.setTextSize(size)
    }
}
