/*
 * Holds an installation's identifiers, platform details and push and SMS channel switches, written
 * to a Parcel in a fixed order that createFromParcel reads back field by field. Only the nullable
 * installation date gets an int presence flag. The nullable strings go in directly as parcel
 * strings, and each boolean becomes an int.
 */
package kz.fenvomex.mgov.core.repository.user

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfo(
        var dateOfInstallation: Long?,
        var appId: String? = null,
        var imei: String? = null,
        var operatingSystem: String? = null,
        var osVersion: String? = null,
        var pushChannel: Boolean = false,
        var smsChannel: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag for the nullable installation date (0 = null, 1 = present)
        if (dateOfInstallation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The long is written only after flag 1, so the reader reads it only when the flag is
            // non-zero. For example, a null date writes just [0] and a date of 5 writes [1, 5].
            dateOfInstallation?.let { parcel.writeLong(it) }
        }
        parcel.writeString(appId)
        parcel.writeString(imei)
        parcel.writeString(operatingSystem)
        parcel.writeString(osVersion)
        parcel.writeInt(if (pushChannel) 1 else 0)
        parcel.writeInt(if (smsChannel) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            return DeviceInfo(
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
