/*
 * Runs one HTTP request on an AsyncTask worker thread and returns the response body as a single
 * string. doInBackground opens the connection with the chosen HttpMethod verb and the companion
 * timeouts, reads the body, and releases the reader and connection in finally.
 */
package q19.kenes_widget.data.network.http

import android.os.AsyncTask
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class HttpRequestHandler(
    private val method: HttpMethod = HttpMethod.GET,
    private val url: String
) : AsyncTask<String, String, String>() {

    override fun doInBackground(vararg params: String): String {
        var connection: HttpURLConnection? = null
        var reader: BufferedReader? = null
        try {
            val client = URL(url)
            connection = client.openConnection() as HttpURLConnection

            connection.requestMethod = method.method
            connection.readTimeout = READ_TIMEOUT
            connection.connectTimeout = CONNECTION_TIMEOUT

            connection.connect()

            val inputStreamReader = InputStreamReader(connection.inputStream)
            reader = BufferedReader(inputStreamReader)
            val stringBuffer = StringBuilder()

            do {
                // readLine drops line terminators, so the returned body is all lines joined with
                // no separators.
                val line = reader.readLine() ?: break
                stringBuffer.append(line)
            } while (true)

            reader.close()
            inputStreamReader.close()

            return stringBuffer.toString()

        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including an error status that makes inputStream throw, yields an empty
            // string instead of an exception.
            return ""
        } finally {
            try {
                reader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            connection?.disconnect()
        }
    }

    enum class HttpMethod(val method: String) {
        GET("GET"),
        POST("POST")
    }

    companion object {
        /**
         * Both timeouts are in milliseconds, so 5 * 1000 gives five seconds.
         */
        const val READ_TIMEOUT = 5 * 1000
        const val CONNECTION_TIMEOUT = 5 * 1000
    }
}
