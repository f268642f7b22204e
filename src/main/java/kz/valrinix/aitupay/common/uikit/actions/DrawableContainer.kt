/*
 * Holds a drawable either as a resource id with an optional tint or as a ready Drawable, and
 * resolves it against a Context only when it is applied. The apply methods pass the target view's
 * context to getDrawable, so Res loads a fresh drawable per call while Raw hands out the same
 * instance every time. applyToStart and applyToEnd set one relative slot, keep the opposite slot
 * by reading it back, and clear top and bottom.
 */
package kz.valrinix.aitupay.common.uikit.actions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

sealed class DrawableContainer {

    abstract fun getDrawable(context: Context): Drawable?

    fun applyTo(imageView: ImageView) {
        imageView.setImageDrawable(getDrawable(imageView.context))
    }

    fun applyToStart(textView: TextView) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            getDrawable(textView.context),
            null,
            textView.getEndCompoundDrawable(),
            null
        )
    }

    fun applyToEnd(textView: TextView) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            textView.getStartCompoundDrawable(),
            null,
            getDrawable(textView.context),
            null
        )
    }

    /**
     * @param tint Allows to set the tint to the drawable
     */
    class Res(@DrawableRes drawableRes: Int, @ColorInt tint: Int? = null) : DrawableContainer() {

        private val drawableRes: Int
        private val tint: Int?

        init {
            this.drawableRes = drawableRes
            this.tint = tint
        }

        override fun getDrawable(context: Context): Drawable? {
            // If the lookup yields null, null is returned and the applied slot or image is
            // cleared.
            var drawable = ContextCompat.getDrawable(context, drawableRes)
                ?: return null

            tint?.also { tintColor ->
                drawable = drawable
                    .mutate()
                    .also { drawable ->
                        DrawableCompat.setTint(drawable, tintColor)
                    }
            }

            return drawable
        }
    }

    class Raw(drawable: Drawable) : DrawableContainer() {

        private val drawable: Drawable

        init {
            this.drawable = drawable
        }

        override fun getDrawable(context: Context): Drawable? = drawable
    }

    /**
     * The invoke overloads let callers write DrawableContainer(id) or DrawableContainer(drawable),
     * picking Res or Raw by argument type.
     */
    companion object {
        operator fun invoke(@DrawableRes drawableRes: Int, @ColorInt tint: Int? = null) =
            Res(drawableRes, tint)

        operator fun invoke(drawable: Drawable) =
            Raw(drawable)
    }
}
