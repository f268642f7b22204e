/*
 * Holds one entry of a request's history as received from the inbox service. @SerializedName gives
 * the Gson field names, and the class supports both Java serialization and a hand-written
 * Parcelable. The Parcel constructor and writeToParcel must handle the fields in exactly the same
 * order and with the same null markers, because CREATOR rebuilds an object by reading back what
 * writeToParcel wrote. Two helpers turn stored values into display text: one formats the creation
 * timestamp and the other picks the status title for the device language.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale
import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils
import kotlinx.parcelize.parcelableCreator

data class HistoryMessage(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("date")
    val date: Long = 0,
    @SerializedName("statusCode")
    val statusCode: String?,
    @SerializedName("status")
    val status: Title?,
    @SerializedName("statusDetail")
    val statusDetail: Title?,
    @SerializedName("unifiedStatus")
    val unifiedStatus: String?,
    @SerializedName("operatorIin")
    val operatorIin: String?,
    @SerializedName("operatorFirstname")
    val operatorFirstname: String?,
    @SerializedName("operatorLastname")
    val operatorLastname: String?,
    @SerializedName("operatorPatronymic")
    val operatorPatronymic: String?,
    @SerializedName("sourceSystem")
    val sourceSystem: SourceSystem?,
    @SerializedName("displaySystem")
    val displaySystem: SourceSystem?,
    @SerializedName("requestHistoryId")
    val requestHistoryId: Long = 0,
    @SerializedName("historyResource")
    val historyResource: ArrayList<kz.fenvomex.mgov.features.request_history.data.Resource>?,
    @SerializedName("createdDate")
    val createdDate: Long = 0,
    @SerializedName("modifiedDate")
    val modifiedDate: Long = 0,
) : Serializable, Parcelable {

    /**
     * Formats createdDate, not date or modifiedDate, and returns whatever TimeUtils produces for
     * the pattern given here.
     */
    fun parsedDate(): String? {
        return TimeUtils.formatMillisecondsToTimestamp(createdDate, "HH:mm, dd MMMM yyyy")
    }

    fun getStatusText(): String? {
        // Picks the status translation by the default locale's language code in either case; any
        // other language, Russian included, falls back to ruText, and a null status gives null in
        // every branch.
        return when (Locale.getDefault().language) {
            "KK", "kk" -> status?.kkText

            "EN", "en" -> status?.enText

            else -> status?.ruText
        }
    }

    // Nullable values are preceded by a 0/1 presence flag; the list also carries its size.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<SourceSystem>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<SourceSystem>().createFromParcel(parcel),
        parcel.readLong(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The element count is written right after the presence flag, so it must be read
            // before any element; it also presizes the list.
            val size = parcel.readInt()
            ArrayList<Resource>(size).apply {
                // Each element is read with the Resource creator, so its layout must match what
                // resource.writeToParcel writes in the loop in writeToParcel.
                repeat(size) { add(parcelableCreator<Resource>().createFromParcel(parcel)) }
            }
        },
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    /**
     * Writes fields in constructor order, with a flag before each nullable object. For example, a
     * null statusDetail writes only 0, so the reader skips the Title read and goes straight to
     * unifiedStatus. A new field has to be added to both methods at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(date)
        parcel.writeString(statusCode)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        if (statusDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statusDetail.writeToParcel(parcel, flags)
        }
        parcel.writeString(unifiedStatus)
        parcel.writeString(operatorIin)
        parcel.writeString(operatorFirstname)
        parcel.writeString(operatorLastname)
        parcel.writeString(operatorPatronymic)
        if (sourceSystem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sourceSystem.writeToParcel(parcel, flags)
        }
        if (displaySystem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            displaySystem.writeToParcel(parcel, flags)
        }
        parcel.writeLong(requestHistoryId)
        if (historyResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many Resource entries to
            // take.
            parcel.writeInt(historyResource.size)
            for (resource in historyResource) {
                resource.writeToParcel(parcel, flags)
            }
        }
        parcel.writeLong(createdDate)
        parcel.writeLong(modifiedDate)
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HistoryMessage> {
            override fun createFromParcel(parcel: Parcel): HistoryMessage {
                return HistoryMessage(parcel)
            }

            override fun newArray(size: Int): Array<HistoryMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
