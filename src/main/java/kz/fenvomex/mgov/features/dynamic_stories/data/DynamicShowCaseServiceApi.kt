package kz.fenvomex.mgov.features.dynamic_stories.data

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Parse classes of the home show cases and stories; the Parse keys are set by ParseModule.
 */
interface DynamicShowCaseServiceApi {

    @POST("classes/ShowCases")
    fun getServices(@Body params: JsonObject): Single<JsonObject>

    @POST("classes/Stories")
    fun getStories(@Body params: JsonObject): Single<JsonObject>
}
