/*
 * Keeps the bitmap and puts its paired string into a new JSON object as the image property, with
 * mimeType png, returning both as a pair.
 */
package kz.fenvomex.mgov.core.repository.user

import android.graphics.Bitmap
import com.google.gson.JsonObject
import kotlin.Pair

internal object SetAvatarPairMapper : (Pair<Bitmap, String>) -> Pair<Bitmap, @JvmSuppressWildcards JsonObject> {
    override fun invoke(pair: Pair<Bitmap, String>): Pair<Bitmap, @JvmSuppressWildcards JsonObject> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("image", pair.second)
        jsonObject.addProperty("mimeType", "png")
        return Pair(pair.first, jsonObject)
    }
}
