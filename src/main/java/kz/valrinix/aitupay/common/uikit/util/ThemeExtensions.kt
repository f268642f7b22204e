/*
 * Resolves theme attributes into color values or resource ids from a Context, View or Fragment,
 * and builds tinted drawables. The View variants walk the ContextWrapper chain until they reach an
 * Activity and use that Activity's theme. The Fragment variants go through requireActivity, so
 * they throw when the fragment has no activity. The drawable helpers mutate before tinting, so the
 * tint does not spread to other drawables loaded from the same resource.
 */
package kz.valrinix.aitupay.common.uikit.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

@Suppress("MagicNumber")
fun Context.colorFromTheme(@AttrRes attrId: Int): Int {
    val typedValue = TypedValue()
    // Passing true follows references, so an attribute that points at a color resource yields the
    // final value. If the attribute is absent, the TypedValue keeps its default data of 0.
    this.theme.resolveAttribute(attrId, typedValue, true)

    // Splitting into channels and rejoining with argb gives back the same packed int, so the raw
    // resolved data is returned as is.
    return typedValue.data.let {
        val a = Color.alpha(it)
        val r = Color.red(it)
        val g = Color.green(it)
        val b = Color.blue(it)
        Color.argb(a, r, g, b)
    }
}

fun View.colorFromTheme(@AttrRes attrId: Int): Int {
    var c: Context? = this.context
    // Unwraps nested wrappers until an Activity appears. If the chain ends at a context that is
    // not an Activity, the result is transparent.
    while (c is ContextWrapper) {
        if (c is Activity) {
            return c.colorFromTheme(attrId)
        }
        c = c.baseContext
    }
    return Color.TRANSPARENT
}

fun Fragment.colorFromTheme(@AttrRes attrId: Int): Int = requireActivity().colorFromTheme(attrId)

fun Activity.resFromTheme(@AttrRes attrId: Int): Int {
    val typedValue = TypedValue()
    val theme = this.theme
    theme.resolveAttribute(attrId, typedValue, true)
    // resourceId is only set when the attribute refers to a resource; a direct value such as an
    // inline color gives 0.
    return typedValue.resourceId
}

fun View.resFromTheme(@AttrRes attrId: Int): Int {
    var c: Context? = this.context
    while (c is ContextWrapper) {
        if (c is Activity) {
            return c.resFromTheme(attrId)
        }
        c = c.baseContext
    }
    // 0 signals that no Activity was found in the context chain.
    return 0
}

fun Fragment.resFromTheme(@AttrRes attrId: Int): Int = requireActivity().resFromTheme(attrId)

fun Context.getAttrTintedDrawable(
    @DrawableRes drawableRes: Int,
    @AttrRes colorAttr: Int
): Drawable? = ContextCompat.getDrawable(this, drawableRes)?.mutate()?.apply {
    setTint(this@getAttrTintedDrawable.colorFromTheme(colorAttr))
}

fun Context.getTintedDrawable(
    @DrawableRes drawableRes: Int,
    @ColorRes colorRes: Int
): Drawable? = ContextCompat.getDrawable(this, drawableRes)?.mutate()?.apply {
    setTint(ContextCompat.getColor(this@getTintedDrawable, colorRes))
}
