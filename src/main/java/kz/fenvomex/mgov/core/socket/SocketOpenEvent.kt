/*
 * Raised when a WebSocket opens. It carries the socket, which can be used to send, and the
 * handshake response when present.
 */
package kz.fenvomex.mgov.core.socket

import okhttp3.Response
import okhttp3.WebSocket

class SocketOpenEvent(
    val webSocket: WebSocket,
    val response: Response?
) : SocketEvent(SocketEventTypeEnum.OPEN) {

    override fun toString(): String {
        return "SocketOpenEvent{" +
                "webSocket=" + webSocket +
                ", response=" + response +
                '}'
    }
}
