/*
 * Wraps the single customer object that Gson maps from the JSON key "customer".
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.annotations.SerializedName

data class ClientData (
        @SerializedName("customer") var customer: Customer
)
