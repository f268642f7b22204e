/*
 * Holds a PKI order's JSON body, with each field written by Gson under its SerializedName key.
 * Alias, signer, storage and template fields fall back to fixed strings unless a caller overrides
 * them.
 */
package kz.fenvomex.mgov.features.digital_id.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * The two base64 PEM fields and digitalIdCode have no defaults, so every call must pass them,
 * though null is accepted.
 */
data class PkiOrderRequestBody(
        @SerializedName("agreementTextKk")
        val agreementTextKk: String? = null,
        @SerializedName("agreementTextRu")
        val agreementTextRu: String? = null,
        @SerializedName("authAlias")
        val authAlias: String = "digital_id_fl_auth",
        @SerializedName("authPemBase64")
        val authPemBase64: String?,
        @SerializedName("digitalIdCode")
        val digitalIdCode: String?,
        @SerializedName("signAlias")
        val signAlias: String = "digital_id_fl_sign",
        @SerializedName("signPemBase64")
        val signPemBase64: String?,
        @SerializedName("signer")
        val signer: String = "SYSTEM",
        @SerializedName("storageAlias")
        val storageAlias: String = "PKCS12",
        @SerializedName("storagePath")
        val storagePath: String = "MGOV",
        @SerializedName("templateAlias")
        val templateAlias: String = "digital_id_fl"
)
