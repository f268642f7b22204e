/*
 * Pairs an optional Title and Subtitle, each mapped by Gson from the JSON key of the same name.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName

data class Details(

    @SerializedName("title")
    var title: Title? = null,

    @SerializedName("subtitle")
    var subtitle: Subtitle? = null
)
