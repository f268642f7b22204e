/*
 * Contract for cancelling or releasing an image load through dispose.
 */
package kz.talvara.image.load

fun interface Disposable {

    fun dispose()
}
