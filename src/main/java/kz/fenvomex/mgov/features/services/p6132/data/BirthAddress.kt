/*
 * Holds a birth address: three optional reference items (country, district, region) plus free-text
 * city, district, region and code fields. Gson maps it from JSON, and it travels between Android
 * components as a Parcelable. Each item is written after an int flag by GeneralItem's own
 * writeToParcel. The Parcel constructor reads that flag first and calls GeneralItem.CREATOR only
 * when the flag is non-zero. The four strings follow without flags.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BirthAddress(
    @SerializedName("country")
    val country: GeneralItem?,
    @SerializedName("district")
    val district: GeneralItem?,
    @SerializedName("region")
    val region: GeneralItem?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("txtDistrict")
    val txtDistrict: String?,
    @SerializedName("txtRegion")
    val txtRegion: String?,
    @SerializedName("arCode")
    val arCode: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel: three flag-plus-item pairs, then four strings. If
     * country is null, only int 0 is stored for it, so the next readInt is district's flag.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else GeneralItem.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else GeneralItem.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else GeneralItem.CREATOR.createFromParcel(source),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Nullable items are prefixed with a presence flag
            if (country == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The item writes its own layout inline. If GeneralItem.CREATOR reads back a
                // different amount than this writes, every later field shifts.
                country.writeToParcel(this, flags)
            }
            if (district == null) {
                writeInt(0)
            } else {
                writeInt(1)
                district.writeToParcel(this, flags)
            }
            if (region == null) {
                writeInt(0)
            } else {
                writeInt(1)
                region.writeToParcel(this, flags)
            }
            // Strings need no presence flag because writeString records null itself and readString
            // returns it as null.
            writeString(city)
            writeString(txtDistrict)
            writeString(txtRegion)
            writeString(arCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<kz.fenvomex.mgov.features.services.p6132.data.BirthAddress> = object : Parcelable.Creator<kz.fenvomex.mgov.features.services.p6132.data.BirthAddress> {
            // Delegates to the Parcel constructor, which consumes fields in write order.
            override fun createFromParcel(source: Parcel): kz.fenvomex.mgov.features.services.p6132.data.BirthAddress = kz.fenvomex.mgov.features.services.p6132.data.BirthAddress(source)
            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<kz.fenvomex.mgov.features.services.p6132.data.BirthAddress?> = arrayOfNulls(size)
        }
    }
}
