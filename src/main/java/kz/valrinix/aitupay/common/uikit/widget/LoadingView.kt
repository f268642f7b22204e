/*
 * A centered, vertical progress overlay that shows a title. It is filled with the theme's primary
 * color and starts fully transparent. showLoading fades the binding root to alpha 1 or 0. The
 * title can be set from a string resource or from plain text.
 */
package kz.valrinix.aitupay.common.uikit.widget

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.StringRes

import kz.valrinix.aitupay.common.uikit.util.colorFromTheme
import kz.valrinix.aitupay.mapper.common.uikit.R
import kz.valrinix.aitupay.mapper.common.uikit.databinding.ViewProgressBinding

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewProgressBinding.inflate(LayoutInflater.from(context), this)
    private val animatorSet = AnimatorSet()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Starting at alpha 0 keeps the overlay invisible until showLoading(true) is called.
        alpha = 0.0f
        // This is the View variant, which resolves through the Activity in the context chain; with
        // no Activity, the background becomes transparent.
        setBackgroundColor(colorFromTheme(R.attr.colorPrimary))
    }

    fun showLoading(isLoading: Boolean) {
        val alpha = if (isLoading) 1f else 0f
        // animate() starts from the current alpha, so a call made mid-fade continues from wherever
        // the fade has reached.
        binding.root.animate().alpha(alpha).start()
    }

    fun setTitle(@StringRes titleResId: Int) {
        binding.progressTitle.setText(titleResId)
    }

    fun setTitle(title: String) {
        binding.progressTitle.text = title
    }

    /**
     * Same effect as setTitle with a resource id.
     */
    fun updateData(@StringRes titleResId: Int) {
        binding.progressTitle.setText(titleResId)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet.cancel()
    }
}
