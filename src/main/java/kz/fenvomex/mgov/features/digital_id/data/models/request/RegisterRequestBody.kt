/*
 * Holds the registration JSON body, with Gson naming each key after its SerializedName.
 */
package kz.fenvomex.mgov.features.digital_id.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * All five fields are non-null with no defaults, so each must be supplied.
 */
data class RegisterRequestBody(

        @SerializedName("agreement")
        val agreement: String,
        @SerializedName("certificate")
        val certificate: String,
        @SerializedName("confirmPassword")
        val confirmPassword: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("password")
        val password: String
)
