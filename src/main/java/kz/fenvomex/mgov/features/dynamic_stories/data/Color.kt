package kz.fenvomex.mgov.features.dynamic_stories.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A story colour as its "rgb" string (what Color.parseColor reads), null when the story gives none.
 */
data class Color(
    @SerializedName("rgb")
    val rgb: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rgb)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Color> {
        override fun createFromParcel(parcel: Parcel): Color = Color(parcel)
        override fun newArray(size: Int): Array<Color?> = arrayOfNulls(size)
    }
}
