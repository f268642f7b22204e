/*
 * Carries only a document identifier decoded from a JSON response.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

data class ImageVU(
    @SerializedName("documentId")
    val documentId: String?,
)
