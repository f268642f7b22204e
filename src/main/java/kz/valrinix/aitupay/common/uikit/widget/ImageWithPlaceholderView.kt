/*
 * A FrameLayout that holds one full-size, centered ImageView. It shows a placeholder drawable,
 * optionally tinted, and loads remote or local images through Glide. The placeholder can come from
 * XML attributes at construction or from either setPlaceholder overload. It is stored in a field
 * so that each later loadImage call shows it while the image loads.
 */
package kz.valrinix.aitupay.common.uikit.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.Glide

import kz.valrinix.aitupay.common.uikit.util.applyDefaultCrop
import kz.valrinix.aitupay.mapper.common.uikit.R

class ImageWithPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var placeholder: Drawable? = null
    private val imageView: ImageView

    init {
        val (placeholderDrawable, placeholderTint) = context.obtainStyledAttributes(
            attrs,
            R.styleable.ImageWithPlaceholderView
        ).let {
            val drawable = it.getDrawable(R.styleable.ImageWithPlaceholderView_placeholderDrawable)
            // A tint of 0 is the "no tint" marker used throughout this class.
            val tint = it.getColor(R.styleable.ImageWithPlaceholderView_placeholderTint, 0)
            it.recycle()
            drawable to tint
        }
        imageView = ImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        addView(imageView)
        // Without the attribute, placeholder stays null, so Glide shows nothing while it loads.
        placeholderDrawable?.let { setPlaceholder(it, placeholderTint) }
    }

    fun setPlaceholder(@DrawableRes placeholderRes: Int, @ColorRes placeholderTintRes: Int = 0) {
        // Returns silently, leaving the current placeholder unchanged, if the resource cannot be
        // loaded as a drawable.
        val placeholderDrawable = ContextCompat.getDrawable(context, placeholderRes) ?: return
        setPlaceholder(
            placeholderDrawable,
            when {
                // Keeps 0 as "no tint" instead of resolving a color, matching the drawable
                // overload.
                placeholderTintRes == 0 -> 0
                else -> ContextCompat.getColor(context, placeholderTintRes)
            }
        )
    }

    fun setPlaceholder(placeholderDrawable: Drawable, @ColorInt tint: Int = 0) {
        // Because 0 means no tint, a fully transparent tint cannot be requested.
        if (tint != 0) {
            // Mutating first keeps the tint from spreading to other drawables that share this
            // resource's state.
            val wrappedDrawable = DrawableCompat.wrap(placeholderDrawable).mutate()
            DrawableCompat.setTint(wrappedDrawable, tint)
        }
        this.placeholder = placeholderDrawable
        this.imageView.setImageDrawable(placeholderDrawable)
    }

    /**
     * Both loadImage overloads build the same Glide chain and differ only in their source type: a
     * URL string here, a Uri below.
     */
    fun loadImage(url: String?) {
        Glide.with(imageView)
            .load(url)
            .placeholder(placeholder)
            .applyDefaultCrop()
            .into(imageView)
    }

    fun loadImage(uri: Uri?) {
        Glide.with(imageView)
            .load(uri)
            .placeholder(placeholder)
            .applyDefaultCrop()
            .into(imageView)
    }
}
