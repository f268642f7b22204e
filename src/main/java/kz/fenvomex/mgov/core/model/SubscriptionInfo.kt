/*
 * Models a subscription record read by Gson, where isEnable judges usability from the section
 * status alone.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

data class SubscriptionInfo(
    @SerializedName("code")
    val code: SubscriptionCode,
    @SerializedName("lastUpdateDate")
    val lastUpdateDate: Long,
    @SerializedName("sectionStatus")
    val sectionStatus: SubscriptionSectionStatus,
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String,
) {
    /**
     * True only for SUCCESS and NOT_FOUND; SUBSCRIPTION_NOT_FOUND, SECTION_OFF and NO_PERMISSION
     * give false.
     */
    fun isEnable(): Boolean  {
        return sectionStatus == SubscriptionSectionStatus.SUCCESS ||
                sectionStatus == SubscriptionSectionStatus.NOT_FOUND
    }

    companion object {
        /**
         * SECTION_OFF makes isEnable false; the status is the text "null", not a null value.
         */
        fun emptySubscriptionInfo() =
            SubscriptionInfo(SubscriptionCode.NONE, 0L, SubscriptionSectionStatus.SECTION_OFF, "null")
    }
}
