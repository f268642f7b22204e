/*
 * Describes a display system from JSON: code, id, unread count and three name objects. The name
 * objects default to empty instances, but an explicit JSON null can still replace them.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisplaySystem(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("miniName")
    var miniName: MiniName? = MiniName(),

    @SerializedName("unreadCount")
    var unreadCount: Int? = null,

    @SerializedName("name")
    var name: Name? = Name(),

    @SerializedName("shortName")
    var shortName: ShortName? = ShortName()
) : Serializable
