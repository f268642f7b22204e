/*
 * Tags for the five kinds of WebSocket event, one for each SocketEvent subclass.
 */
package kz.fenvomex.mgov.core.socket

enum class SocketEventTypeEnum {
    OPEN, CLOSING, CLOSED, FAILURE, MESSAGE
}
