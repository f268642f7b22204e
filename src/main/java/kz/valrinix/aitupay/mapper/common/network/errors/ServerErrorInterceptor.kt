package kz.valrinix.aitupay.mapper.common.network.errors

import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns an unsuccessful reply whose body is a ServerError into ServerException, or into
 * HandledServerException when one of the listeners handled it. Other replies pass through.
 */
class ServerErrorInterceptor(
    private val gson: Gson,
    private val listeners: List<ServerErrorListener>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.isSuccessful) return response

        val body = response.peekBody(Long.MAX_VALUE).string()
        val serverError = try {
            gson.fromJson(body, ServerError::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: return response

        response.close()
        if (listeners.any { it.onServerError(request, serverError) }) {
            throw HandledServerException(serverError)
        }
        throw ServerException(serverError)
    }
}
