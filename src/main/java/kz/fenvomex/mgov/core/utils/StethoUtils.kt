/*
 * Pairs an OkHttp interceptor factory with an install entry point that takes a Context.
 */
package kz.fenvomex.mgov.core.utils

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

object StethoUtils {
    // Pass-through interceptor that forwards the request unchanged
    fun createInterceptor(): Interceptor =
        object : Interceptor {
            // Each createInterceptor call returns a new instance.
            override fun intercept(chain: Interceptor.Chain): Response =
                chain.proceed(chain.request())
        }

    fun install(context: Context) {
    }
}
