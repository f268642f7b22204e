/*
 * Models a scan response with a description, a nested Document, an expiry timestamp string and a
 * nested Organisation, parsed by Gson and Parcelable as a whole. parsedExpiryDate turns the raw
 * expiry into display text through TimeUtils and falls back to a fixed text on any failure. When
 * parcelled, each nested object is preceded by an int presence flag, so reading and writing must
 * stay in step.
 */
package kz.fenvomex.mgov.features.scanner.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kz.fenvomex.mgov.core.utils.TimeUtils

data class OtbasyBankObjectResponse(
    @SerializedName("description") val description: String?,
    @SerializedName("document") val document: Document?,
    @SerializedName("expiry_date") val expiry_date: String?,
    @SerializedName("organisation") val organisation: Organisation?
) : Parcelable {

    /**
     * Parses expiry_date with a pattern whose Z expects a numeric offset such as +0600, using the
     * default locale. A null expiry_date throws from !!, and that, like any parse failure, is
     * caught, so the fallback text is returned.
     */
    fun parsedExpiryDate(): String {
        var parsedDate = "30 минут"

        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

            val date = sdf.parse(expiry_date!!)

            val parsed = TimeUtils.formatMillisecondsToTimestamp(date.time, "HH:mm, dd MMM yyyy")

            parsedDate = parsed
        } catch (e: Exception) {
            // keep the fallback text when the date is missing or can't be parsed
        }

        return parsedDate
    }

    /**
     * Formats epoch milliseconds as day:month:year in the default locale. It uses no field of this
     * object.
     */
    fun getTime(time: Long): String {
        val format = SimpleDateFormat("dd:MM:yyyy", Locale.getDefault())
        return format.format(Date(time.toLong()))
    }

    /**
     * Each nullable child is preceded by 0 for null or 1 for present, and a present child then
     * writes its own strings inline right after the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        if (document == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            document.writeToParcel(parcel, flags)
        }
        parcel.writeString(expiry_date)
        if (organisation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            organisation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtbasyBankObjectResponse> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads follow the write order:
         * description, flag plus document, expiry, flag plus organisation. Both checks treat 0 as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): OtbasyBankObjectResponse {
            return OtbasyBankObjectResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Document.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) Organisation.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<OtbasyBankObjectResponse?> {
            return arrayOfNulls(size)
        }
    }
}
