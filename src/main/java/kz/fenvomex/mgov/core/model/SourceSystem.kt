/*
 * Gson-mapped record of a code, id, unread count and nested MiniName, Name and ShortName objects.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

data class SourceSystem(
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
)
