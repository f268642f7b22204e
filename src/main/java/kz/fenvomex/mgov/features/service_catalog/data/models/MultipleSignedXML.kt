/*
 * Holds two lists of Xmls entries, which Gson fills from the "xmls" and "signedXmls" keys, and
 * makes them Parcelable so they can travel in Android Bundles. writeToParcel writes xmls and then
 * signedXML. The Parcel constructor reads them back in that same order, so the two orders must
 * stay matched. Each list goes through the companion's helpers as a presence flag, a size, and
 * then items serialized by Xmls's own parcel code.
 */
package kz.fenvomex.mgov.features.service_catalog.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultipleSignedXML(
    @SerializedName("xmls")
    var xmls: List<Xmls>?,
    @SerializedName("signedXmls")
    var signedXML: List<Xmls>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        readXmlsList(parcel),
        readXmlsList(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeXmlsList(parcel, xmls, flags)
        writeXmlsList(parcel, signedXML, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipleSignedXML> {
        override fun createFromParcel(parcel: Parcel): MultipleSignedXML {
            return MultipleSignedXML(parcel)
        }

        override fun newArray(size: Int): Array<MultipleSignedXML?> {
            return arrayOfNulls(size)
        }

        // A leading 0 marks a null list, 1 is followed by the size and the items
        private fun writeXmlsList(parcel: Parcel, list: List<Xmls>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                for (item in list) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * Any flag other than 0 counts as present. An empty list comes back as an empty ArrayList,
         * not as null, and items are rebuilt through Xmls.CREATOR.
         */
        private fun readXmlsList(parcel: Parcel): List<Xmls>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Xmls>(size)
            for (i in 0 until size) {
                list.add(Xmls.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
