package kz.valrinix.aitupay.mapper.web.biometric.model

import com.google.gson.annotations.SerializedName

/**
 * Gson serializes this as {"state": "AVAILABLE"}, using the enum's serialized names.
 */
data class BiometricResponse(
    @SerializedName("state")
    val state: BiometricState
)
