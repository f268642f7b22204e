/*
 * Declares a generic task contract: a TAG label plus a blocking execute that returns T.
 */
package q19.kenes_widget.data.network.http

interface BaseTask<T> {
    val TAG: String

    fun execute(): T
}
