/*
 * Gson builds this immutable record of one document from JSON, mapping the snake_case auth fields
 * to camelCase properties.
 */
package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.annotations.SerializedName

/**
 * Only authToken and the two timestamps are declared nullable.
 */
data class Document(
    @SerializedName("id")
    val id: Long,
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("auth_type")
    val authType: String,
    @SerializedName("auth_token")
    val authToken: String?,
    @SerializedName("version")
    val version: Int,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?
)
