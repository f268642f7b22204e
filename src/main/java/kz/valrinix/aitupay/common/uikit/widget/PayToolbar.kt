/*
 * A Toolbar whose navigation icon is always tinted with the theme's high-emphasis-on-primary
 * color. It uses the back icon unless the theme supplies a navigationIcon.
 */
package kz.valrinix.aitupay.common.uikit.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import kz.valrinix.aitupay.common.uikit.util.colorFromTheme
import kz.valrinix.aitupay.mapper.common.uikit.R

internal class PayToolbar(context: Context, attrs: AttributeSet) : Toolbar(context, attrs) {

    init {
        // Passing no AttributeSet reads the values from the context theme, not from this view's
        // XML attributes.
        val typedArray = context.obtainStyledAttributes(R.styleable.PayToolbar)
        val navIconRes = typedArray.getResourceId(R.styleable.PayToolbar_navigationIcon, R.drawable.ic_back)
        setNavigationIcon(navIconRes)
        typedArray.recycle()
    }

    /**
     * Overriding means any later icon set by resource id is also tinted. A resource that cannot be
     * loaded gives null, which clears the icon.
     */
    override fun setNavigationIcon(icon: Int) {
        val drawable = ContextCompat.getDrawable(context, icon)?.mutate()
        drawable?.setTint(
            context.colorFromTheme(
                R.attr.colorHighEmphasisOnPrimary
            )
        )
        navigationIcon = drawable
    }
}
