/*
 * Builds a button-like frame that inflates a text view and a progress bar, pads itself from fixed
 * constants and styles both children from XML attributes once in the constructor. Callers then
 * change the label through the text setters and swap between label and spinner with setLoading,
 * which also toggles the enabled state. The setEnabled override keeps the inner text view's
 * enabled state in step with the frame, so the binding must exist before anything sets isEnabled.
 */
package kz.valrinix.aitupay.common.uikit.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat

import kz.valrinix.aitupay.mapper.common.core.ui.util.dip
import kz.valrinix.aitupay.mapper.common.uikit.R
import kz.valrinix.aitupay.mapper.common.uikit.databinding.WidgetProgressButtonBinding

private const val HEIGHT_PADDING_IN_DP = 14
private const val WIDTH_PADDING_IN_DP = 24

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Assigned first in init because setEnabled, called later in the same block, reads it.
     */
    private val binding: WidgetProgressButtonBinding

    init {
        binding = WidgetProgressButtonBinding.inflate(LayoutInflater.from(context), this)

        setPadding(
            dip(WIDTH_PADDING_IN_DP),
            dip(HEIGHT_PADDING_IN_DP),
            dip(WIDTH_PADDING_IN_DP),
            dip(HEIGHT_PADDING_IN_DP)
        )

        attrs?.let {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton)

            binding.textView.text = attributes.getText(R.styleable.ProgressButton_buttonText)

            // A color of 0 is the not-set default, so a fully transparent black color from XML is
            // also ignored and the text view keeps its own color.
            attributes.getColor(R.styleable.ProgressButton_buttonTextColor, 0).takeIf { 
                it != 0
            }?.let {
                binding.textView.setTextColor(it)
            }

            val rightDrawable = attributes.getDrawable(R.styleable.ProgressButton_buttonRightDrawable)
            val leftDrawable = attributes.getDrawable(R.styleable.ProgressButton_buttonLeftDrawable)
            binding.textView.setCompoundDrawablesWithIntrinsicBounds(
                leftDrawable, null, rightDrawable, null
            )

            // The tint is read once for both sides; with no tint attribute it stays 0 and
            // applyTint leaves the drawables as they are.
            val tint = attributes.getColor(R.styleable.ProgressButton_buttonDrawableTint, 0)
            rightDrawable?.applyTint(tint)
            leftDrawable?.applyTint(tint)

            attributes.getColor(R.styleable.ProgressButton_progressColor, 0).takeIf { 
                it != 0
            }?.let {
                // MULTIPLY scales the spinner's own colors by the given one, so a white spinner
                // shows the progress color exactly.
                binding.buttonProgressBar.indeterminateDrawable
                    .setColorFilter(PorterDuffColorFilter(it, PorterDuff.Mode.MULTIPLY))
            }

            val isAllCaps = attributes.getBoolean(R.styleable.ProgressButton_buttonTextAllCaps, false)
            binding.textView.isAllCaps = isAllCaps

            isEnabled = attributes.getBoolean(R.styleable.ProgressButton_enabled, true)

            attributes.recycle()
        }
    }

    fun setLoading(isLoading: Boolean) {
        // Disabling while loading also greys the label through setEnabled; the label becomes GONE
        // rather than INVISIBLE, so it takes no layout space.
        isEnabled = !isLoading
        binding.textView.visibility = if (isLoading) GONE else VISIBLE
        binding.buttonProgressBar.visibility = if (isLoading) VISIBLE else GONE
    }

    fun setButtonText(@StringRes resId: Int) {
        binding.textView.setText(resId)
    }

    fun setButtonText(text: String) {
        binding.textView.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.textView.isEnabled = enabled
    }

    private fun Drawable.applyTint(@ColorInt tint: Int = 0) {
        if (tint == 0) return

        DrawableCompat.setTint(DrawableCompat.wrap(this).mutate(), tint)
    }
}
