package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A dictionary entry (registry office, country, nationality ...) with its names in Russian and
 * Kazakh. Nullable values are preceded by a presence flag in the parcel.
 */
data class GeneralItem(
    @SerializedName("code") val code: String?,
    @SerializedName("nameRu") val nameRu: String?,
    @SerializedName("nameKk") val nameKk: String?,
    @SerializedName("changeDate") val changeDate: Long?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(nameRu)
        parcel.writeString(nameKk)
        if (changeDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(changeDate)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GeneralItem> {
        override fun createFromParcel(parcel: Parcel): GeneralItem = GeneralItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong()
        )

        override fun newArray(size: Int): Array<GeneralItem?> = arrayOfNulls(size)
    }
}
