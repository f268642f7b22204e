/*
 * Holds one process-wide ImageLoader, built lazily from a registered factory or the application
 * context. Every method is synchronized on the object, so getImageLoader can call
 * setImageLoaderFactory while already holding the lock.
 */
package kz.talvara.image.load

import android.content.Context
import androidx.annotation.VisibleForTesting

object Instance {

    private var imageLoaderFactory: ImageLoaderFactory? = null

    private var imageLoader: ImageLoader? = null

    // Uses the configured factory first, then falls back to an application context implementing ImageLoaderFactory.
    @Synchronized
    fun setImageLoaderFactory(context: Context?): ImageLoader {
        // A cached loader wins over any factory or context.
        imageLoader?.let { return it }
        return (imageLoaderFactory?.getImageLoader() ?: (context?.applicationContext as? ImageLoaderFactory)?.getImageLoader())
            .let {
                imageLoader = it
                // The factory is used once; later calls return the cached loader.
                imageLoaderFactory = null
                // Throws IllegalArgumentException when neither the factory nor the application
                // context yields a loader.
                requireNotNull(it)
            }
    }

    @Synchronized
    fun getImageLoader(context: Context?): ImageLoader {
        return imageLoader ?: setImageLoaderFactory(context)
    }

    @Synchronized
    fun setImageLoader(loader: ImageLoader) {
        // Drops any pending factory so it cannot replace this loader.
        imageLoaderFactory = null
        imageLoader = loader
    }

    @Synchronized
    fun setImageLoader(factory: ImageLoaderFactory) {
        imageLoaderFactory = factory
        // Clearing the cache makes the next getImageLoader build from this factory.
        imageLoader = null
    }

    @Suppress("unused")
    @VisibleForTesting
    @Synchronized
    internal fun reset() {
        imageLoaderFactory = null
        imageLoader = null
    }
}
