/*
 * Describes one service category, parsed by Gson and passed between Android components as a
 * Parcelable; the secondary constructor, writeToParcel and CREATOR together rebuild it from a
 * parcel.
 */
package kz.fenvomex.mgov.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MobileIdServiceCategory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("targetUrl")
    val targetUrl: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, id first and then four strings;
     * changing one order alone would swap values.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
        writeString(description)
        writeString(iconUrl)
        writeString(targetUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileIdServiceCategory> =
            object : Parcelable.Creator<MobileIdServiceCategory> {
                override fun createFromParcel(source: Parcel): MobileIdServiceCategory =
                    MobileIdServiceCategory(source)

                override fun newArray(size: Int): Array<MobileIdServiceCategory?> = arrayOfNulls(
                    size
                )
            }
    }
}
