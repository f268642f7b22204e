/*
 * Holds a Gson-mapped lastUpdateDate as a nullable Long and a status string.
 */
package kz.fenvomex.mgov.features.profile.data.military_status

import com.google.gson.annotations.SerializedName

data class UpdateInfo(
    @SerializedName("lastUpdateDate") var lastUpdateDate: Long? = null,
    @SerializedName("status") var status: String? = null)
