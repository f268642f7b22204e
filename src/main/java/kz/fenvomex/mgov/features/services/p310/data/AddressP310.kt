/*
 * Holds one address record that Gson maps by the given JSON keys and that Android can pass between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the nine
 * fields in the same order, because a parcel carries values by position, not by name.
 */
package kz.fenvomex.mgov.features.services.p310.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressP310(
    @SerializedName("region")
    val region: String?,

    @SerializedName("city")
    val city: String?,

    @SerializedName("street")
    val street: String?,

    @SerializedName("building")
    val building: String?,

    @SerializedName("flat")
    val flat: String?,

    @SerializedName("addressCode")
    val addressCode: String?,

    @SerializedName("cadastreNumber")
    val cadastreNumber: String?,

    @SerializedName("objectType")
    var objectType: String?,

    @SerializedName("block")
    val block: String?,

): Parcelable {
    /**
     * Writes all nine strings, nulls included, in constructor order. Adding or moving a field
     * means changing createFromParcel the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(region)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(building)
        parcel.writeString(flat)
        parcel.writeString(addressCode)
        parcel.writeString(cadastreNumber)
        parcel.writeString(objectType)
        parcel.writeString(block)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * As a companion named CREATOR, it appears as the static CREATOR field that the platform looks
     * up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AddressP310> {
        override fun createFromParcel(parcel: Parcel): AddressP310 {
            // Reads the strings back by position into the constructor, so the order must match
            // writeToParcel. A null written earlier comes back as null, which the nullable fields
            // accept.
            return AddressP310(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used by the platform for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<AddressP310?> {
            return arrayOfNulls(size)
        }
    }
}
