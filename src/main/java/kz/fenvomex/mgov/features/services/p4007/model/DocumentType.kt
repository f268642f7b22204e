/*
 * Gson model holding a change date, a code, and the nameKz and nameRu strings, each nullable.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

data class DocumentType(
        @SerializedName("changeDate") val changeDate: Long? = null,
        @SerializedName("code") val code: String? = null,
        @SerializedName("nameKz") val nameKz: String? = null,
        @SerializedName("nameRu") val nameRu: String? = null
)
