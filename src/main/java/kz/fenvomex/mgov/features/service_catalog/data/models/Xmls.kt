/*
 * One entry with service, xml and error strings, all nullable and defaulting to null. Gson fills
 * them from the matching JSON keys, and the class is Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor both use the order service, xml, error.
 * Changing one order without the other shifts values into the wrong fields, and it also breaks
 * MultipleSignedXML, which reads these items in sequence. writeString and readString carry null,
 * so absent fields round-trip as null.
 */
package kz.fenvomex.mgov.features.service_catalog.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Xmls(
        @SerializedName("service")
        var service: String? = null,
        @SerializedName("xml")
        var xml: String? = null,
        @SerializedName("error")
        var error: String? = null
) : Parcelable {
        constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(service)
                parcel.writeString(xml)
                parcel.writeString(error)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Xmls> {
                override fun createFromParcel(parcel: Parcel): Xmls {
                        return Xmls(parcel)
                }

                override fun newArray(size: Int): Array<Xmls?> {
                        return arrayOfNulls(size)
                }
        }
}
