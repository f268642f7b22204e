package kz.valrinix.aitupay.mapper.common.network.interceptor

import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tags every request with a fresh id, so a request can be found in the server's logs.
 */
object RequestIdInterceptor : Interceptor {

    private const val HEADER_REQUEST_ID = "X-Request-ID"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(HEADER_REQUEST_ID, UUID.randomUUID().toString())
            .build()
        return chain.proceed(request)
    }
}
