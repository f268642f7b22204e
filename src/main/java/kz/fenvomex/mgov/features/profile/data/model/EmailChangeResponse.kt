/*
 * Pairs a ProfileUpdate with a Contact; contact defaults to an empty Contact when the constructor
 * omits it.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

data class EmailChangeResponse(
    @SerializedName("responseInfo")
    var responseInfo: ProfileUpdate,
    @SerializedName("contact")
    var contact: Contact? = Contact()
)
