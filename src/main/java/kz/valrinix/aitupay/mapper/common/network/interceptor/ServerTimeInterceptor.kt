package kz.valrinix.aitupay.mapper.common.network.interceptor

import kz.valrinix.aitupay.mapper.common.core.date.RealTimeProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Takes the server's clock from the Date header of each reply, so one-time codes use server time.
 */
class ServerTimeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.headers.getDate("Date")?.let { RealTimeProvider.setRealTime(it.time) }
        return response
    }
}
