package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One choice or document of a UIParam payload: value is the code or document URL sent on, title
 * and description are shown. Parcelled inline by UIParam, so both sides keep the same order.
 */
data class PayloadItem(
    @SerializedName("value") val value: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayloadItem> = object : Parcelable.Creator<PayloadItem> {
            override fun createFromParcel(parcel: Parcel): PayloadItem =
                PayloadItem(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<PayloadItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(title)
        parcel.writeString(description)
    }
}
