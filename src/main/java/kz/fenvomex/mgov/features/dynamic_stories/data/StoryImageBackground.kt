/*
 * Holds one non-null image string for a story background, filled by Gson from the "image" key and
 * passed between components as a one-string Parcel.
 */
package kz.fenvomex.mgov.features.dynamic_stories.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoryImageBackground(
    @SerializedName("image")
    val imageBackground: String
):Parcelable {
    /**
     * The !! throws if the parcel holds null, which writeToParcel cannot write because the field
     * is non-null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageBackground)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryImageBackground> {
        override fun createFromParcel(parcel: Parcel): StoryImageBackground {
            return StoryImageBackground(parcel)
        }

        override fun newArray(size: Int): Array<StoryImageBackground?> {
            return arrayOfNulls(size)
        }
    }
}
