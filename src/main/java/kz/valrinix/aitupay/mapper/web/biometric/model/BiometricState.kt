package kz.valrinix.aitupay.mapper.web.biometric.model

import com.google.gson.annotations.SerializedName

/**
 * These are the values sent to the page. Each SerializedName fixes the wire string, so renaming a
 * constant does not change what the page receives.
 */
enum class BiometricState {
    @SerializedName("NO_HARDWARE")
    NO_HARDWARE,

    @SerializedName("NO_REGISTERED_BIOMETRIC")
    NO_REGISTERED_BIOMETRIC,

    @SerializedName("AVAILABLE")
    AVAILABLE
}
