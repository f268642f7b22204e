/*
 * Holds one story's per-language background icon strings, an optional image inset, an id, a
 * template and an optional localized title, read from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order. The nullable Double and StoryTitle are each preceded by an int flag,
 * where 0 means null and 1 means a value follows. getBackgroundLocaleIcon picks an icon by the
 * default locale's language.
 */
package kz.fenvomex.mgov.features.dynamic_stories.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Gson fills backgroundIconRu from either the "backgroundIcon" or the "backgroundIconRu" JSON key.
 */
data class StoryMainObject(
    @SerializedName(value = "backgroundIcon", alternate = ["backgroundIconRu"]) val backgroundIconRu: String?,
    @SerializedName("backgroundIconKz") val backgroundIconKz: String?,
    @SerializedName("backgroundIconEng") val backgroundIconEng: String?,
    @SerializedName("imageInset") val imageInset: Double?,
    @SerializedName("objectId") val objectId: String?,
    @SerializedName("template") val template: String?,
    @SerializedName("title") val title: StoryTitle?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and a 0 flag yields null
     * for imageInset and title.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() != 0) StoryTitle.CREATOR.createFromParcel(parcel) else null
    )

    fun getBackgroundLocaleIcon(): String? {
        // For example, language "kk" returns backgroundIconKz, while any other language such as
        // "de" falls back to the Russian icon, which may itself be null.
        return when(Locale.getDefault().language) {
            "ru", "RU" -> backgroundIconRu
            "kk", "KK" -> backgroundIconKz
            "en", "EN" -> backgroundIconEng
            else -> backgroundIconRu
        }
    }

    companion object CREATOR : Parcelable.Creator<StoryMainObject> {
        override fun createFromParcel(parcel: Parcel): StoryMainObject {
            return StoryMainObject(parcel)
        }

        override fun newArray(size: Int): Array<StoryMainObject?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundIconRu)
        parcel.writeString(backgroundIconKz)
        parcel.writeString(backgroundIconEng)
        if(imageInset == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(imageInset)
        }
        parcel.writeString(objectId)
        parcel.writeString(template)
        // The title is written inline rather than as a tagged Parcelable, so the reader must call
        // StoryTitle.CREATOR directly after this flag.
        if(title == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
    }
}
