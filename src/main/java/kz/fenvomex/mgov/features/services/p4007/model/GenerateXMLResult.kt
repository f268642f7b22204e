/*
 * Carries generated XML text, read from the JSON key xml into data.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

data class GenerateXMLResult(
    @SerializedName("xml")
    val data: String?,
)
