/*
 * Gson model with a hand-written Parcelable that writes long, then short, and reads them back in
 * that order. writeString and readString carry nulls themselves, so no presence flag is needed.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The long and short names of a tax authority.
 */
data class TaxOrganName(
    @SerializedName("long")
    val long: String?,
    @SerializedName("short")
    val short: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(long)
        parcel.writeString(short)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaxOrganName> {
        override fun createFromParcel(parcel: Parcel): TaxOrganName =
            TaxOrganName(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<TaxOrganName?> = arrayOfNulls(size)
    }
}
