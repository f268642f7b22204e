/*
 * Writes a response body to the debug log under a fixed tag; a null body is logged as an empty
 * string.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import android.util.Log
import com.google.gson.JsonObject
import retrofit2.Response

internal object DigitalSignatureInfoLogger : (Response<JsonObject>) -> Unit {

    override operator fun invoke(response: Response<JsonObject>) {
        Log.d("MSign_info", response.body()?.toString().orEmpty())
    }
}
