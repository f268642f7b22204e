/*
 * Holds a person's medical attachment record, with nested Title values and an optional list of
 * ErdbModel entries, parsed from JSON by the Gson field names. Two helpers format birthDate and
 * attachDate, but through different TimeUtils calls: birthDate uses
 * formatMillisecondsToTimestampLK, while attachDate uses the same DefaultTimeZone helper as
 * MedicalInsurance. Parcel support runs through the private Parcel constructor, which reads the
 * fields in exactly the order writeToParcel writes them. CREATOR only forwards to that
 * constructor.
 */
package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils

data class MedicalRecords(
    @SerializedName("address")
    val address: String? = null,

    @SerializedName("birthDate")
    val birthDate: Long,

    @SerializedName("birthDateStr")
    val birthDateStr: String? = null,

    @SerializedName("iin")
    val iin: String? = null,

    @SerializedName("medOrg")
    val medOrg: Title? = null,

    @SerializedName("patientFIO")
    val patientFIO: String? = null,

    @SerializedName("sectorDoctor")
    val sectorDoctor: String? = null,

    @SerializedName("sectorNumber")
    val sectorNumber: String? = null,

    @SerializedName("sex")
    val sex: Title? = null,

    @SerializedName("attachDate")
    val attachDate: Long,

    @SerializedName("causeOfAttach")
    val causeOfAttach: Title? = null,

    @SerializedName("erdbModel")
    val erdbModel: List<ErdbModel>?
) : Parcelable {

    fun formattedBirthDate(): String =
        TimeUtils.formatMillisecondsToTimestampLK(
            this.birthDate,
            "dd MMMM yyyy"
        )

    fun formattedAttachDate(): String =
        TimeUtils.formatMilliSecToTimestampLKDefaultTimeZone(
            this.attachDate,
            "dd MMMM yyyy"
        )

    /**
     * The arguments follow the primary constructor's order, and each read must line up with its
     * matching write. One skipped or extra marker read would shift every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null
        else {
            // Element count followed by each element
            val size = parcel.readInt()
            // The count read from the parcel presizes the list. An empty list, written as marker 1
            // and count 0, comes back as an empty list rather than null.
            val list = ArrayList<ErdbModel>(size)
            for (i in 0 until size) {
                list.add(ErdbModel.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeLong(birthDate)
        parcel.writeString(birthDateStr)
        parcel.writeString(iin)
        // Nullable values are prefixed with a 0/1 presence marker
        if (medOrg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            medOrg.writeToParcel(parcel, flags)
        }
        parcel.writeString(patientFIO)
        parcel.writeString(sectorDoctor)
        parcel.writeString(sectorNumber)
        if (sex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sex.writeToParcel(parcel, flags)
        }
        parcel.writeLong(attachDate)
        if (causeOfAttach == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            causeOfAttach.writeToParcel(parcel, flags)
        }
        // For a list of two entries this writes 1, then 2, then the two entries back to back; a
        // null list writes only 0.
        if (erdbModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(erdbModel.size)
            for (model in erdbModel) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MedicalRecords> {
        /**
         * Delegates to the private constructor, which the companion can reach because it is
         * declared inside the class.
         */
        override fun createFromParcel(parcel: Parcel) = MedicalRecords(parcel)

        override fun newArray(size: Int) = arrayOfNulls<MedicalRecords>(size)
    }
}
