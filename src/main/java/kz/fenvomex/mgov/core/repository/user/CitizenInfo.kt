/*
 * Carries a citizen's identifier and status strings, plus an optional device record and an
 * optional confirmation record, through Android Parcels. writeToParcel and createFromParcel must
 * use the same field order: four strings, then for each nested object an int flag followed by that
 * object's own fields.
 */
package kz.fenvomex.mgov.core.repository.user

import android.os.Parcel
import android.os.Parcelable

data class CitizenInfo(
    var iin: String?,
    var msisdn: String?,
    var isExists: String?,
    var isEnabled: String?,
    var deviceInfo: DeviceInfo?,
    var confirmationInfo: ConfirmationInfo?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iin)
        parcel.writeString(msisdn)
        parcel.writeString(isExists)
        parcel.writeString(isEnabled)
        // Nullable nested objects are preceded by a presence flag (0 = null, 1 = present)
        if (deviceInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields straight into this parcel, so the reader must
            // parse DeviceInfo right after reading the flag, before anything else.
            deviceInfo?.writeToParcel(parcel, flags)
        }

        if (confirmationInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            confirmationInfo?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CitizenInfo> {
        override fun createFromParcel(parcel: Parcel): CitizenInfo {
            // Kotlin evaluates the arguments from left to right, so the reads happen in the order
            // the fields were written.
            return CitizenInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else DeviceInfo.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else ConfirmationInfo.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<CitizenInfo?> {
            return arrayOfNulls(size)
        }
    }
}
