/*
 * Supplies an ImageLoader that Instance builds lazily on first request.
 */
package kz.talvara.image.load

interface ImageLoaderFactory {

    fun getImageLoader(): ImageLoader
}
