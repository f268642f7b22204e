/*
 * A switch whose shadow can be removed at run time.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The app's on/off switch; its shadow (elevation) can be turned off.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    /**
     * False zeroes elevation and translationZ and drops the outline. True restores the background
     * outline but leaves elevation as it is.
     */
    fun setShadowEffect(enabled: Boolean) {
        if (!enabled) {
            elevation = 0f
            translationZ = 0f
        }
        outlineProvider = if (enabled) android.view.ViewOutlineProvider.BACKGROUND else null
    }
}
