/*
 * Holds the JSON result of a child check and makes it Parcelable. A nullable nested ChildP6132 and
 * a nullable Boolean are each preceded by an int flag, 1 when present and 0 for null.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChildCheckResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("child") val child: ChildP6132?,
    @SerializedName("isLess1Year") val isLess1Year: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChildCheckResponse> {
            // Reads fields in the order writeToParcel writes them; when the flag is 1, the child's
            // own data follows inline.
            override fun createFromParcel(parcel: Parcel) = ChildCheckResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ChildP6132.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ChildCheckResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The child is written in place through its own writeToParcel, so any change to its layout
     * also shifts what comes after it here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(status)
            child?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            isLess1Year?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

}
