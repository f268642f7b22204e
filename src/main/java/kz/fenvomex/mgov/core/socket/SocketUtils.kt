/*
 * Opens a WebSocket to a notification endpoint, sends the client's cltid as a cookie, and turns
 * the socket's events into a stream of certificate strings. WebSocketOnSubscribe opens the socket
 * when the stream is subscribed and feeds events into a Flowable. map parses each message as JSON
 * into CertificateResponse and emits its cert. A status of "error" or any failure event ends the
 * stream with an error. Open, closing and closed events become empty strings.
 */
package kz.fenvomex.mgov.core.socket

import kz.fenvomex.mgov.core.AppSettings
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.io.EOFException
import javax.inject.Inject
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

class SocketUtils @Inject constructor(
    private val socketOkHttp: OkHttpClient,
    private val gson: Gson
) {

    fun socketRequest(cltid: String): Flowable<String> {

        val headers: MutableMap<String, String> = HashMap()
        headers["Cookie"] = "cltid=$cltid"

        val request = Request.Builder()
            .url(AppSettings.url("wss://notify.example/idp-notifly/websocket/notifly"))
            .headers(headers.toHeaders())
            .build()

        // Flowable.create runs the subscribe step once per subscriber, so each subscription opens
        // its own socket. BUFFER keeps every event until downstream asks for it.
        return Flowable
            .create(WebSocketOnSubscribe(socketOkHttp, request), BackpressureStrategy.BUFFER)
            .map { event ->
                if (event is SocketMessageEvent) {
                    Timber.tag("certificate_data_0").d(event.text)
                    val certificateResponse =
                        gson.fromJson(event.text, CertificateResponse::class.java)

                    // The check ignores case, so "ERROR" fails too. The error's message is only
                    // the status text, not the cert.
                    if (certificateResponse.status.equals("error", true)) {
                        throw Throwable(certificateResponse.status)
                    }

                    return@map certificateResponse.cert
                } else if (event is SocketFailureEvent) {
                    if (event.exception is EOFException) {
                        throw event.exception
                    }

                    throw event.exception
                } else {
                    // Subscribers therefore see "" for open, closing and closed events and have to
                    // tell it apart from a real cert.
                    return@map ""
                }
            }
    }

    data class CertificateResponse(
        @SerializedName("cert")
        val cert: String,
        @SerializedName("status")
        val status: String
    )
}
