/*
 * Wraps the items array of a JSON response as a list of ModelObjectP1805 entries; it is null when
 * the key is absent.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class P1805KnuList(

    @SerializedName("items")
    val items: List<ModelObjectP1805>?
) : Serializable
