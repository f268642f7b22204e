/*
 * Holds a Digital ID user parsed by Gson and converts it to ProfileData from the ID card data
 * nested under documents. It is Parcelable: each nullable object field is written as an int
 * presence flag followed by its value, and Creator reads the fields back in exactly that order.
 */
package kz.fenvomex.mgov.features.digital_id.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.utils.TimeUtils

data class DigitalIdUser(
    @SerializedName("bmgPhoneValid")
    val bmgPhoneValid: Boolean?,
    @SerializedName("documents")
    val documents: DigitalIdDocuments?,
    @SerializedName("phone")
    val phone: String?
) : Parcelable {

    /**
     * Each identity field is null when documents, idCard or its data is missing; birthDate is
     * dateOfBirth passed through TimeUtils.formatTimestamp.
     */
    fun toProfileData() : ProfileData {
        return ProfileData(
            iin = documents?.idCard?.digitalIdData?.iin,
            fullName = documents?.idCard?.digitalIdData?.fullName,
            birthDate = documents?.idCard?.digitalIdData?.dateOfBirth?.let { TimeUtils.formatTimestamp(it) },
            phone = phone,
            lastname = documents?.idCard?.digitalIdData?.lastName,
            firstname = documents?.idCard?.digitalIdData?.firstName,
            patronymic = documents?.idCard?.digitalIdData?.patronymic
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes a single 0, while false writes 1 then 0, so the reader takes the
        // second int only after a nonzero flag.
        parcel.writeInt(if (bmgPhoneValid == null) 0 else 1)
        bmgPhoneValid?.run { parcel.writeInt(if (this) 1 else 0) }

        parcel.writeInt(if (documents == null) 0 else 1)
        documents?.run { writeToParcel(parcel, flags) }

        parcel.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DigitalIdUser> = Creator()
    }

    class Creator : Parcelable.Creator<DigitalIdUser> {
        override fun createFromParcel(parcel: Parcel) = DigitalIdUser(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() != 0) DigitalIdDocuments.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DigitalIdUser>(size)
    }
}
