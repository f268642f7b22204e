/*
 * Gson parses the person from the user reply, and the hand-written Parcelable lets it travel in a
 * Bundle. writeToParcel and createFromParcel must handle the fields in the same order: the four
 * strings, then the Availability fields, which Availability writes and reads itself.
 */
package kz.fenvomex.mgov.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The person of the current-user reply: name, IIN, contacts and whether services are open to
 * them.
 */
data class Person(
    @SerializedName("fullName")
    val fullName: String = "",
    @SerializedName("iin")
    val iin: String = "",
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("availability")
    val availability: Availability = Availability(available = true)
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(iin)
        parcel.writeString(phone)
        parcel.writeString(email)
        // Availability's fields come after the four strings, and createFromParcel reads them at
        // the same point.
        availability.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Person> {
        /**
         * A null fullName or iin is read back as "", so those stay non-null; phone and email may
         * come back null.
         */
        override fun createFromParcel(parcel: Parcel): Person = Person(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            Availability.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Person?> = arrayOfNulls(size)
    }
}
