/*
 * A period read from JSON by Gson and passed between Android components as a Parcelable; start and
 * end are millisecond values shown as dd.MM.yyyy strings, and the benefit type text is chosen by
 * the device language.
 */
package kz.fenvomex.mgov.features.profile.data.military_status

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Locale

import kz.fenvomex.mgov.core.utils.TimeUtils

data class Period(
    @SerializedName("periodFrom")
    var periodFrom: Long? = null,
    @SerializedName("periodTo")
    var periodTo: Long? = null,
    @SerializedName("benefitTypeRu")
    var benefitTypeRu: String? = null,
    @SerializedName("benefitTypeKz")
    var benefitTypeKz: String? = null
) : Parcelable {

    val periodTo_2: String?
        get() = periodTo?.let {
            TimeUtils.formatMillisecondsToTimestamp(it, "dd.MM.yyyy")
        }

    val periodFrom_2: String?
        get() = periodFrom?.let {
            TimeUtils.formatMillisecondsToTimestamp(it, "dd.MM.yyyy")
        }

    /**
     * Kazakh text is used only when the default language is "kk" or "KK" and benefitTypeKz is set,
     * otherwise the Russian text; a null benefitTypeRu yields "" even when benefitTypeKz has a
     * value.
     */
    val localizedBenefit: String
        get() {
            if (benefitTypeRu == null)
                return ""

            return when (Locale.getDefault().language) {
                "kk", "KK" ->
                    benefitTypeKz ?: benefitTypeRu!!
                else -> benefitTypeRu!!
            }
        }

    /**
     * Reads in exactly the order writeToParcel writes: flag and long for periodFrom, flag and long
     * for periodTo, then the Russian and Kazakh strings; a flag of 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable longs are prefixed with a presence flag
        val from = periodFrom
        if (from == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(from)
        }
        val to = periodTo
        if (to == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(to)
        }
        parcel.writeString(benefitTypeRu)
        parcel.writeString(benefitTypeKz)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Period> {
        override fun createFromParcel(parcel: Parcel): Period = Period(parcel)
        override fun newArray(size: Int): Array<Period?> = kotlin.arrayOfNulls(size)
    }
}
