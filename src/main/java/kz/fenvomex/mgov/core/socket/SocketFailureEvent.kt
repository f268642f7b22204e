/*
 * Holds the error from a failed WebSocket and the HTTP response if one arrived. toString shows
 * only the error message.
 */
package kz.fenvomex.mgov.core.socket

import okhttp3.Response

class SocketFailureEvent(
    val exception: Throwable,
    val response: Response?
) : SocketEvent(SocketEventTypeEnum.FAILURE) {

    override fun toString(): String {
        return "SocketFailureEvent{" +
                "exception=" + exception.message +
                '}'
    }
}
