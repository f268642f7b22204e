/*
 * Groups an organization string with a nested Person object, both decoded from JSON.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("organization")
    val organization: String? = null,
    @SerializedName("person")
    val person: Person? = null
)
