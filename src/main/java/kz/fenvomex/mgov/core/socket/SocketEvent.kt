/*
 * Base WebSocket event, and each subclass passes its own fixed type tag to this constructor.
 */
package kz.fenvomex.mgov.core.socket

open class SocketEvent(
    val type: SocketEventTypeEnum
) {

    override fun toString(): String {
        return "SocketEvent{" +
                "type=" + type +
                '}'
    }
}
