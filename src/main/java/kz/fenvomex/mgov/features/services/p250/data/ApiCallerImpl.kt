/*
 * Runs network calls and turns their outcome into RequestResult, mapping failures to user-facing
 * error strings. apiCall runs a suspending request and sends anything it throws to
 * handleException, which passes HTTP errors on to handleHttpException. coroutineApiCall instead
 * inspects a Response that has already arrived.
 */
package kz.fenvomex.mgov.features.services.p250.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

class ApiCallerImpl(
    private val appResourceUtils: AppResourceUtils,
) : ApiCaller {
    override suspend fun <T> apiCall(
        customErrorHandler: ((ErrorResponse) -> RequestResult.Error)?,
        request: suspend () -> T?,
    ): RequestResult<T> = try {
        // coroutineScope waits for any child coroutines the request starts and rethrows their
        // failures here, before Success is built.
        coroutineScope {
            // The request may return null, so Success can hold a null result.
            RequestResult.Success(request())
        }
    } catch (exception: CancellationException) {
        // Cancellation is rethrown instead of being mapped to Error, so the caller's coroutine
        // still stops.
        throw exception
    } catch (exception: Throwable) {
        handleException(exception, customErrorHandler)
    }

    override suspend fun <T> coroutineApiCall(
        response: Response<T>,
    ): RequestResult<T> = try {
        handleResult(response)
    } catch (exception: Throwable) {
        // Reached when handleResult throws HttpException for a response that is not successful.
        // The HTTP status message and code are passed on unchanged.
        RequestResult.Error(response.message(), response.code())
    }

    private fun <T> handleResult(response: Response<T>): RequestResult<T> {
        if (response.isSuccessful) {
            return RequestResult.Success(response.body())
        } else {
            throw HttpException(response)
        }
    }

    private fun handleException(
        e: Throwable,
        customErrorHandler: ((ErrorResponse) -> RequestResult.Error)? = null,
    ): RequestResult.Error {
        return when {
            e is HttpException -> {
                handleHttpException(e, customErrorHandler)
            }

            e is SocketTimeoutException -> {
                Timber.i("Request timeout")
                FirebaseCrashlytics.getInstance().recordException(Throwable("Timeout " + (e.message ?: "")))
                RequestResult.Error(appResourceUtils.getString(R.string.no_internet_connection))
            }

            // RequestError keeps its own message and code, and the code defaults to 0.
            e is RequestError -> RequestResult.Error(e.message, e.code)

            else -> {
                Timber.w(e, "Unhandled request exception")
                // For example, an IOException with message "reset" gives the common_error text
                // followed by ": IOException reset".
                RequestResult.Error(appResourceUtils.getString(R.string.common_error) + ": ${e::class.java.simpleName} ${e.localizedMessage}")
            }
        }
    }

    private fun handleHttpException(
        e: HttpException,
        customErrorHandler: ((ErrorResponse) -> RequestResult.Error)? = null,
    ): RequestResult.Error {
        return when (e.code()) {
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                Timber.w("Internal server error")
                RequestResult.Error(appResourceUtils.getString(R.string.dialog_technical_error_activation), e.code())
            }

            // A 502 or 503 reuses the no-connection text but keeps the HTTP code.
            HttpURLConnection.HTTP_BAD_GATEWAY, HttpURLConnection.HTTP_UNAVAILABLE -> {
                Timber.i("502/503 Server maintenance")
                RequestResult.Error(appResourceUtils.getString(R.string.no_internet_connection), e.code())
            }

            else -> {
                Timber.w("Server error ${e.code()}")
                // The error body is parsed and closed even when no custom handler is given.
                val errorResponse = ErrorResponse.from(e.response()?.errorBody())
                // The custom handler runs only when the body parsed. For example, a 404 whose body
                // has message "X" and no handler gives Error("X", 404), while an unparseable body
                // gives the common_error text followed by " 404".
                if (customErrorHandler != null && errorResponse != null) {
                    customErrorHandler.invoke(errorResponse)
                } else {
                    RequestResult.Error(errorResponse.print("${appResourceUtils.getString(R.string.common_error)} ${e.code()}"), e.code())
                }
            }
        }
    }
}
