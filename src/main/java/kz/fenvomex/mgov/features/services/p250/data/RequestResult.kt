/*
 * Outcome of a request: Success may hold null, and Error holds a message and a code that defaults
 * to 0.
 */
package kz.fenvomex.mgov.features.services.p250.data

sealed class RequestResult<out T> {
    data class Success<out T>(val result: T? = null): RequestResult<T>()
    data class Error(val error: String, val code: Int = 0): RequestResult<Nothing>()
}
