package kz.fenvomex.mgov.core.socket

import io.reactivex.FlowableEmitter
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Turns each callback of an OkHttp web socket into a SocketEvent on the emitter; the stream
 * completes when the socket is closed. A failure is passed on as an event, for the subscriber to
 * judge.
 */
class WebSocketEventRouter(
    private val emitter: FlowableEmitter<SocketEvent>
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        emitter.onNext(SocketOpenEvent(webSocket, response))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        emitter.onNext(SocketMessageEvent(text))
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        emitter.onNext(SocketMessageEvent(bytes))
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        emitter.onNext(SocketClosingEvent(code, reason))
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        emitter.onNext(SocketClosedEvent(code, reason))
        emitter.onComplete()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        emitter.onNext(SocketFailureEvent(t, response))
    }
}
