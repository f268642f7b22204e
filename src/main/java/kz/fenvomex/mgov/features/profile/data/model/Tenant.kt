/*
 * Describes a person registered at an address, parsed by Gson and passed between Android
 * components as a Parcelable. The two format methods turn the registration start and end
 * milliseconds into day, month-name, year text through TimeUtils, and return fixed words when a
 * date is missing. writeToParcel and CREATOR must keep the same field order, and
 * TenantGeneralModel also uses them to write and read each Tenant inside its own parcel.
 */
package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.utils.TimeUtils

data class Tenant(
    @SerializedName("iin")
    val iin: String?,
    @SerializedName("surname")
    val surname: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("birthDate")
    val birthDate: Long?,
    @SerializedName("addressBeginDate")
    val addressBeginDate: Long?,
    @SerializedName("addressEndDate")
    val addressEndDate: Long?,
    @SerializedName("temporaryAddress")
    val temporaryAddress: Boolean?,
    @SerializedName("fio")
    val fio: String?
) : Parcelable {
    fun formattedRegisterDate(): String {
        // A null begin date returns the fixed text "Неизвестно" and skips the formatter.
        return if (addressBeginDate == null) "Неизвестно" else TimeUtils.formatMillisecondsToTimestampLK(
            addressBeginDate,
            "dd MMMM yyyy"
        )
    }

    fun formattedEndDate(): String {
        // A null end date returns "Временно", so an open-ended registration shows that word
        // instead of a date.
        return if (addressEndDate == null) "Временно" else TimeUtils.formatMillisecondsToTimestampLK(
            addressEndDate,
            "dd MMMM yyyy"
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iin)
        dest.writeString(surname)
        dest.writeString(name)
        // Each nullable field gets an int marker: 1 followed by the value, or 0 alone. The let
        // block returns Unit, which is non-null, so the elvis branch runs only when the field
        // itself is null.
        birthDate?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        addressBeginDate?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        addressEndDate?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        temporaryAddress?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(fio)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tenant> = object : Parcelable.Creator<Tenant> {
            // Reads in the same order as writeToParcel. Each marker int decides whether the next
            // long or int is consumed.
            override fun createFromParcel(parcel: Parcel): Tenant {
                return Tenant(
                    iin = parcel.readString(),
                    surname = parcel.readString(),
                    name = parcel.readString(),
                    birthDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                    addressBeginDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                    addressEndDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                    temporaryAddress = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    fio = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Tenant?> {
                return arrayOfNulls(size)
            }
        }
    }
}
