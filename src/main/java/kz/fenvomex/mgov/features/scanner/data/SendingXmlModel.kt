/*
 * Carries signed XML strings together with a method, a status and a pageQueryId. Gson serializes
 * it, and it can be passed as a Parcelable.
 */
package kz.fenvomex.mgov.features.scanner.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * statusPut is serialized under the JSON key status.
 */
data class SendingXmlModel(
    @SerializedName("method")
    val method: String,
    @SerializedName("status")
    val statusPut: String,

    @SerializedName("pageQueryId")
    val pageQueryId: String,

    @SerializedName("signedXmls")
    val signedXmls: List<String>
) : Parcelable {
    /**
     * Every field is non-null, so the !! calls throw NullPointerException if the parcel holds a
     * null string or list. The read order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    /**
     * Writes method, statusPut and pageQueryId, then the list. Reordering these breaks the
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(method)
        parcel.writeString(statusPut)
        parcel.writeString(pageQueryId)
        parcel.writeStringList(signedXmls)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendingXmlModel> {
        override fun createFromParcel(parcel: Parcel): SendingXmlModel {
            return SendingXmlModel(parcel)
        }

        override fun newArray(size: Int): Array<SendingXmlModel?> {
            return arrayOfNulls(size)
        }
    }


}
