/*
 * Holds one category as Gson maps it from JSON, and is Serializable, so it can be written with
 * Java serialization.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kz.fenvomex.mgov.features.request_history.data.Content

/**
 * The name is a structured Content value, and url is the only field declared nullable.
 */
data class Category(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: Content,
    @SerializedName("code") val code: String,
    @SerializedName("url") val url: String?
) : Serializable
