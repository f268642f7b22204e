/*
 * Text view that tints its XML compound drawables with a custom drawableTint attribute and lets
 * callers replace the start and end drawables through DrawableContainer objects, which do the
 * actual applying.
 */
package kz.valrinix.aitupay.common.uikit.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kz.valrinix.aitupay.common.uikit.actions.DrawableContainer
import kz.valrinix.aitupay.mapper.common.uikit.R

open class TextViewWithTint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewWithTint)
        val tint = typedArray.getColor(R.styleable.TextViewWithTint_drawableTint, Color.TRANSPARENT)
        // Fully transparent is the default and acts as "no tint", so a transparent tint given in
        // XML is ignored too.
        if (tint != Color.TRANSPARENT) {
            compoundDrawablesRelative.forEach {
                // mutate() keeps the tint from spreading to other drawables that share the same
                // constant state.
                it?.mutate()?.setTint(tint)
            }
        }
        typedArray.recycle()
    }

    fun setDrawables(
        startDrawable: DrawableContainer? = null,
        endDrawable: DrawableContainer? = null,
    ) {
        startDrawable?.applyToStart(this)
        endDrawable?.applyToEnd(this)
    }

}
