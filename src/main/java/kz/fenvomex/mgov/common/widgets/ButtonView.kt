/*
 * Builds a Button with the primary style by wrapping the given context in PrimaryButtonStyle
 * before the superclass reads any attributes, and clears its state-list animator. The companion
 * factory adds a fixed layout for a LinearLayout parent: full width, 48dp tall, 20dp side margins
 * and 10dp vertical margins. It also sets a drawable background resolved from the caller's
 * original context.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.dpToPixelInt

class ButtonView : Button {

    /**
     * Clearing stateListAnimator drops any state-driven animation that the style or theme attaches
     * to the button, and both constructors do this.
     */
    constructor(context: Context) : super(ContextThemeWrapper(context, R.style.PrimaryButtonStyle), null, 0) {
        stateListAnimator = null
    }

    /**
     * When the view is inflated from XML, passing R.attr.buttonStyle as the default style
     * attribute lets the theme's button style apply under the XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(
        ContextThemeWrapper(context, R.style.PrimaryButtonStyle),
        attrs, R.attr.buttonStyle
    ) {
        stateListAnimator = null
    }

    companion object {

        fun init(context: Context): ButtonView {
            // The constructor wraps this context again, so the same style overlay is applied
            // twice.
            val contextThemeWrapper: ContextThemeWrapper =
                ContextThemeWrapper(context, R.style.PrimaryButtonStyle)
            val buttonView = ButtonView(contextThemeWrapper)
            val height = buttonView.dpToPixelInt(48f)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height
            )
            layoutParams.setMargins(
                buttonView.dpToPixelInt(20f),
                buttonView.dpToPixelInt(10f),
                buttonView.dpToPixelInt(20f),
                buttonView.dpToPixelInt(10f)
            )
            buttonView.layoutParams = layoutParams
            // Setting the background after construction replaces whatever background the style
            // supplied. The null theme means the drawable is resolved without theme attributes.
            buttonView.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.primary_button_background,
                null
            )
            return buttonView
        }
    }
}
