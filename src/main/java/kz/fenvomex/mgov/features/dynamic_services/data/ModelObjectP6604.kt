/*
 * Carries an id and names in several languages, read from JSON by Gson and passed between Android
 * components as a Parcelable. A Parcel stores values by position, not by name, so writeToParcel
 * and createFromParcel must handle the five strings in the same order.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ModelObjectP6604(
    @SerializedName("id")
    val id: String?,
    @SerializedName("nameRu")
    val nameRu: String?,
    @SerializedName("nameKz")
    val nameKz: String?,
    @SerializedName("nameEn")
    val nameEn: String? = null,
    @SerializedName("nameKk")
    val nameKk: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nameRu)
        parcel.writeString(nameKz)
        parcel.writeString(nameEn)
        parcel.writeString(nameKk)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<ModelObjectP6604> {
        override fun createFromParcel(parcel: Parcel): ModelObjectP6604 {
            // Arguments follow constructor order id, nameRu, nameKz, nameEn, nameKk, matching the
            // write order; readString returns null where null was written.
            return ModelObjectP6604(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ModelObjectP6604?> {
            return arrayOfNulls(size)
        }
    }
}
