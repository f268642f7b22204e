/*
 * Wraps one diagnose Title as a Parcelable and leaves the parcel layout entirely to Title's own
 * write and CREATOR.
 */
package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Title

/**
 * Parcelled inline by MedicalRecords, which reads it back through CREATOR.
 */
data class ErdbModel(
    @SerializedName("diagnose") val diagnose: Title
) : Parcelable {
    /**
     * Writes only Title's own data with no null marker or tag, so createFromParcel must read back
     * exactly one Title in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        diagnose.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ErdbModel> {
        override fun createFromParcel(parcel: Parcel): ErdbModel = ErdbModel(Title.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<ErdbModel?> = arrayOfNulls(size)
    }
}
