/*
 * Models one place read through Gson, each field tied to its JSON key by SerializedName, and makes
 * it Parcelable by hand so it can travel in a Bundle. writeToParcel and createFromParcel must use
 * the same field order and types, because a Parcel is read back by position; a new field has to be
 * added to both at the same place, or every later value is read into the wrong field.
 */
package kz.fenvomex.mgov.features.map.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Place(
    @SerializedName("statusId") val statusId:Long,
    @SerializedName("id") val id:Long,
    @SerializedName("placeTypeId")val placeTypeId:Int,

    @SerializedName("name") val name:String? = null,
    @SerializedName("descr") val description:String? = null,
    @SerializedName("latitude") val latitude:Double =0.0,
    @SerializedName("longitude") val longitude:Double = 0.0,
    @SerializedName("code") val code:String? = null,
    @SerializedName("displayName") val displayName:String? = null,
    @SerializedName("displayAddress") val displayAddress:String? = null,
    @SerializedName("displayCity") val displayCity:String? = null,
    @SerializedName("details") val details:String? = null,
    @SerializedName("imagePath") val imagePath :String? = null,
    @SerializedName("externalId") val externalId:String? = null,
    @SerializedName("phone") val phone:String? = null,
    @SerializedName("fax") val fax:String? = null,
    @SerializedName("email") val email:String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Place> {
        override fun createFromParcel(parcel: Parcel): Place {
            // Reads in exactly the order writeToParcel writes: two Longs, one Int, two Strings,
            // two Doubles, then ten Strings; readString returns null wherever a null was written.
            return Place(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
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
         * Gives Android an array of the requested size with every slot null, used when
         * unparcelling Place arrays.
         */
        override fun newArray(size: Int): Array<Place?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(statusId)
        parcel.writeLong(id)
        parcel.writeInt(placeTypeId)
        // writeString accepts null, so the optional fields need no null check.
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(code)
        parcel.writeString(displayName)
        parcel.writeString(displayAddress)
        parcel.writeString(displayCity)
        parcel.writeString(details)
        parcel.writeString(imagePath)
        parcel.writeString(externalId)
        parcel.writeString(phone)
        parcel.writeString(fax)
        parcel.writeString(email)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
