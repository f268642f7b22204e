package kz.fenvomex.mgov.features.dynamic_stories.data

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Parse classes of the stories; like UIServiceApi, each call posts a JSON query body and returns
 * the raw JsonObject ("results" holds the rows).
 */
interface DynamicShowCaseServiceApi {

    @POST("classes/DynamicShowCase")
    fun getServices(
        @Header("X-Parse-Application-Id") appId: String = "YOUR_PARSE_APPLICATION_ID",
        @Header("X-Parse-Client-Key") clientKey: String = "YOUR_PARSE_CLIENT_KEY",
        @Body params: JsonObject
    ): Single<JsonObject>

    @POST("classes/Stories")
    fun getStories(
        @Header("X-Parse-Application-Id") appId: String = "YOUR_PARSE_APPLICATION_ID",
        @Header("X-Parse-Client-Key") clientKey: String = "YOUR_PARSE_CLIENT_KEY",
        @Body params: JsonObject
    ): Single<JsonObject>
}
