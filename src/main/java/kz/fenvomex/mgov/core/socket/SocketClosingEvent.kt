/*
 * Holds the close code and reason while a WebSocket is closing, tagged CLOSING, which sets it
 * apart from the final close.
 */
package kz.fenvomex.mgov.core.socket

class SocketClosingEvent(
    val code: Int,
    val reason: String
) : SocketEvent(SocketEventTypeEnum.CLOSING) {

    override fun toString(): String {
        return "SocketClosingEvent{" +
                "code=" + code +
                ", reason='" + reason + '\'' +
                '}'
    }
}
