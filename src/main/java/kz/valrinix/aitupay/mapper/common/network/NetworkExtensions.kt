/*
 * Maps a possibly null throwable to user-facing text. Unknown host gives the no-internet string, a
 * ServerException gives its description or the generic message, and anything else, null included,
 * gives the generic message.
 */
package kz.valrinix.aitupay.mapper.common.network

import android.content.Context
import java.net.UnknownHostException
import kz.valrinix.aitupay.mapper.common.core.R
import kz.valrinix.aitupay.mapper.common.network.errors.ServerException

fun Throwable?.getErrorMessage(context: Context): String =
    when (this) {
        is UnknownHostException -> context.getString(R.string.error_no_internet)
        is ServerException -> description ?: context.getString(R.string.common_error_message)
        else -> context.getString(R.string.common_error_message)
    }
