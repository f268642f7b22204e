/*
 * Gson model of one Ustorage entry: an alias, three-language names and an integer validityPeriod,
 * each nullable.
 */
package kz.fenvomex.mgov.features.digital_id.data.models.temp_cert

import com.google.gson.annotations.SerializedName

data class Ustorage(
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("nameEn")
    val nameEn: String?,
    @SerializedName("nameKk")
    val nameKk: String?,
    @SerializedName("nameRu")
    val nameRu: String?,
    @SerializedName("validityPeriod")
    val validityPeriod: Int?
)
