/*
 * Holds a document access token with its token type, token image, optional short code, start date
 * and lifetime, as Gson maps them from JSON.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only shortCode is declared nullable.
 */
data class DocumentAccessResponse(
    @SerializedName("activeStartDate")
    val activeStartDate: String,
    @SerializedName("documentType")
    val documentType: DocumentType,
    @SerializedName("id")
    val id: Int,
    @SerializedName("lifeTime")
    val lifeTime: Int,
    @SerializedName("shortCode")
    val shortCode: String?,
    @SerializedName("tokenImage")
    val tokenImage: String,
    @SerializedName("tokenType")
    val tokenType: String,
    @SerializedName("token")
    val token: String
)
