/*
 * Parcelable Gson model holding textRu and textKk texts, a type, a link and a requestId. Every
 * field is a nullable var defaulting to null, so any key absent from the JSON stays null.
 */
package kz.fenvomex.mgov.features.notifications.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageLink(
    @SerializedName("textRu")
    var textRu: String? = null,
    @SerializedName("textKk")
    var textKk: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("requestId")
    var requestId: String? = null
) : Parcelable
