/*
 * Saves the bitmap half of the stored pair as the avatar image through the repository's file
 * utilities, then returns the response unchanged.
 */
package kz.fenvomex.mgov.core.repository.user

import android.graphics.Bitmap

import com.google.gson.JsonObject

import retrofit2.Response

class AvatarImageSaver(private val repository: UserRepositoryImpl, private val body: Pair<Bitmap, JsonObject>) :
    (Response<JsonObject>) -> Response<JsonObject> {
    override fun invoke(response: Response<JsonObject>): Response<JsonObject> {
        repository.appFileUtils.saveAvatarImage(body.first)
        return response
    }

}
