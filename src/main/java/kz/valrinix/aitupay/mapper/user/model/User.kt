/*
 * Holds a user's phone number, names and avatar, derives display strings from the names and writes
 * itself to a Parcel. The Creator must read in the same order that writeToParcel writes: the phone
 * number's three strings first, then first name, last name and avatar URL.
 */
package kz.valrinix.aitupay.mapper.user.model

import android.os.Parcel
import android.os.Parcelable

data class User(
    val phoneNumber: PhoneNumber,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String? = null
) : Parcelable {

    /**
     * With firstName "Ana" and a null lastName this gives "Ana " trimmed to "Ana"; if both are
     * null the result is empty.
     */
    val fullName: String = "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()

    val displayName: String? = if (fullName.isEmpty()) null else fullName

    val hasEmptyName = firstName.isNullOrEmpty() && lastName.isNullOrEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        phoneNumber.writeToParcel(parcel, flags)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatarUrl)
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel) =
            User(
                PhoneNumber.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = User.Creator()
    }
}
