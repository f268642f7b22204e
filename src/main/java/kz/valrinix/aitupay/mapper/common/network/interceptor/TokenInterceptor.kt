package kz.valrinix.aitupay.mapper.common.network.interceptor

import kz.valrinix.aitupay.mapper.common.network.provider.TokenProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session token, when there is one, as a bearer Authorization header.
 */
class TokenInterceptor(private val tokenProvider: TokenProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenProvider.token
        if (token.isBlank()) return chain.proceed(chain.request())
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
        return chain.proceed(request)
    }
}
