/*
 * Holds one address with country, district and region objects, text fields and a residence term,
 * filled by Gson from the JSON keys named in each annotation, and passed between Android
 * components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. CREATOR sends unparcelling through that constructor. Country,
 * District and Region write themselves into the same parcel, so any change to the field order on
 * one side must be made on the other, or every later read is shifted.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BirthAddress(
    @SerializedName("country") val country: Country? = null,
    @SerializedName("district") val district: District? = null,
    @SerializedName("region") val region: Region? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("building") val building: String? = null,
    @SerializedName("housing") val housing: String? = null,
    @SerializedName("flat") val flat: String? = null,
    @SerializedName("yearsOfResidence") val yearsOfResidence: Long? = null,
    @SerializedName("invalidityReason") val invalidityReason: Map<String, String>? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        country = if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
        district = if (parcel.readInt() == 0) null else District.CREATOR.createFromParcel(parcel),
        region = if (parcel.readInt() == 0) null else Region.CREATOR.createFromParcel(parcel),
        city = parcel.readString(),
        street = parcel.readString(),
        building = parcel.readString(),
        housing = parcel.readString(),
        flat = parcel.readString(),
        yearsOfResidence = if (parcel.readInt() == 0) null else parcel.readLong(),
        invalidityReason = if (parcel.readInt() == 0) null else {
            // The map is stored as a count followed by key and value strings in turn, so {"a":
            // "x"} is written as 1, "a", "x" after the presence flag.
            val size = parcel.readInt()
            // LinkedHashMap keeps the pairs in the order they were written, and its types allow
            // null because readString returns null for a string written as null.
            val map = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                val key = parcel.readString()
                val value = parcel.readString()
                map[key] = value
            }
            // The cast is not checked, so a null key or value read from the parcel stays in the
            // map.
            @Suppress("UNCHECKED_CAST")
            map as Map<String, String>
        }
    )

    /**
     * City through flat need no flag because writeString records null on its own. The other
     * nullable fields get the 0 or 1 flag that the constructor tests.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields straight into this parcel with no class name, so
            // the constructor must read it back with Country.CREATOR and no other creator.
            country.writeToParcel(parcel, flags)
        }
        if (district == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            district.writeToParcel(parcel, flags)
        }
        if (region == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            region.writeToParcel(parcel, flags)
        }
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(building)
        parcel.writeString(housing)
        parcel.writeString(flat)
        if (yearsOfResidence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(yearsOfResidence)
        }
        if (invalidityReason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(invalidityReason.size)
            // The size written just above tells the reader how many pairs to read. The map's
            // iteration order decides the order of the pairs.
            invalidityReason.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<BirthAddress> {
        override fun createFromParcel(parcel: Parcel) = BirthAddress(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BirthAddress>(size)
    }
}
