/*
 * Holds one WebSocket message as either text or binary. Each constructor sets one payload field
 * and sets the other to null.
 */
package kz.fenvomex.mgov.core.socket

import okio.ByteString

class SocketMessageEvent : SocketEvent {
    val text: String?
    val bytes: ByteString?
    val isText: Boolean
        get() = bytes == null

    constructor(message: String?) : super(SocketEventTypeEnum.MESSAGE) {
        text = message
        bytes = null
    }

    constructor(bytes: ByteString?) : super(SocketEventTypeEnum.MESSAGE) {
        text = null
        this.bytes = bytes
    }

    override fun toString(): String {
        return "SocketMessageEvent{" +
                "text='" + text + '\'' +
                ", bytes=" + bytes +
                '}'
    }
}
