/*
 * Links a document's owner, type, uri and url, all nullable, as Gson maps them from JSON.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName

/**
 * owner and documentType default to new no-argument instances rather than null.
 */
data class DocumentByType(

    @SerializedName("owner")
    var owner: Owner? = Owner(),

    @SerializedName("uri")
    var uri: String? = null,

    @SerializedName("documentType")
    var documentType: DocumentType? = DocumentType(),

    @SerializedName("url")
    var url: String? = null,
)
