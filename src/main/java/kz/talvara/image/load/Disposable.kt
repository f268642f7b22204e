package kz.talvara.image.load

/**
 * Handle returned by ImageLoader.enqueue so the caller can release that request later.
 */
interface Disposable {

    fun dispose()
}
