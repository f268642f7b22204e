/*
 * Holds one category of map places, with its localized names, search key and places, parsed by
 * Gson from the JSON keys shown and made Parcelable so it can travel in Android bundles. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them, with the place
 * list prefixed by its count and isMore stored as an int flag.
 */
package kz.fenvomex.mgov.features.map.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class PlaceType(
    @SerializedName("statusId")
    val statusId: Long,

    @SerializedName("placeTypeId")
    val placeTypeId: Int,

    @SerializedName("displayNameKz")
    val displayNameKz: String? = null,

    @SerializedName("displayNameRu")
    val displayNameRu: String? = null,

    @SerializedName("searchKey")
    val searchKey: String,

    @SerializedName("places")
    val places: List<Place>,

    @Expose
    var isMore: Boolean = false
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly; searchKey is asserted non-null, so a null
     * written there throws on read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        mutableListOf<Place>().apply {
            // The count written before the list says how many Place entries follow, e.g. 3 means
            // three consecutive Place records.
            repeat(parcel.readInt()) {
                add(Place.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    )

    /**
     * A Kazakh locale yields displayNameKz; every other language, English included, falls back to
     * displayNameRu, and either may be null.
     */
    fun getName(): String? {
        return when (Locale.getDefault().language) {
            "KK", "kk" -> displayNameKz
            "RU", "ru", "EN", "en" -> displayNameRu
            else -> displayNameRu
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(statusId)
            writeInt(placeTypeId)
            writeString(displayNameKz)
            writeString(displayNameRu)
            writeString(searchKey)
            writeInt(places.size)
            places.forEach { it.writeToParcel(this, flags) }
            writeInt(if (isMore) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlaceType> {
        override fun createFromParcel(parcel: Parcel): PlaceType = PlaceType(parcel)
        override fun newArray(size: Int): Array<PlaceType?> = arrayOfNulls(size)
    }
}
