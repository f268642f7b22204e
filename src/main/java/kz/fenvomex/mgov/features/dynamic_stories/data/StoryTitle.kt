/*
 * Holds a story title in Kazakh, Russian and English, which Gson parses from the keys kz, ru and
 * en. It is parceled as three strings in the order kz, ru, en.
 */
package kz.fenvomex.mgov.features.dynamic_stories.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class StoryTitle(
    @SerializedName("kz") val titleKz: String,
    @SerializedName("ru") val titleRu: String,
    @SerializedName("en") val titleEn: String
) : Parcelable {
    /**
     * Each !! throws if the parcel holds a null string here, so the read order must match
     * writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    fun getTitle(): String {
        // For example, language "en" returns titleEn, and any unlisted language falls back to
        // titleRu.
        return when(Locale.getDefault().language) {
            "ru", "RU" -> titleRu
            "kk", "KK" -> titleKz
            "en", "EN" -> titleEn
            else -> titleRu
        }
    }

    companion object CREATOR : Parcelable.Creator<StoryTitle> {
        override fun createFromParcel(parcel: Parcel): StoryTitle {
            return StoryTitle(parcel)
        }

        override fun newArray(size: Int): Array<StoryTitle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleKz)
        parcel.writeString(titleRu)
        parcel.writeString(titleEn)
    }
}
