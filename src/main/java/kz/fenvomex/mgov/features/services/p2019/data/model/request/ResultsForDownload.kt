/*
 * Describes one downloadable result from the resultsForDownload list, with its url and names per
 * language.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so a missing url or name arrives as null.
 */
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
