package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A code reference (e.g. a required document of an S001 privilege). Parcelled inline by
 * PrivelegeS001, so writeToParcel and CREATOR keep the same order.
 */
data class CodeObject(
    @SerializedName("code") val code: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CodeObject> {
        override fun createFromParcel(parcel: Parcel): CodeObject = CodeObject(parcel.readString())

        override fun newArray(size: Int): Array<CodeObject?> = arrayOfNulls(size)
    }
}
