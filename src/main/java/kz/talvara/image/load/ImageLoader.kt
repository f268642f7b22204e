/*
 * Contract for queued and suspending image loads, cache clearing and view disposal.
 */
package kz.talvara.image.load

import android.widget.ImageView

interface ImageLoader {

    fun enqueue(request: Request): Disposable

    suspend fun execute(request: Request): Response

    fun clearCache()

    fun dispose(imageView: ImageView)
}
