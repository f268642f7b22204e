/*
 * Kazakh, Russian and English strings that Gson fills and that pass through a Parcel via
 * hand-written Parcelable code.
 */
package kz.fenvomex.mgov.features.notifications.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Text(
    @SerializedName("nameKk")
    var nameKk: String? = null,

    @SerializedName("nameRu")
    var nameRu: String? = null,

    @SerializedName("nameEn")
    var nameEn: String? = null
): Parcelable{

    /**
     * Writes the three names in a fixed order, and createFromParcel reads them back in that order,
     * so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameKk)
        parcel.writeString(nameRu)
        parcel.writeString(nameEn)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Text> {
        override fun createFromParcel(parcel: Parcel): Text {
            return Text(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Text?> {
            return arrayOfNulls(size)
        }
    }
}
