/*
 * Defines a callback for a single content-selection outcome: a Uri on success, or one of three
 * error kinds.
 */
package kz.weldatra.widget.webview.core.multimedia.selection

import android.net.Uri

internal interface GetContentDelegate {

    fun onContentResult(result: Result)

    sealed interface Result {
        data class Success(val uri: Uri) : Result

        sealed interface Error : Result {
            object Undefined : Error
            object NullableUri : Error
            data class SizeLimitExceeds(val maxSize: Int) : Error
        }

    }

}
