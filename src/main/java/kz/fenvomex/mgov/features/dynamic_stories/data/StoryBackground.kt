/*
 * Holds a story background in Kazakh, Russian and English, all read by Gson from JSON, and exposes
 * the one matching the device language. It writes its three strings to a Parcel and reads them
 * back in the same order.
 */
package kz.fenvomex.mgov.features.dynamic_stories.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class StoryBackground(
    @SerializedName("backgroundKz")
    val backgroundKz: String,
    @SerializedName("backgroundRu")
    val backgroundRu: String,
    @SerializedName("backgroundEn")
    val backgroundEn: String):  Parcelable {
    /**
     * Recomputed on each access from the current default locale, so a language change takes effect
     * without rebuilding the object: "kk" gives backgroundKz, "en" gives backgroundEn, and any
     * other language, such as "de", falls back to backgroundRu.
     */
    val background: String
        get() = when (Locale.getDefault().language) {
            "kk", "KK" -> backgroundKz
            "en", "EN" -> backgroundEn
            else -> backgroundRu
        }

    /**
     * The !! assertions depend on writeToParcel having written the three non-null strings in this
     * order; a null string here throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundKz)
        parcel.writeString(backgroundRu)
        parcel.writeString(backgroundEn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryBackground> {
        override fun createFromParcel(parcel: Parcel): StoryBackground {
            return StoryBackground(parcel)
        }

        override fun newArray(size: Int): Array<StoryBackground?> {
            return arrayOfNulls(size)
        }
    }
}
