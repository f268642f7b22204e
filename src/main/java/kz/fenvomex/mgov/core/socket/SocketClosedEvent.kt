/*
 * Holds the close code and reason of a WebSocket that has finished closing, tagged CLOSED.
 */
package kz.fenvomex.mgov.core.socket

class SocketClosedEvent(
    val code: Int,
    val reason: String
) : SocketEvent(SocketEventTypeEnum.CLOSED) {

    override fun toString(): String {
        return "SocketClosedEvent{" +
                "code=" + code +
                ", reason='" + reason + '\'' +
                '}'
    }


}
