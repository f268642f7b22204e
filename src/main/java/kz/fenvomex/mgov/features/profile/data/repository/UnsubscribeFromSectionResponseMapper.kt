/*
 * Reduces an unsubscribe-from-section response to its toString() text, without inspecting the JSON
 * body or status.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import com.google.gson.JsonObject
import retrofit2.Response

internal object UnsubscribeFromSectionResponseMapper : (Response<JsonObject>) -> String {
    override fun invoke(response: Response<JsonObject>): String = response.toString()
}
