/*
 * Retrofit endpoints whose full URL comes per call through @Url; each sends the SSO cookie as the
 * cookie header and yields a Single wrapping the raw Response, so status checks fall to the
 * caller.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards

import com.google.gson.JsonObject
import io.reactivex.Single
import kz.fenvomex.mgov.features.profile.data.model.CardUrl
import kz.fenvomex.mgov.features.profile.presentation.my_cards.data.CardResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CardApi {
    @GET
    fun getCardUrl(@Url endpoint:String,  @Header("cookie") cookieSso: String): Single<Response<CardUrl>>

    @GET
    fun getUserCards(@Url endpoint:String,  @Header("cookie") cookieSso: String): Single<Response<CardResponse>>

    /**
     * Deletion is a PUT whose arguments travel as query parameters.
     */
    @PUT
    fun deleteCard(@Url endpoint:String, @Header("cookie") cookieSso: String,@QueryMap params:Map<String,String>): Single<Response<JsonObject>>
}
