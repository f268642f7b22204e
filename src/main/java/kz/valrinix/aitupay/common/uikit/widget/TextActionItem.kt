/*
 * Sets up an action row text view whose padding, minimum height, text appearance and text color
 * come from XML attributes, each falling back to a fixed default. It then gives the view the
 * theme's selectable background and vertically centered text.
 */
package kz.valrinix.aitupay.common.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.core.widget.TextViewCompat

import kz.valrinix.aitupay.common.uikit.util.resFromTheme
import kz.valrinix.aitupay.mapper.common.core.ui.util.dip
import kz.valrinix.aitupay.mapper.common.uikit.R

private const val DEFAULT_MIN_HEIGHT_PX = 64
private const val DEFAULT_PADDING_PX = 16

class TextActionItem @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): TextViewWithTint(context, attrSet, defStyleAttr) {

    init {
        val defaultTextStyle = R.style.PayTheme_TextAppearance_Headline
        val styleAttributes = context.obtainStyledAttributes(attrSet, R.styleable.TextActionItem)

        // Each side is read on its own, so setting only android:paddingStart keeps the default on
        // the other three sides.
        setPaddingRelative(
            styleAttributes.getDimensionPixelSize(R.styleable.TextActionItem_android_paddingStart, dip(DEFAULT_PADDING_PX)),
            styleAttributes.getDimensionPixelSize(R.styleable.TextActionItem_android_paddingTop, dip(DEFAULT_PADDING_PX)),
            styleAttributes.getDimensionPixelSize(R.styleable.TextActionItem_android_paddingEnd, dip(DEFAULT_PADDING_PX)),
            styleAttributes.getDimensionPixelSize(R.styleable.TextActionItem_android_paddingBottom, dip(DEFAULT_PADDING_PX))
        )

        minHeight = styleAttributes.getDimensionPixelSize(R.styleable.TextActionItem_android_minHeight, context.dip(DEFAULT_MIN_HEIGHT_PX))
        val textAppearance = styleAttributes.getResourceId(R.styleable.TextActionItem_android_textAppearance, defaultTextStyle)
        val textColor = styleAttributes.getColor(R.styleable.TextActionItem_android_textColor, 0)

        styleAttributes.recycle()

        // Applied after the color is read because a text appearance sets its own color; reapplying
        // an explicit non-zero textColor afterward lets the XML value win over the appearance.
        TextViewCompat.setTextAppearance(this, textAppearance)
        if (textColor != 0) setTextColor(textColor)

        setBackgroundResource(resFromTheme(android.R.attr.selectableItemBackground))
        gravity = Gravity.CENTER_VERTICAL
    }
}
