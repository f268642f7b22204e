/*
 * Shows a row of dots for pin entry, filled from the left by how many characters have been typed,
 * and shakes the row in an error tint. setPinLength must be called first to build the dots inside
 * a horizontal LinearLayout. Until then, refresh and the tinting have no dots to work on. refresh
 * fills the first pinLength dots and empties the rest, while startErrorAnimation tints every dot
 * for as long as the shake runs.
 */
package kz.valrinix.aitupay.common.uikit.pincode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import kz.valrinix.aitupay.common.uikit.util.resFromTheme
import kz.valrinix.aitupay.mapper.common.uikit.R

/**
 * Length of one pass of the shake, in milliseconds.
 */
private const val ANIMATION_DURATION = 100L

class PinCodeView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : RelativeLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Last value given to refresh; setPinLength sets it back to 0.
     */
    var currentLength = 0
        private set

    private var roundViews: MutableList<ImageView> = ArrayList()
    /**
     * Each drawable is loaded once, and that same instance is set on every dot.
     */
    private val emptyDotDrawableId = context.getDrawable(R.drawable.pin_code_dot_empty)
    private val fullDotDrawableId = context.getDrawable(R.drawable.pin_code_dot_full)
    private val roundContainer = LinearLayout(context)

    init {
        roundContainer.orientation = LinearLayout.HORIZONTAL
        roundContainer.gravity = 0
        roundContainer.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        addView(roundContainer)
    }

    fun refresh(pinLength: Int) {
        currentLength = pinLength
        val roundViewsSize = roundViews.size
        for (i in 0 until roundViewsSize) {
            // Example: with 4 dots and pinLength 2, dots 0 and 1 get the full drawable and dots 2
            // and 3 the empty one; a pinLength above the dot count fills all dots, and 0 or less
            // fills none.
            if (i <= pinLength - 1) {
                roundViews[i].setImageDrawable(fullDotDrawableId)
            } else {
                roundViews[i].setImageDrawable(emptyDotDrawableId)
            }
        }
    }

    fun startErrorAnimation() {
        // Moves the whole view between 8 px left and 8 px right; REVERSE with repeatCount 2 gives
        // three passes, about 300 ms in all.
        val animation = TranslateAnimation(-8f, 8f, 0f, 0f).apply {
            duration = ANIMATION_DURATION
            repeatMode = Animation.REVERSE
            repeatCount = 2
        }
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The tint is set when the shake starts and cleared by setDotsColor(null) when it
                // ends.
                setDotsColor(this@PinCodeView.resFromTheme(R.attr.colorErrorOnPrimary))
            }

            override fun onAnimationEnd(animation: Animation?) {
                setDotsColor(null)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        this.startAnimation(animation)
    }

    fun setPinLength(pinLength: Int) {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        roundContainer.removeAllViews()
        val newRoundViews = mutableListOf<ImageView>()
        for (i in 0 until pinLength) {
            // Existing dots are reused up to the new length, dots beyond it are dropped, and only
            // the missing ones are inflated.
            val view: ImageView = if (i < roundViews.size) {
                roundViews[i]
            } else {
                // Inflated without attaching, so the addView below adds each dot exactly once and
                // in order.
                inflater.inflate(
                    R.layout.pin_code_dot_view,
                    roundContainer,
                    false
                ) as ImageView
            }
            roundContainer.addView(view)
            newRoundViews.add(view)
        }
        roundViews.clear()
        roundViews.addAll(newRoundViews)
        // Every rebuild starts with all dots empty.
        refresh(0)
    }

    private fun setDotsColor(@ColorRes colorRes: Int?) {
        for (round in roundViews) {
            // A null argument removes any tint from the dots.
            if (colorRes == null) {
                round.clearColorFilter()
                continue
            }

            round.setColorFilter(
                ContextCompat.getColor(context, colorRes)
            )
        }
    }
}
