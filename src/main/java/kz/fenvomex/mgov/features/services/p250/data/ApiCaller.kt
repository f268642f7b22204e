/*
 * Contract that turns a suspending request, or a Retrofit Response already received, into
 * RequestResult, with optional custom handling of error bodies.
 */
package kz.fenvomex.mgov.features.services.p250.data

import retrofit2.Response

interface ApiCaller {
    suspend fun <T> apiCall(
        customErrorHandler: ((errorResponse: ErrorResponse) -> RequestResult.Error)? = null,
        request: suspend () -> T?,
    ): RequestResult<T>

    suspend fun <T> coroutineApiCall(response: Response<T>): RequestResult<T>
}
