/*
 * Wraps a response's ResponseInfo together with its InboxContainer, as named in the JSON, and
 * makes the pair parcelable. Writing puts responseInfo first and inboxContainer second, each
 * through its own writeToParcel. Reading takes them back in that same order, using the
 * parcelize-generated creator for ResponseInfo and the CREATOR of InboxContainer.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class InboxResponseData(
    @SerializedName("responseInfo")
    val responseInfo: ResponseInfo,
    @SerializedName("inboxContainer")
    val inboxContainer: InboxContainer
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly, because the two parts are stored back to
     * back with no separator.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<ResponseInfo>().createFromParcel(parcel),
        InboxContainer.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        responseInfo.writeToParcel(parcel, flags)
        inboxContainer.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InboxResponseData> {
        override fun createFromParcel(parcel: Parcel): InboxResponseData {
            return InboxResponseData(parcel)
        }

        override fun newArray(size: Int): Array<InboxResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
