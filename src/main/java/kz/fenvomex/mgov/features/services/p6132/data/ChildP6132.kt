/*
 * Holds one child's record as deserialized from JSON through Gson field names, and shapes it for
 * display and for passing between Android components. The display helpers build a capitalized full
 * name, pick the Kazakh or Russian variant of registry-office and address text by the device
 * locale, and format epoch-millisecond dates through TimeUtils. A list adapter shows the record
 * through the multi-item view type. The Parcel constructor and writeToParcel form one protocol:
 * each field is written and read in the same fixed order, with nullable primitives, the IIN and
 * nested parents preceded by a presence flag.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale
import kz.fenvomex.mgov.core.utils.TimeUtils
import org.apache.commons.lang3.StringUtils

/**
 * Omitted JSON keys fall back to the defaults: number becomes 1 and the death-related strings
 * become null. Fields without defaults must be supplied when constructing in code.
 */
data class ChildP6132(
    @SerializedName("number") val number: Int? = 1,
    @SerializedName("guardianshipStatus") val guardianshipStatus: String?,
    @SerializedName("iin") val iin: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("middlename") val middlename: String?,
    @SerializedName("birthDate") val birthDate: Long?,
    @SerializedName("zagsNameRu") val zagsNameRu: String?,
    @SerializedName("zagsNameKz") val zagsNameKz: String?,
    @SerializedName("zagsActNumber") val zagsActNumber: String?,
    @SerializedName("zagsActDate") val zagsActDate: Long?,
    @SerializedName("deathNumber") val deathNumber: String? = null,
    @SerializedName("deathZagsNameRu") val deathZagsNameRu: String? = null,
    @SerializedName("deathZagsNameKz") val deathZagsNameKz: String? = null,
    @SerializedName("deathZagsActNumber") val deathZagsActNumber: String? = null,
    @SerializedName("deathZagsActDate") val deathZagsActDate: String? = null,
    @SerializedName("secondParent") val secondParent: Parent2?,
    @SerializedName("firstParent") val firstParent: Parent2?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("regAddressRu") val regAddressRu: String?,
    @SerializedName("regAddressKz") val regAddressKz: String?,
    @SerializedName("deathStatus") val deathStatus: Boolean?,
    @SerializedName("deathDate") val deathDate: String? = null
) : GeneralChild(), Serializable, MultiItemEntity, Parcelable {

    fun getFullName(): String {
        // Lowercasing first and then capitalizing normalizes any input case, so a name of ABC or
        // aBc both become Abc; a null name stays null because capitalize passes null through.
        val capitalizedName = StringUtils.capitalize(name?.lowercase(Locale.getDefault()))
        val capitalizedSurname = StringUtils.capitalize(surname?.lowercase(Locale.getDefault()))
        val capitalizedPatronymic = StringUtils.capitalize(middlename?.lowercase(Locale.getDefault()))
        // Parts are joined surname first, then given name, then patronymic, each separated by one
        // space.
        return StringBuilder(capitalizedSurname ?: "").append(" ").append(capitalizedName).append(" ")
            .append(capitalizedPatronymic).toString()
    }

    // A null birth date falls back to 1 millisecond rather than failing, and the default pattern
    // gives day, full month name and year.
    fun parsedBirthday(format: String = "dd MMMM yyyy") =
        TimeUtils.formatMillisecondsToTimestamp(this.birthDate ?: 1, format)

    // Only a device language of kk selects the Kazakh name; every other locale, including unset
    // ones, gets the Russian name.
    fun getZagsName(): String =
        "${if (Locale.getDefault().language == "kk") zagsNameKz else zagsNameRu}"

    fun getRegistrationPlace(): String =
        "${if (Locale.getDefault().language == "kk") regAddressKz else regAddressRu}"

    // Formats the registry act date the same way as the birthday, with a fallback of 2
    // milliseconds when the date is null.
    fun parsedRegistrationDate(format: String = "dd MMMM yyyy") =
        TimeUtils.formatMillisecondsToTimestamp(this.zagsActDate ?: 2, format)

    // Tells the multi-item adapter which row layout to use for this record.
    override fun getItemType(): Int = CHILD_INFO

    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Parent2.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Parent2.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    // Any change to the field order here must be mirrored in the Parcel constructor, or every
    // later field will be read from the wrong offset.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(number)
        }
        // Strings other than the IIN carry no presence flag because writeString and readString
        // already round-trip null.
        parcel.writeString(guardianshipStatus)
        if (iin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(iin)
        }
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(middlename)
        if (birthDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(birthDate)
        }
        parcel.writeString(zagsNameRu)
        parcel.writeString(zagsNameKz)
        parcel.writeString(zagsActNumber)
        if (zagsActDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(zagsActDate)
        }
        parcel.writeString(deathNumber)
        parcel.writeString(deathZagsNameRu)
        parcel.writeString(deathZagsNameKz)
        parcel.writeString(deathZagsActNumber)
        parcel.writeString(deathZagsActDate)
        if (secondParent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The parent is flattened inline right after its flag, so the reader must call the
            // Parent2 creator at the same point.
            secondParent.writeToParcel(parcel, flags)
        }
        if (firstParent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            firstParent.writeToParcel(parcel, flags)
        }
        parcel.writeString(gender)
        parcel.writeString(regAddressRu)
        parcel.writeString(regAddressKz)
        if (deathStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean is stored as 1 or 0 after its presence flag, and the reader treats any
            // nonzero value as true.
            parcel.writeInt(if (deathStatus) 1 else 0)
        }
        parcel.writeString(deathDate)
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates this object by the CREATOR name to rebuild instances; newArray returns an
    // array of nulls that the framework fills in.
    companion object CREATOR : Parcelable.Creator<ChildP6132> {
        override fun createFromParcel(parcel: Parcel): ChildP6132 {
            return ChildP6132(parcel)
        }

        override fun newArray(size: Int): Array<ChildP6132?> {
            return arrayOfNulls(size)
        }
    }
}
