/*
 * Gson model of one certificate template: alias, three-language names, a headCheckable flag and
 * nested Urdn, Ustorage and UtemplateType lists.
 */
package kz.fenvomex.mgov.features.digital_id.data.models.temp_cert

import com.google.gson.annotations.SerializedName

/**
 * Each list and each element in it is nullable, so callers must check both levels.
 */
data class UcertificateTemplate(
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("headCheckable")
    val headCheckable: Boolean?,
    @SerializedName("nameEn")
    val nameEn: String?,
    @SerializedName("nameKk")
    val nameKk: String?,
    @SerializedName("nameRu")
    val nameRu: String?,
    @SerializedName("urdns")
    val urdns: List<Urdn?>?,
    @SerializedName("ustorages")
    val ustorages: List<Ustorage?>?,
    @SerializedName("utemplateTypes")
    val utemplateTypes: List<UtemplateType?>?
)
