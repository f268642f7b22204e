/*
 * Groups PersonDocs for the user, an optional spouse and the children, plus fields that track
 * updates.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IssuedDocs(
    @SerializedName("my")
    val my: PersonDocs,
    @SerializedName("spouse")
    val spouse: PersonDocs ?,
    @SerializedName("children")
    val children: List<PersonDocs>,
    var lastUpdated: String ?= null,
    var isNeedUpdate: Boolean = false
): Serializable
