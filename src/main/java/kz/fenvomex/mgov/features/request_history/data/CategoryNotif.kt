/*
 * Category record for notifications, parsed by Gson, with a plain String name and an unread count
 * that may be absent.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryNotif (
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("unreadCount")
    val unreadCount: Int?,
    ): Serializable, Parcelable
