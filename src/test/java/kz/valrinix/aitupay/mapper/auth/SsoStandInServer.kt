package kz.valrinix.aitupay.mapper.auth

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the wallet's SSO server on localhost: answers each "METHOD path" from the replies
 * the test gives it and records every request it gets.
 */
class SsoStandInServer : AutoCloseable {

    class Recorded(val method: String, val path: String, val query: String?, val headers: Map<String, String>, val body: JsonObject?)

    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val replies = mutableMapOf<String, () -> Pair<Int, String>>()
    val requests = CopyOnWriteArrayList<Recorded>()

    val port: Int get() = server.address.port

    init {
        server.createContext("/") { exchange ->
            val text = exchange.requestBody.readBytes().decodeToString()
            val path = exchange.requestURI.path.substringAfter("/api/v1/")
            requests += Recorded(
                exchange.requestMethod,
                path,
                exchange.requestURI.query,
                exchange.requestHeaders.mapValues { it.value.first() }.mapKeys { it.key.lowercase() },
                text.takeIf { it.startsWith("{") }?.let { JsonParser.parseString(it).asJsonObject },
            )
            val (status, body) = replies["${exchange.requestMethod} $path"]?.invoke() ?: (404 to "")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** [answer] gives the status and JSON body for each "METHOD path" request. */
    fun reply(request: String, answer: () -> Pair<Int, String>) {
        replies[request] = answer
    }

    fun last(request: String): Recorded = requests.last { "${it.method} ${it.path}" == request }

    override fun close() = server.stop(0)
}
