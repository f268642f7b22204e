/*
 * Gson target pairing a code with nameRu and nameKz. changeDate is typed Any?, so it accepts any
 * JSON value.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

data class MessageResult(
    @SerializedName("code") var code: String?,
    @SerializedName("nameRu") var nameRu: String?,
    @SerializedName("nameKz") var nameKz: String?,
    @SerializedName("changeDate") var changeDate: Any?
)
