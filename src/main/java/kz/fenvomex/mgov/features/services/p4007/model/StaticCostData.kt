/*
 * Holds three nullable strings for a fixed cost, which Gson maps from JSON and which travels as a
 * Parcelable.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StaticCostData(
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("kbk") val kbk: String? = null,
    @SerializedName("knp") val knp: String? = null
) : Parcelable {
    companion object {
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<StaticCostData> {
            // Reads the strings in the same order writeToParcel writes them: amount, kbk, knp. A
            // null written there reads back as null.
            override fun createFromParcel(parcel: Parcel) = StaticCostData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<StaticCostData>(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(kbk)
        parcel.writeString(knp)
    }
}
