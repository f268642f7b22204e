/*
 * An OkHttp interceptor that copies each request with two added headers before passing it on down
 * the chain.
 */
package kz.valrinix.aitupay.mapper.common.network.interceptor

import java.util.TimeZone
import kz.valrinix.aitupay.mapper.common.core.date.RealTimeProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the client's (server-corrected) time and time zone with every request.
 */
class TimeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any value already set under the same name, so a request that already
        // carries these headers is sent with the current ones.
        val request = chain.request().newBuilder()
            .header(HEADER_CLIENT_TIME, RealTimeProvider.currentTimeMillis.toString())
            .header(HEADER_TIME_ZONE, TimeZone.getDefault().id)
            .build()
        return chain.proceed(request)
    }

    private companion object {
        const val HEADER_CLIENT_TIME = "X-Client-Time"
        const val HEADER_TIME_ZONE = "X-Time-Zone"
    }
}
