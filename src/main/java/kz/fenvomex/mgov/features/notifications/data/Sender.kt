/*
 * Describes a notification sender parsed by Gson and made Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must move the six strings in the same order: BIN, common name, SHEP id,
 * then Kazakh, Russian and English names.
 */
package kz.fenvomex.mgov.features.notifications.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Sender (

    @SerializedName("senderBin")
    var senderBin: String? = null,
    @SerializedName("senderCommonName")
    var senderCommonName: String? = null,
    @SerializedName("senderShepId")
    var senderShepId: String? = null,
    @SerializedName("nameKk")
    var nameKk: String? = null,
    @SerializedName("nameRu")
    var nameRu: String? = null,
    @SerializedName("nameEn")
    var nameEn: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding or reordering a field here needs the same change in createFromParcel, or values land
     * in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(senderBin)
        parcel.writeString(senderCommonName)
        parcel.writeString(senderShepId)
        parcel.writeString(nameKk)
        parcel.writeString(nameRu)
        parcel.writeString(nameEn)
    }

    class Creator: Parcelable.Creator<Sender> {
        override fun createFromParcel(parcel: Parcel): Sender {
            return Sender(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Sender?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sender> = Creator()
    }
}
