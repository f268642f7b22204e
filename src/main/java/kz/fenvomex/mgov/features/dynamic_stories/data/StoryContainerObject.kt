/*
 * Wraps one story, holding its object id, its cover image string and its nested content. Gson
 * fills it from JSON, and it writes itself to a Parcel and reads itself back, with a presence flag
 * guarding the nullable content.
 */
package kz.fenvomex.mgov.features.dynamic_stories.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class StoryContainerObject (
    @SerializedName("objectid")
    val objectId: String?,
    @SerializedName("cover")
    val storiesCoverBackground: String?,
    @SerializedName("content")
    val content: ContentStory?
  ) : Parcelable {
    /**
     * The two strings come first, then a flag int; only a nonzero flag makes the constructor read
     * a ContentStory record.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ContentStory.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectId)
        parcel.writeString(storiesCoverBackground)
        // Writes 0 alone for null content, or 1 followed by the content's own fields.
        content.let { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryContainerObject> {
        override fun createFromParcel(parcel: Parcel): StoryContainerObject = StoryContainerObject(parcel)
        override fun newArray(size: Int): Array<StoryContainerObject?> = arrayOfNulls(size)
    }
}
