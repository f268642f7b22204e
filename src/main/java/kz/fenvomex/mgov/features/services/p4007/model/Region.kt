/*
 * Region is a Gson-mapped code, name and optional change time that can also travel through an
 * Android Parcel; writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order, or values land in the wrong properties.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Region(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("name")
        val name: String? = null ,
        @SerializedName("changeDate")
        val changeDate: Long? = null
): Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Writes code, then name, then changeDate, which is the order createFromParcel reads them
         * back in.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(code)
                out.writeString(name)
                // An int flag comes before the long because a Parcel long cannot be null: null
                // writes only 0, while 5 writes 1 then 5.
                if (changeDate == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeLong(changeDate)
                }
        }

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<Region> = object : Parcelable.Creator<Region> {
                        override fun createFromParcel(parcel: Parcel): Region {
                                // a leading 0 marks a missing changeDate
                                return Region(
                                        parcel.readString(),
                                        parcel.readString(),
                                        if (parcel.readInt() == 0) null else parcel.readLong()
                                )
                        }

                        override fun newArray(size: Int): Array<Region?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
