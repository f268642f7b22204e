/*
 * Gates every outgoing OkHttp call on a connectivity check and turns failures into synthetic
 * responses instead of thrown errors. intercept sends the request only when NetworkChecker reports
 * a connection. It passes successful responses and non-5xx responses other than 401 through
 * unchanged, logs the user out on 401, and for 5xx reads the body through digitalIdErrorMessage to
 * pick an error message. Timeouts, unknown hosts, the offline case and the 401 and 5xx branches
 * all go through send. send builds a code-999 response that carries only the chosen exception's
 * message, so callers must inspect the code and message rather than catch these exceptions.
 */
package kz.fenvomex.mgov.core.network

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.exceptions.ServerException
import kz.fenvomex.mgov.core.exceptions.UnauthorisedException
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.LogoutListener
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import timber.log.Timber

private const val TAG = "interceptor_error"

class NetworkCheckInterceptor @Inject constructor(
        private val networkChecker: NetworkChecker,
        private val logoutListener: LogoutListener,
        private val appResourceUtils: AppResourceUtils,
        private val gson: Gson
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        if (networkChecker.isConnected()) {
            try {
                // The request is rebuilt from the original without changes, so headers and body go
                // out as they came.
                val response = chain.proceed(requestBuilder.build())
                Timber.tag("OkHttp").d("%s ------ %s", response.message, response.code)
                if (response.isSuccessful) {
                    return response
                }
                // A redirect is only logged and still falls into the code checks below, where a
                // 3xx code reaches the else branch and is returned untouched.
                if (response.isRedirect) {
                    Timber.tag("OkHttp").d("redirect")
                }
                return when {
                    response.code == 401 -> {
                        logoutListener.logout()
                        // The 401 response is closed here because the synthetic response replaces
                        // it and the caller never sees its body.
                        response.close()
                        chain.send(UnauthorisedException())
                    }
                    // Codes from 500 up land here, while 4xx codes other than 401 fall to the else
                    // branch and are returned as they came.
                    response.code >= NetworkConstants.SERVER_ERROR -> {
                        // Reading the error body consumes and closes it, so only the extracted
                        // text survives. For example, a body {"exception":"E1","message":"M"}
                        // yields "E1", and the caller gets a 999 response with message "E1".
                        val errorMessage = response.digitalIdErrorMessage()
                        when {
                            errorMessage.isEmpty() -> {
                                chain.send(ServerException())
                            }
                            else -> {
                                chain.send(IOException(errorMessage))
                            }
                        }
                    }
                    else -> {
                        response
                    }
                }
            } catch (e: SocketTimeoutException) {
                // Only timeouts are reported to Crashlytics. Other IOExceptions from proceed are
                // not caught here and propagate to the caller.
                FirebaseCrashlytics.getInstance().recordException(Throwable("Timeout ${e.message.orEmpty()}"))
                return chain.send(NoNetworkException())
            } catch (e: UnknownHostException) {
                return chain.send(NoNetworkException())
            } catch (e: NullPointerException){
                // The NullPointerException is not rethrown; its message, or an empty string if it
                // has none, becomes the synthetic response's message.
                return chain.send(e)
            }

        } else {
            Timber.tag("OkHttp").d("No network connection")
            return chain.send(NoNetworkException(appResourceUtils.getString(R.string.no_internet_connection)))
        }
    }

    /**
     * Code 999 lies outside 200..299, so isSuccessful is false downstream. The throwable itself is
     * dropped and only its message is kept, with an empty JSON body.
     */
    fun Interceptor.Chain.send(e: Throwable): Response {
        val builder = Response.Builder()
                .request(request())
                .code(999)
        return builder.message(e.message.orEmpty())
                .body("".toResponseBody("application/json".toMediaType()))
                .protocol(Protocol.HTTP_1_1)
                .sentRequestAtMillis(System.currentTimeMillis())
                .build()
    }

    /**
     * get error message from server depends on DigitalId response template
     */
    private fun Response.digitalIdErrorMessage(): String {
        // string() reads the whole body and can run only once, so the result is kept for both
        // logging and parsing before the body is closed.
        val errorBody = body?.string()
        logger(TAG, "response errorBody: $errorBody")
        body?.close()
        return when {
            errorBody.isNullOrEmpty() -> ""
            else -> {
                try {
                    // A parse failure, such as a malformed or non-object body, lands in the catch
                    // below and yields an empty string, which the caller maps to ServerException.
                    val errorObject = gson.fromJson(errorBody, JsonObject::class.java)
                    when {
                        errorObject.isJsonNull -> ""
                        else -> {
                            logger(TAG, "digital_id_error: $errorObject")
                            val exceptionStr = when {
                                errorObject["exception"].isJsonNull -> ""
                                else -> errorObject.getAsJsonPrimitive("exception")?.asString.orEmpty()
                            }
                            val errorMessageStr = when {
                                errorObject["message"]?.isJsonNull != false -> ""
                                else -> errorObject.getAsJsonPrimitive("message")?.asString.orEmpty()
                            }
                            logger(TAG, "$exceptionStr --- $errorMessageStr")
                            // Only the exception field is returned; the message field is read for
                            // logging alone.
                            exceptionStr
                        }
                    }
                } catch (e: Throwable) {
                    logger(TAG, e.toString())
                    ""
                }
            }
        }

    }
}
