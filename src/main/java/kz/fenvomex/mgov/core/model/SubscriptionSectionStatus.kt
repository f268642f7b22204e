/*
 * Section states that Gson reads from JSON; each constant matches its annotated string exactly, so
 * SUBSCRIPTION_NOT_FOUND and NOT_FOUND stay distinct.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

enum class SubscriptionSectionStatus {
    @SerializedName("NO_PERMISSION")
    NO_PERMISSION,
    @SerializedName("SUCCESS")
    SUCCESS,
    @SerializedName("SECTION_OFF")
    SECTION_OFF,
    @SerializedName("SUBSCRIPTION_NOT_FOUND")
    SUBSCRIPTION_NOT_FOUND,
    @SerializedName("NOT_FOUND")
    NOT_FOUND
}
