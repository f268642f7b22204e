/*
 * Gson model for one downloadable result: a name in three languages, a URL, a language value and a
 * name. Each is null when absent from JSON.
 */
package kz.fenvomex.mgov.features.services.p310.data

import com.google.gson.annotations.SerializedName

data class ResultsForDownload(
    @SerializedName("nameKk")
    val nameKk: String?,
    @SerializedName("nameRu")
    val nameRu: String?,
    @SerializedName("nameEn")
    val nameEn: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("name")
    val name: String?
)
