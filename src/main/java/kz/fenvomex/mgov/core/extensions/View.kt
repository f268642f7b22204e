/*
 * Converts between dp, sp and pixels for a view's display, restyles TabLayout tab labels and wraps
 * click handlers. The dp helpers compute density as densityDpi / 160, while the sp helpers go
 * through TypedValue so the font scale applies.
 */
package kz.fenvomex.mgov.core.extensions

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import kz.fenvomex.mgov.R

fun View.dpToPixel(dp: Float): Float {
    // For example, 480 dpi gives 3.0, so 16 dp becomes 48 px.
    val density = this.context.resources.displayMetrics.densityDpi.toFloat() / 160
    return dp * density
}

fun View.dpToPixel(dp: Int): Int {
    val density = this.context.resources.displayMetrics.densityDpi.toFloat() / 160
    // Truncates toward zero: at 420 dpi, 10 dp is 26.25 and returns 26.
    return (dp * density).toInt()
}

/**
 * JvmName stops this function's JVM signature from clashing with the extension it calls.
 */
@JvmName("dpToPixelOf")
fun dpToPixel(view: View, dp: Int): Int = view.dpToPixel(dp)

fun View.dpToPixelInt(dp: Float): Int {
    return dpToPixel(dp).toInt()
}

fun View.pixelToDp(px: Float): Float {
    val density = this.context.resources.displayMetrics.densityDpi.toFloat() / 160
    return px / density
}

fun View.spToPx(sp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        this.context.resources.displayMetrics
    ).toInt()
}

@JvmName("spToPxOf")
fun spToPx(view: View, sp: Float): Int = view.spToPx(sp)

fun View.spToPx(sp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        this.context.resources.displayMetrics
    )
}

fun TabLayout.changeTabStyle(selectedTab: TabLayout.Tab?) {
    // Expects the tab strip as the first child and each tab's text at index 1; the hard casts
    // throw if the layout differs. A null selectedTab gives every tab the unselected style.
    repeat(tabCount) { i ->
        (this.getChildAt(0) as ViewGroup)
            .getChildAt(i)
            .let { it as LinearLayout }
            .getChildAt(1)
            .let { it as TextView }
            .let {
                it.setTextAppearance(context, if (i == selectedTab?.position) R.style.TabLayoutSelectedTextStyle else R.style.TabLayoutTextStyle)
            }
    }
}

fun TabLayout.changeTabStyle(position : Int, isSelected: Boolean = false) {
    (this.getChildAt(0) as ViewGroup)
        .getChildAt(position)
        ?.let { it as? LinearLayout }
        ?.getChildAt(1)
        ?.let { it as? TextView }
        ?.let {
            it.setTextAppearance(context, if (isSelected) R.style.TabLayoutSelectedTextStyle else R.style.TabLayoutTextStyle)
        }
}

/**
 * crossinline lets the lambda be captured inside the listener object.
 */
inline fun View.setSafeOnClickListener(crossinline onSafeClick: (View)->Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}
