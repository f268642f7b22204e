/*
 * Body returned by deregister: a list of DeregisterItem entries under the key registrations.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName

data class DeregisterResponse(
    @SerializedName("registrations") val registrations: List<DeregisterItem>,
)
