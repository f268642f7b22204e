/*
 * Carries a country record that Gson fills from JSON and that Android can pass between components
 * through a Parcel. writeToParcel and createFromParcel must handle the same fields in the same
 * order: the presence flag with its optional long, then code, then name.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("changeDate")
    val changeDate: Long? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether changeDate is present
        if (changeDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(changeDate)
        }
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        /**
         * Reads the flag first, so a 0 yields a null changeDate without consuming a long; the
         * constructor argument order fixes the read order.
         */
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
