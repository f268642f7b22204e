/*
 * Gson model for a tax authority's head, with a hand-written Parcelable. Its six nullable strings
 * are written and read in declaration order.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The head of a tax authority.
 */
data class TaxOrganRootElement(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("bin")
    val bin: String?,
    @SerializedName("iin")
    val iin: String?,
    @SerializedName("fio")
    val fio: String?,
    @SerializedName("logonName")
    val logonName: String?
) : Parcelable {
    /**
     * The order here must match createFromParcel. Swapping two writes would silently swap those
     * fields, such as iin and bin, after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(bin)
        parcel.writeString(iin)
        parcel.writeString(fio)
        parcel.writeString(logonName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaxOrganRootElement> {
        /**
         * Reads the strings in the order writeToParcel wrote them. readString returns null where
         * null was written.
         */
        override fun createFromParcel(parcel: Parcel): TaxOrganRootElement = TaxOrganRootElement(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TaxOrganRootElement?> = arrayOfNulls(size)
    }
}
