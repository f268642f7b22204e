/*
 * Holds one UI parameter from JSON, four strings plus an optional PayloadItem list taken from the
 * "payload" key, and carries it as a Parcelable. Both directions use one layout: id, value, title,
 * type, then the list, whose items PayloadItem serializes itself.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UIParam(
    @SerializedName("id") val id: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("payload") val payloadItem: List<PayloadItem>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIParam> = object : Parcelable.Creator<UIParam> {
            override fun createFromParcel(parcel: Parcel): UIParam {
                return UIParam(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // This is reached only when the presence flag is non-zero. The count that
                        // follows sizes the list, and the loop reads exactly that many items.
                        val size = parcel.readInt()
                        ArrayList<PayloadItem>(size).apply {
                            repeat(size) {
                                add(PayloadItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<UIParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(title)
        parcel.writeString(type)
        
        // A null list writes only 0. A two-item list writes 1, 2 and then both items. An empty
        // list writes 1, 0 and reads back as an empty list, not null.
        if (payloadItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payloadItem.size)
            payloadItem.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
