/*
 * Agency record for notifications with the same id and three name fields as GovAgency, but as
 * plain Strings and without an unread count.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GovAgencyNotif (
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("shortName")
    val shortName: String,
    @SerializedName("miniName")
    val miniName: String

): Parcelable
