/*
 * Gson-mapped message result and persons; the list and its elements are nullable.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

data class ResidenceFromNit(
    @SerializedName("messageResult")
    var messageResult: MessageResult?,
    @SerializedName("persons")
    var persons: List<PersonP4042?>?
)
