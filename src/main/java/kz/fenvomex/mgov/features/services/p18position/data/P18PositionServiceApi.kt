/*
 * Retrofit declaration of one GET request; @GET has no path, so the full address comes from the
 * endpoint argument through @Url.
 */
package kz.fenvomex.mgov.features.services.p18position.data

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface P18PositionServiceApi {

    @GET
    fun checkPosition(
        @Header("X-Egov-Mobile-Sso") sso: String,
        @Header("code") code: String,
        @Url endpoint: String,
        @Query("iin") iin: String
    ): Single<P18PositionResponse>

}
