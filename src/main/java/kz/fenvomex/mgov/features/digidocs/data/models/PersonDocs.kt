/*
 * Groups one Owner with that owner's DigitalDocument list, both declared non-null and
 * Serializable.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PersonDocs(
    @SerializedName("owner")
    val owner: Owner,

    @SerializedName("documents")
        val documents: List<DigitalDocument>
) : Serializable
