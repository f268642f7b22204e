/*
 * Gson-mapped inbox category with a localized Title name and its unread count, Parcelable so it
 * can be placed in a Bundle.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kz.fenvomex.mgov.core.model.Title

@Parcelize
data class Category (
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: Title,
    @SerializedName("unreadCount")
    val unreadCount: Int
    ): Serializable, Parcelable
