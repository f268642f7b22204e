/*
 * Holds one action link of a notification, filled by Gson from the serialized names and carrying
 * Russian, Kazakh and English labels. getLocalizedText picks the label that matches the device
 * language. writeToParcel and createFromParcel must handle the fields in the same order. Each
 * nullable Int or Boolean is preceded by a presence flag.
 */
package kz.fenvomex.mgov.features.notifications.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class ActionLink(

    @SerializedName("textRu")
    var textRu: String? = null,

    @SerializedName("textKk")
    var textKk: String? = null,

    @SerializedName("textEn")
    var textEn: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("link")
    var link: String? = null,

    @SerializedName("requestId")
    var requestId: Int? = null,

    @SerializedName("documentCode")
    var documentCode: String? = null,

    @SerializedName("documentNumber")
    var documentNumber: String? = null,

    @SerializedName("renderMethod")
    var renderMethod: String? = null,

    @SerializedName("serviceId")
    var serviceId: String? = null,

    @SerializedName("serviceCode")
    var serviceCode: String? = null,

    @SerializedName("isReact")
    var isReact: Boolean? = null

) : Parcelable {

    fun getLocalizedText(): String? {
        // The empty string is returned only when both the Russian and Kazakh texts are null, even
        // if textEn is set. For example, textEn "Go" with both others null gives "".
        return if (textRu == null && textKk == null) {
            ""
        } else {
            val locale = Locale.getDefault()
            // Both letter cases are matched. For "kk" with textKk null, textRu is returned, and
            // this may itself be null.
            when (locale.language) {
                "KK", "kk" -> {
                    textKk ?: textRu
                }

                "EN", "en" -> {
                    textEn ?: textRu
                }

                else -> {
                    textRu
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ActionLink> {
        override fun createFromParcel(parcel: Parcel): ActionLink {
            return ActionLink(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() else null ,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) if(parcel.readInt() == 0) false else true else null ,
            )
        }

        override fun newArray(size: Int): Array<ActionLink?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textRu)
        parcel.writeString(textKk)
        parcel.writeString(textEn)
        parcel.writeString(type)
        parcel.writeString(link)
        // Writes 0 for null, or 1 followed by the value. For example, requestId 42 writes 1 and
        // then 42.
        if (requestId == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeInt(requestId!!)
        }
        parcel.writeString(documentCode)
        parcel.writeString(documentNumber)
        parcel.writeString(renderMethod)
        parcel.writeString(serviceId)
        parcel.writeString(serviceCode)
        // Writes 1 then 0 when isReact is false, and only a single 0 when it is null.
        if (isReact == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isReact == true) 1 else 0)
        }
    }
}
