/*
 * Carries one deferment document, filled by Gson from the annotated JSON keys, with Russian and
 * Kazakh texts for its type, issuer and note. Computed properties pick the text for the default
 * locale's language and format the issue date. writeToParcel and the CREATOR companion copy the
 * record through a Parcel, and both must visit the fields in the same order.
 */
package kz.fenvomex.mgov.features.profile.data.military_status

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Locale

import kz.fenvomex.mgov.core.utils.TimeUtils

data class DocPosponement(
    @SerializedName("docTypeNameRu")
    var docTypeNameRu: String? = null,
    @SerializedName("docTypeNameKz")
    var docTypeNameKz: String? = null,
    @SerializedName("docNumber")
    var docNumber: String? = null,
    @SerializedName("issuedDate")
    var issuedDate: Long? = null,
    @SerializedName("issuedFromRU")
    var issuedFromRU: String? = null,
    @SerializedName("issuedFromKZ")
    var issuedFromKZ: String? = null,
    @SerializedName("noteRU")
    var noteRU: String? = null,
    @SerializedName("noteKZ")
    var noteKZ: String? = null
) : Parcelable {
    /**
     * Null when issuedDate is null; otherwise the epoch-millisecond value goes to TimeUtils with a
     * day.month.year pattern.
     */
    val issuedDate_2: String?
        get() {
            return issuedDate?.let { TimeUtils.formatMillisecondsToTimestamp(it, "dd.MM.yyyy") }
        }

    val localizedDocType: String?
        get() {
            // The Russian text decides the outcome: a null docTypeNameRu yields an empty string
            // even if the Kazakh name is set. Under language "kk" the Kazakh name wins, falling
            // back to Russian when it is null, and every other language gets Russian.
            return if (docTypeNameRu != null) {
                when (Locale.getDefault().language) {
                    "kk", "KK" -> docTypeNameKz ?: docTypeNameRu
                    "en", "EN" -> docTypeNameRu
                    else -> docTypeNameRu
                }
            } else {
                ""
            }
        }

    val localizedIssuedFrom: String?
        get() {
            // Same selection as localizedDocType, gated on issuedFromRU.
            return if (issuedFromRU != null) {
                when (Locale.getDefault().language) {
                    "kk", "KK" -> issuedFromKZ ?: issuedFromRU
                    "en", "EN" -> issuedFromRU
                    else -> issuedFromRU
                }
            } else {
                ""
            }
        }

    val localizedNote: String?
        get() {
            // Same selection again, gated on noteRU, so a Kazakh note set on its own is never
            // shown.
            return if (noteRU != null) {
                when (Locale.getDefault().language) {
                    "kk", "KK" -> noteKZ ?: noteRU
                    "en", "EN" -> noteRU
                    else -> noteRU
                }
            } else {
                ""
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(docTypeNameRu)
        parcel.writeString(docTypeNameKz)
        parcel.writeString(docNumber)
        // A Parcel has no null form for a long, so a 0/1 presence flag comes first and the long
        // follows only after a 1; createFromParcel reads the flag to know whether to read a long.
        if (issuedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            issuedDate?.let { parcel.writeLong(it) }
        }
        parcel.writeString(issuedFromRU)
        parcel.writeString(issuedFromKZ)
        parcel.writeString(noteRU)
        parcel.writeString(noteKZ)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocPosponement> {
        override fun createFromParcel(parcel: Parcel): DocPosponement {
            return DocPosponement(
                docTypeNameRu = parcel.readString(),
                docTypeNameKz = parcel.readString(),
                docNumber = parcel.readString(),
                issuedDate = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                issuedFromRU = parcel.readString(),
                issuedFromKZ = parcel.readString(),
                noteRU = parcel.readString(),
                noteKZ = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocPosponement?> {
            return arrayOfNulls(size)
        }
    }
}
