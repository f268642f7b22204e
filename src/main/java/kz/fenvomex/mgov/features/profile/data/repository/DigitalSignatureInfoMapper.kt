/*
 * Returns the JSON body as text, or null when there is no body; the HTTP status is not checked.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import com.google.gson.JsonObject
import retrofit2.Response

internal object DigitalSignatureInfoMapper : (Response<JsonObject>) -> String? {

    override fun invoke(it: Response<JsonObject>): String? {
        return it.body()?.toString()
    }
}
