/*
 * Load outcome: a success always carries a drawable, while an error may have none but always
 * carries its cause.
 */
package kz.talvara.image.load

import android.graphics.drawable.Drawable

sealed interface Response {

    val drawable: Drawable?

    data class Success(override val drawable: Drawable) : Response
    data class Error(override val drawable: Drawable?, val throwable: Throwable) : Response
}
