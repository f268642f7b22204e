/*
 * Describes one document record that Gson fills from JSON, each property bound to the key named in
 * its SerializedName annotation.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists; documentUrl alone defaults
 * to an empty string rather than null.
 */
data class OtherDocs (
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("expiredDate")
    var expiredDate: String? = null,
    @SerializedName("issuedDate")
    var issuedDate: String? = null,
    @SerializedName("documentUrl")
    var documentUrl: String = "",
    @SerializedName("data")
    var data: String? = null,
    @SerializedName("details")
    var details: Details? = null,
    @SerializedName("renderMethod")
    var renderMethod: String? = null,
    @SerializedName("uri")
    var uri: String? = null,
    @SerializedName("names")
    var names: Names? = null
)
