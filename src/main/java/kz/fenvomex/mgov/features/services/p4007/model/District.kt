/*
 * Holds a reference entry of change date, code and name that Gson fills from the matching JSON
 * keys and that can travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order (changeDate, code, name), or reading a parcel would
 * shift values into the wrong fields.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Класс Района
 *
 * поля:
 *
 * @param changeDate дата принятия изменений
 * @param code код
 * @param name наименование
 */
data class District(
    @SerializedName("changeDate") val changeDate: Long? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag precedes the nullable changeDate
        if (changeDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(changeDate)
        }
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<District> {
        override fun createFromParcel(parcel: Parcel): District {
            return District(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<District?> {
            return arrayOfNulls(size)
        }
    }
}
