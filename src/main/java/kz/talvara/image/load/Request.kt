/*
 * Describes one image load as a fixed set of options. Builder holds mutable defaults, each setter
 * returns the same builder for chaining, and build copies the current values into a Request. The
 * target view is the only value without a default; the others start as ARGB_8888, no crossfade,
 * Size.Inherit and nulls.
 */
package kz.talvara.image.load

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * One image to load into imageView; Builder gives each field its default.
 */
class Request private constructor(
    val context: Context,
    val data: Any?,
    val imageView: ImageView,
    val bitmapConfig: Bitmap.Config,
    val placeholderDrawable: Drawable?,
    val errorDrawable: Drawable?,
    val crossfade: Crossfade,
    val scale: Scale?,
    val size: Size,
    val transformations: List<Transformation>?,
    val listener: Listener?
) {

    /**
     * duration is stored as given, even when isEnabled is false.
     */
    data class Crossfade(val isEnabled: Boolean, val duration: Int)

    /**
     * A null scale in the request means no scale was set.
     */
    enum class Scale { FILL, FIT }

    sealed interface Size {
        /**
         * The target view's size.
         */
        object Inherit : Size
        object Original : Size
        /**
         * Width and height are stored as given, with no range check.
         */
        data class Pixel(val width: Int, val height: Int) : Size
    }

    /**
     * Called on the main thread as the load goes; each method does nothing unless overridden.
     */
    interface Listener {
        fun onStart(request: Request) {}
        fun onCancel(request: Request) {}
        fun onSuccess(request: Request, drawable: Drawable) {}
        fun onError(request: Request, throwable: Throwable) {}
    }

    /**
     * build reads the current fields and resets nothing. One builder can therefore produce several
     * requests, and they share the same transformations list reference.
     */
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var imageView: ImageView? = null
        private var bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
        private var placeholderDrawable: Drawable? = null
        private var errorDrawable: Drawable? = null
        /**
         * Disabled with a zero duration until setCrossfade is called.
         */
        private var crossfade: Crossfade = Crossfade(false, 0)
        private var scale: Scale? = null
        private var size: Size = Size.Inherit
        private var transformations: List<Transformation>? = null
        private var listener: Listener? = null

        /**
         * data may stay null; build accepts it.
         */
        fun setData(data: Any?): Builder = apply { this.data = data }
        fun into(imageView: ImageView): Builder = apply { this.imageView = imageView }
        fun setBitmapConfig(bitmapConfig: Bitmap.Config): Builder = apply { this.bitmapConfig = bitmapConfig }
        fun setPlaceholderDrawable(drawable: Drawable?): Builder = apply { placeholderDrawable = drawable }
        fun setErrorDrawable(drawable: Drawable?): Builder = apply { errorDrawable = drawable }
        fun setCrossfade(isEnabled: Boolean, duration: Int): Builder = apply { crossfade = Crossfade(isEnabled, duration) }
        fun setScale(scale: Scale?): Builder = apply { this.scale = scale }
        fun setSize(size: Size): Builder = apply { this.size = size }
        fun setTransformations(transformations: List<Transformation>?): Builder = apply { this.transformations = transformations }
        /**
         * Passing null to a nullable setter clears any earlier value.
         */
        fun setListener(listener: Listener?): Builder = apply { this.listener = listener }

        /**
         * Throws IllegalArgumentException when into() was not called.
         */
        fun build(): Request = Request(
            context, data, requireNotNull(imageView), bitmapConfig, placeholderDrawable, errorDrawable,
            crossfade, scale, size, transformations, listener
        )
    }
}
