/*
 * Holds one exemption document as Gson reads it from Russian- and Kazakh-named fields, and lets it
 * be passed through Android Parcels. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order, and the nullable issue date travels as a 0/1 flag followed by the long. The
 * localized getters return the Kazakh text when the default locale language is kk, and otherwise
 * return the Russian text.
 */
package kz.fenvomex.mgov.features.profile.data.military_status

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kz.fenvomex.mgov.core.utils.TimeUtils

data class DocExemption (
    @SerializedName("docTypeNameRu")     var docTypeNameRu   : String?= null,
    @SerializedName("docTypeNameKz")    var docTypeNameKz   : String?= null,
    @SerializedName("docNumber")    var docNumber   : String?= null,
    @SerializedName("issuedDate")    var issuedDate  : Long?   = null,
    @SerializedName("issuedFromRU")     var issuedFromRU    : String?= null,
    @SerializedName("issuedFromKZ")   var issuedFromKZ  : String?= null,
    @SerializedName("noteRU")      var noteRU     : String?= null,
    @SerializedName("noteKZ")      var noteKZ     : String?= null
) : Parcelable {

    /**
     * Formats the issue date, passed to the formatter as milliseconds, as day.month.year, and
     * yields null when no date was parsed.
     */
    val issuedDate_2: String?
        get() = issuedDate?.let { TimeUtils.formatMillisecondsToTimestamp(it, "dd.MM.yyyy") }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(docTypeNameRu)
        parcel.writeString(docTypeNameKz)
        parcel.writeString(docNumber)
        // A Parcel has no nullable long, so a flag is written first, and createFromParcel checks
        // it before it reads a long.
        if (issuedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(issuedDate!!)
        }
        parcel.writeString(issuedFromRU)
        parcel.writeString(issuedFromKZ)
        parcel.writeString(noteRU)
        parcel.writeString(noteKZ)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocExemption> {
        override fun createFromParcel(parcel: Parcel): DocExemption {
            // Reads fields in exactly the order writeToParcel wrote them, so swapping any two
            // reads would put strings in the wrong properties.
            return DocExemption(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocExemption?> {
            return arrayOfNulls(size)
        }
    }

    val localizedDocType: String
        get() {
            // Yields an empty string when the Russian name is null, even if a Kazakh name exists;
            // under kk, a missing Kazakh name falls back to the Russian one.
            return docTypeNameRu?.let {
                when (Locale.getDefault().language) {
                    "en", "EN" -> it
                    "kk", "KK" -> docTypeNameKz ?: it
                    else -> it
                }
            } ?: ""
        }

    val localizedIssuedFrom: String
        get() {
            return issuedFromRU?.let {
                when (Locale.getDefault().language) {
                    "en", "EN" -> it
                    "kk", "KK" -> issuedFromKZ ?: it
                    else -> it
                }
            } ?: ""
        }

    val localizedNote: String
        get() {
            return noteRU?.let {
                when (Locale.getDefault().language) {
                    "en", "EN" -> it
                    "kk", "KK" -> noteKZ ?: it
                    else -> it
                }
            } ?: ""
        }
}
