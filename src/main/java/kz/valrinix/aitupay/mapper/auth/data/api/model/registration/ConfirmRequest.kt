package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName

/**
 * The SMS code the user entered, sent under the JSON key code.
 */
data class ConfirmRequest(
    @SerializedName("code") val code: String,
)
