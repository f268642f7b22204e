/*
 * Gson fills this Serializable holder from a report's JSON keys; the two string fields default to
 * null only when it is built directly in Kotlin.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GcvpReport601(

    @SerializedName("p601ResponseData") val p601ResponseData: String? = null,
    @SerializedName("lastPayment") val lastPayment: String? = null,
    @SerializedName("p601SyncResponseData") val p601SyncResponseData: P601SyncResponseData?,
) : Serializable
