/*
 * Maps a family update response to a Single of true whenever the HTTP status is successful, and
 * never looks at the JSON body.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.Response

internal object UpdateFamilyResponseMapper : (
    Response<JsonObject>
) -> SingleSource<out Boolean> {
    override fun invoke(response: Response<JsonObject>): SingleSource<out Boolean> =
        if (response.isSuccessful) {
            Single.just(true)
        } else {
            // Any unsuccessful status becomes an error carrying the error body text, or an empty
            // message if there is none.
            val errorMessage = response.errorBody()?.string() ?: ""
            Single.error(Throwable(errorMessage))
        }
}
