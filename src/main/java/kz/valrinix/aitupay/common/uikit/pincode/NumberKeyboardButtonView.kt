/*
 * Builds one round key for the pin keypad. The shorter constructors call the three-argument one,
 * and its init reads an optional label and image from the NumberKeyboardButtonView styled
 * attributes. It then gives the key a circle background, the theme's selectable-item foreground
 * and outline clipping. setIcon and setPressedColor can later replace the image and the
 * background.
 */
package kz.valrinix.aitupay.common.uikit.pincode

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import kz.valrinix.aitupay.common.uikit.util.resFromTheme
import kz.valrinix.aitupay.mapper.common.uikit.R
import kz.valrinix.aitupay.mapper.common.uikit.databinding.WidgetNumberButtonBinding

class NumberKeyboardButtonView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above init, so the binding already exists when init writes into it; the
     * two-argument inflate attaches the button layout's views under this FrameLayout.
     */
    private val viewBinding = WidgetNumberButtonBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.NumberKeyboardButtonView)
        val letters: String? = arr.getString(R.styleable.NumberKeyboardButtonView_keyboard_button_text)
        // Without the text attribute, the text from the layout is kept.
        if (letters != null) {
            viewBinding.keyboardButtonTextView.text = letters
        }
        val imageDrawable: Drawable? = arr.getDrawable(R.styleable.NumberKeyboardButtonView_keyboard_button_image)
        // The image view is made visible only when an image attribute is given; otherwise it keeps
        // the visibility set in the layout.
        if (imageDrawable != null) {
            viewBinding.keyboardButtonImageView.setImageDrawable(imageDrawable)
            viewBinding.keyboardButtonImageView.visibility = View.VISIBLE
        }
        // Recycled after both reads; the TypedArray must not be used after this.
        arr.recycle()
        setBackgroundResource(R.drawable.bg_primary_circle)
        // The theme's selectableItemBackground is drawn as a foreground, so press feedback shows
        // over the label and image.
        foreground = ContextCompat.getDrawable(context, resFromTheme(android.R.attr.selectableItemBackground))
        // Clips drawing to the background's outline, which keeps the foreground feedback inside
        // the key's shape.
        clipToOutline = true
    }

    fun setIcon(@DrawableRes drawableResId: Int) {
        viewBinding.keyboardButtonImageView.setImageResource(drawableResId)
        viewBinding.keyboardButtonImageView.visibility = View.VISIBLE
    }

    fun setPressedColor(color: Int) {
        // Replaces the circle background set in init with a ripple tinted by color, which is a
        // color value, not a resource id; the cast fails if the resource is not a RippleDrawable.
        val rippleDrawable = context.getDrawable(R.drawable.keyboard_button_pressed) as RippleDrawable
        rippleDrawable.setColor(ColorStateList.valueOf(color))
        background = rippleDrawable
    }
}
