/*
 * Holds identity-card data that Gson parses from JSON keys matching the field names, and makes it
 * Parcelable so it can pass between Android components. Every field is a nullable String, which
 * lets the Parcel constructor take the readString results directly.
 */
package kz.fenvomex.mgov.features.digital_id.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DigitalIdData(
    @SerializedName("authority")
    val authority: String?,

    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,

    @SerializedName("expireDate")
    val expireDate: String?,

    @SerializedName("firstName")
    val firstName: String?,

    @SerializedName("idCardNumber")
    val idCardNumber: String?,

    @SerializedName("iin")
    val iin: String?,

    @SerializedName("issueDate")
    val issueDate: String?,

    @SerializedName("lastName")
    val lastName: String?,

    @SerializedName("nation")
    val nation: String?,

    @SerializedName("patronymic")
    val patronymic: String?,

    @SerializedName("placeOfBirth")
    val placeOfBirth: String?
) : Parcelable {
    /**
     * Joins last, first and patronymic names with single spaces, e.g. "A B C"; a missing or empty
     * part is left out.
     */
    val fullName: String get() = listOfNotNull(lastName, firstName, patronymic).filter { it.isNotEmpty() }.joinToString(" ")

    /**
     * Reads the eleven strings in the exact order writeToParcel writes them. A Parcel does not
     * label positions, so changing either order, or adding a field on one side only, shifts every
     * later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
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
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authority)
        parcel.writeString(dateOfBirth)
        parcel.writeString(expireDate)
        parcel.writeString(firstName)
        parcel.writeString(idCardNumber)
        parcel.writeString(iin)
        parcel.writeString(issueDate)
        parcel.writeString(lastName)
        parcel.writeString(nation)
        parcel.writeString(patronymic)
        parcel.writeString(placeOfBirth)
    }

    /**
     * Returns zero because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR as the Parcelable contract requires, since Android looks it up by that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DigitalIdData> {
        override fun createFromParcel(parcel: Parcel): DigitalIdData {
            return DigitalIdData(parcel)
        }

        override fun newArray(size: Int): Array<DigitalIdData?> {
            return arrayOfNulls(size)
        }
    }
}
