/*
 * Gson model of one UtemplateType entry: an alias, three-language names, an algorithmOid string
 * and an integer publicKeyLength.
 */
package kz.fenvomex.mgov.features.digital_id.data.models.temp_cert

import com.google.gson.annotations.SerializedName

/**
 * publicKeyLength is Int?, so an absent key gives null, not zero.
 */
data class UtemplateType(
    @SerializedName("algorithmOid")
    val algorithmOid: String?,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("nameEn")
    val nameEn: String?,
    @SerializedName("nameKk")
    val nameKk: String?,
    @SerializedName("nameRu")
    val nameRu: String?,
    @SerializedName("publicKeyLength")
    val publicKeyLength: Int?
)
