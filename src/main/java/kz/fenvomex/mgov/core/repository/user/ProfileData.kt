/*
 * Models a user profile that Gson fills through the serialized names and that is carried between
 * Android components as a Parcel. writeToParcel and createFromParcel work as one pair: the reader
 * takes values strictly in the writer's order, so adding, removing or reordering a field needs the
 * same change in both. The name helpers and the birthday parser derive display values from the
 * stored fields without changing them.
 */
package kz.fenvomex.mgov.core.repository.user

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kz.fenvomex.mgov.core.model.Title

data class ProfileData(
    @SerializedName("iin")
    val iin: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("citizenship")
    var citizenship: Title? = null,
    @SerializedName("nationality")
    val nationality: Title? = null,
    @SerializedName("gender")
    val gender: Title? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("address")
    val address: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("phone")
    val phone: String? = "",
    @SerializedName("avatar")
    var avatar: Bitmap? = null,
    @SerializedName("lastname")
    var lastname: String? = "",
    @SerializedName("firstname")
    var firstname: String? = "",
    @SerializedName("patronymic")
    var patronymic: String? = "",
    @SerializedName("birthDate")
    var birthDate: String? = "",
    @SerializedName("isAuthorized")
    var isAuthorized: Boolean = false,
    @SerializedName("avatarPath")
    var avatarPath: String? = null
) : Parcelable {

    /**
     * Joins lastname and firstname with a space. A null part appears as the text null, so lastname
     * null and firstname "B" yield "null B".
     */
    fun getMainFullName(): String {
        return "$lastname $firstname"
    }

    /**
     * Works like the main name plus the patronymic, so with the default empty patronymic the
     * result ends in a trailing space.
     */
    fun getProfileFullName(): String {
        return "$lastname $firstname $patronymic"
    }

    /**
     * Parses birthday, not birthDate, as day.month.year, so "05.03.1990" gives 5 March 1990. It
     * returns null only when birthday is null, and text in another format makes parse throw.
     */
    fun getParsedBirthday(): Date? {
        return birthday?.let { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iin)
        parcel.writeString(fullName)
        // Each optional Title is preceded by a presence flag (0 = null, 1 = present)
        if (citizenship == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            citizenship?.writeToParcel(parcel, flags)
        }
        if (nationality == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nationality?.writeToParcel(parcel, flags)
        }
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gender?.writeToParcel(parcel, flags)
        }

        parcel.writeString(birthday)
        parcel.writeString(address)
        parcel.writeString(email)
        parcel.writeString(phone)
        // The Bitmap is written as a Parcelable, so the reader needs a class loader to restore it.
        parcel.writeParcelable(avatar, flags)
        parcel.writeString(lastname)
        parcel.writeString(firstname)
        parcel.writeString(patronymic)
        parcel.writeString(birthDate)
        // The flag is stored as 1 or 0, and on reading any nonzero value means true.
        parcel.writeInt(if (isAuthorized) 1 else 0)
        parcel.writeString(avatarPath)
    }

    companion object CREATOR : Parcelable.Creator<ProfileData> {
        override fun createFromParcel(parcel: Parcel): ProfileData {
            // Arguments are positional and must follow writeToParcel's order. Each Title is read
            // only after its presence int is nonzero, and strings written as null come back null,
            // which overrides defaults such as the empty address.
            return ProfileData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Title.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Title.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Title.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ProfileData::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProfileData?> {
            return arrayOfNulls(size)
        }
    }
}
