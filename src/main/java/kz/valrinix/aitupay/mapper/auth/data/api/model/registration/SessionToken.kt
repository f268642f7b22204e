/*
 * Gson-mapped session token string paired with an integer idleTime from the server.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName

data class SessionToken(
    @SerializedName("token")
    val token: String,
    @SerializedName("idleTime")
    val idleTime: Int
)
