/*
 * Runs once per subscriber: it opens a new WebSocket for the request with WebSocketEventRouter,
 * which holds the emitter, as its listener.
 */
package kz.fenvomex.mgov.core.socket

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import okhttp3.OkHttpClient
import okhttp3.Request

class WebSocketOnSubscribe(
    private val client: OkHttpClient,
    private val request: Request
) : FlowableOnSubscribe<SocketEvent> {

    override fun subscribe(emitter: FlowableEmitter<SocketEvent>) {
        client.newWebSocket(request, WebSocketEventRouter(emitter))
    }

}
