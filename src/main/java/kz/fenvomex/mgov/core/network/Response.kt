/*
 * A value of this sealed type is either Success holding a result or Error holding an error.
 */
package kz.fenvomex.mgov.core.network

sealed class Response<out Result, out Error> {
    data class Success<out Result>(val result: Result) : Response<Result, Nothing>()
    data class Error<out Error>(val error: Error) : Response<Nothing, Error>()
}
