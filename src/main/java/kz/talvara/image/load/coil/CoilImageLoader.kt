/*
 * Adapts the module's Request, Response and Disposable types onto Coil. Every call converts a
 * Request through the private map extension. That extension sets the ImageView target, sizing,
 * scale, fallbacks and transformations, and wraps the caller's listener so the shared spinner
 * stops on each terminal event. enqueue returns a handle that cancels the request, while execute
 * suspends and folds Coil's result into a Response.
 */
package kz.talvara.image.load.coil

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.widget.ImageView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.VideoFrameDecoder
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale
import coil.size.Size
import coil.size.ViewSizeResolver
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.util.CoilUtils
import coil.util.DebugLogger

import kz.talvara.image.load.Disposable
import kz.talvara.image.load.ImageLoader
import kz.talvara.image.load.Request
import kz.talvara.image.load.Response
import kz.talvara.image.load.Transformation

class CoilImageLoader(
    private val context: Context,
    allowHardware: Boolean = true,
    crossfade: Boolean = false,
    diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    isLoggingEnabled: Boolean = false,
    memoryCache: MemoryCache = MemoryCache.Builder(context).maxSizePercent(0.25).build(),
    memoryCachePolicy: CachePolicy = CachePolicy.ENABLED
) : ImageLoader, DefaultLifecycleObserver {

    /**
     * Built on the first enqueue, execute or clearCache call; NONE skips locking, so that first
     * access must come from one thread.
     */
    private val imageLoader: coil.ImageLoader by lazy(LazyThreadSafetyMode.NONE) {
        coil.ImageLoader.Builder(context)
            .allowHardware(allowHardware)
            .components {
                // From API 28 the platform ImageDecoder handles animated images, while older
                // devices use Coil's GIF decoder instead.
                add(VideoFrameDecoder.Factory())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) add(ImageDecoderDecoder.Factory())
                else add(GifDecoder.Factory())
            }
            .crossfade(crossfade)
            .diskCachePolicy(diskCachePolicy)
            .logger(if (isLoggingEnabled) DebugLogger() else null)
            .memoryCache { memoryCache }
            .memoryCachePolicy(memoryCachePolicy)
            .build()
    }

    /**
     * Shared by all requests of this loader and null until getCircularProgressDrawable builds it,
     * so one request finishing stops it for the others.
     */
    private var circularProgressDrawable: CircularProgressDrawable? = null

    private fun getCircularProgressDrawable(): CircularProgressDrawable? {
        if (circularProgressDrawable == null) {
            circularProgressDrawable = CircularProgressDrawable(context).apply {
                setStyle(0)
                setArrowEnabled(false)
                centerRadius = 60f
                strokeCap = Paint.Cap.ROUND
                strokeWidth = 11f
                setColorSchemeColors(context.getColor(android.R.color.white))
            }
        }
        return circularProgressDrawable
    }

    /**
     * Both toggles do nothing while the spinner is null and act only when its running state
     * differs from the one asked for.
     */
    private fun startProgress() {
        circularProgressDrawable?.run { if (!isRunning) start() }
    }

    private fun stopProgress() {
        circularProgressDrawable?.run {
            if (isRunning) stop()
        }
    }

    override fun enqueue(request: Request): Disposable =
        imageLoader.enqueue(request.map())
            .let { disposable -> Disposable { disposable.dispose() } }

    /**
     * Failures come back as Response.Error instead of being thrown, carrying the drawable Coil
     * resolved for the error.
     */
    override suspend fun execute(request: Request): Response =
        request.map()
            .let { imageLoader.execute(it) }
            .let {
                when (it) {
                    is SuccessResult -> Response.Success(it.drawable)
                    is ErrorResult -> Response.Error(it.drawable, it.throwable)
                    else -> Response.Error(null, UnsupportedOperationException())
                }
            }

    /**
     * Bare names such as data, crossfade, size and listener read the receiver Request, while the
     * builder calls configure Coil.
     */
    private fun Request.map(): ImageRequest =
        ImageRequest.Builder(context)
            .bitmapConfig(bitmapConfig)
            .data(data)
            .apply {
                placeholderDrawable?.let(::placeholder)

                // Both values are sent only when enabled, otherwise the loader-wide crossfade
                // option applies; the second call sets the duration.
                if (crossfade.isEnabled) {
                    crossfade(crossfade.isEnabled)
                    crossfade(crossfade.duration)
                }

                // Without an error drawable every failure shows solid black, with the color
                // resolved through the Request's own context.
                if (errorDrawable == null) error(ColorDrawable(this@map.context.getColor(android.R.color.black)))
                else error(errorDrawable)

                when (scale) {
                    Request.Scale.FILL -> scale(Scale.FILL)
                    Request.Scale.FIT -> scale(Scale.FIT)
                    else -> Unit
                }

                when (size) {
                    // ViewSizeResolver waits until the ImageView is measured, and AUTOMATIC
                    // precision may let Coil deliver an inexact size.
                    Request.Size.Inherit -> {
                        precision(Precision.AUTOMATIC)
                        size(ViewSizeResolver(imageView))
                    }
                    Request.Size.Original -> {
                        precision(Precision.AUTOMATIC)
                        size(Size.ORIGINAL)
                    }
                    is Request.Size.Pixel -> {
                        // A Pixel of width 200 and height 100 requests exactly 200 by 100, since
                        // EXACT precision rules out a looser size.
                        size.let { pixel ->
                            precision(Precision.EXACT)
                            size(width = pixel.width, height = pixel.height)
                        }
                    }
                }

                // Only RoundedCorners and CircleCrop map to Coil transformations, kept in list
                // order; other kinds are dropped, and an empty result leaves transformations
                // unset.
                transformations
                    ?.mapNotNull { transformation ->
                        when (transformation) {
                            is Transformation.RoundedCorners -> RoundedCornersTransformation(
                                transformation.topLeft,
                                transformation.topRight,
                                transformation.bottomLeft,
                                transformation.bottomRight
                            )
                            Transformation.CircleCrop -> CircleCropTransformation()
                            else -> null
                        }
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let(::transformations)
            }
            .listener(
                onStart = {
                    startProgress()
                    listener?.onStart(request = this)
                },
                onCancel = {
                    stopProgress()
                    listener?.onCancel(request = this)
                },
                onSuccess = { _, result ->
                    stopProgress()
                    listener?.onSuccess(request = this, drawable = result.drawable)
                },
                onError = { _, result ->
                    stopProgress()
                    listener?.onError(request = this, throwable = result.throwable)
                }
            )
            .target(imageView)
            .build()

    /**
     * Cancels the request Coil tracks on this view, then clears the image so a reused view shows
     * no stale result.
     */
    override fun dispose(imageView: ImageView) {
        CoilUtils.dispose(imageView)
        imageView.setImageDrawable(null)
    }

    /**
     * Empties only the memory cache, not the disk cache; reading imageLoader here builds it if no
     * request has run yet.
     */
    override fun clearCache() {
        stopProgress()
        imageLoader.memoryCache?.clear()
    }

    /**
     * Destroying the owner clears the memory cache, so any loader sharing that MemoryCache
     * instance loses those entries too.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clearCache()
    }

    companion object {
        private const val TAG = "CoilImageLoader"
    }
}
