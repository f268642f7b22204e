/*
 * Gson-mapped government agency with full, short and mini names as localized Title values and an
 * unread count, both Parcelable and Serializable.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kz.fenvomex.mgov.core.model.Title

@Parcelize
data class GovAgency (
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: Title,
    @SerializedName("shortName")
    val shortName: Title,
    @SerializedName("miniName")
    val miniName: Title,
    @SerializedName("unreadCount")
    val unreadCount: Int
): Serializable, Parcelable
