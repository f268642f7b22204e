/*
 * Describes a signing request: the XML strings to sign, a back URL, a status and a pageQueryId.
 * Gson reads it from JSON, and it can be passed as a Parcelable.
 */
package kz.fenvomex.mgov.features.scanner.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class XmlSign(
    var pageQueryId: String,
    @SerializedName("xmlsToSign")
    val xmlToSign: List<String>?,
    @SerializedName("backUrl")
    val backUrl: String?,
    @SerializedName("status")
    val status: String

) : Parcelable {
    /**
     * pageQueryId and status use !!, so a null in either throws. A null xmlToSign survives the
     * round trip, because createStringArrayList returns null for a list written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageQueryId)
        parcel.writeStringList(xmlToSign)
        parcel.writeString(backUrl)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XmlSign> {
        override fun createFromParcel(parcel: Parcel): XmlSign {
            return XmlSign(parcel)
        }

        override fun newArray(size: Int): Array<XmlSign?> {
            return arrayOfNulls(size)
        }
    }
}
