/*
 * Models a server error body parsed from JSON with Gson and picks text from it that can be shown
 * to the user.
 */
package kz.fenvomex.mgov.features.services.p250.data

import com.google.gson.Gson
import okhttp3.ResponseBody

class ErrorResponse(
    val exceptionId: String?,
    val error: String?,
    val status: Int?,
    val message: String?,
    val code: String?,
) {
    /**
     * message is used first, then error, and default only when both are null.
     */
    fun print(default: String = "Ошибка"): String = message ?: error ?: default

    companion object {
        fun from(response: ResponseBody?): ErrorResponse? = try {
            Gson().fromJson(response?.charStream(), ErrorResponse::class.java)
        } catch (e: Exception) {
            null
        } finally {
            // The body is closed whether parsing succeeds or fails.
            response?.close()
        }
    }
}
