/*
 * Holds one request-history record that Gson fills from JSON through the SerializedName keys, and
 * passes it between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order as positional constructor
 * arguments, so the two methods must always change together. Nested objects, lists and processID
 * are preceded by an Int marker, 0 for null and 1 for present, and lists also write their size
 * before their elements. Strings rely on Parcel's own null handling and need no marker.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import kz.fenvomex.mgov.core.model.Title
import kotlinx.parcelize.parcelableCreator

data class RequestHistoryInfo(

    @SerializedName("id")
    val id: Long = 0,

    @SerializedName("number")
    val number: String?,

    @SerializedName("date")
    val date: Long = 0,

    @SerializedName("serviceName")
    val serviceName: Title?,

    @SerializedName("applicantIinbin")
    val applicantIinbin: String?,

    @SerializedName("applicantFullname")
    val applicantFullname: String?,

    @SerializedName("warrantIinbin")
    val warrantIinbin: String?,

    @SerializedName("warrantFullname")
    val warrantFullname: String?,

    /**
     * Оператор заявления
     */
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

    /**
     * Дата создания
     */
    @SerializedName("createdDate")
    val createdDate: Long = 0,

    /**
     * Дата обновления
     */
    @SerializedName("modifiedDate")
    val modifiedDate: Long = 0,

    @SerializedName("displaySystem")
    val displaySystem: SourceSystem?,

    /**
     * список сообщений в деталях
     */
    @SerializedName("messageHistory")
    val messageHistory: ArrayList<HistoryMessage>?,

    /**
     * список приложенных файлов
     */
    @SerializedName("attachments")
    val attachments: ArrayList<Resource>?,

    @SerializedName("participants")
    val participants: ArrayList<Participant>?,

    @SerializedName("paymentHistory")
    val paymentHistory: PaymentHistoryDetail?,

    @SerializedName("processID")
    val processID: Long?,

    @SerializedName("serviceCode")
    val serviceCode: String?

) : Serializable, Parcelable {

    // Returns 0 because no special contents, such as file descriptors, are flagged.
    override fun describeContents() = 0

    // Nullable values are preceded by a 0/1 presence marker
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The Long fields id, date, createdDate and modifiedDate are non-null primitives, so they
        // go in directly with no marker; writeString stores a null String by itself.
        writeLong(id)
        writeString(number)
        writeLong(date)
        if (serviceName == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested value writes its fields straight into dest, with no class name before
            // them, so the reader must call Title.CREATOR directly at this exact position.
            serviceName.writeToParcel(dest, flags)
        }
        writeString(applicantIinbin)
        writeString(applicantFullname)
        writeString(warrantIinbin)
        writeString(warrantFullname)
        writeString(operatorIin)
        writeString(operatorFirstname)
        writeString(operatorLastname)
        writeString(operatorPatronymic)
        if (sourceSystem == null) {
            writeInt(0)
        } else {
            writeInt(1)
            sourceSystem.writeToParcel(dest, flags)
        }
        writeLong(createdDate)
        writeLong(modifiedDate)
        if (displaySystem == null) {
            writeInt(0)
        } else {
            writeInt(1)
            displaySystem.writeToParcel(dest, flags)
        }
        if (messageHistory == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size follows the marker so the reader knows how many elements to read. For
            // example, two messages give 1, 2 and then both bodies. An empty list gives 1, 0 and
            // is read back as an empty list, not null.
            writeInt(messageHistory.size)
            for (message in messageHistory) {
                message.writeToParcel(dest, flags)
            }
        }
        if (attachments == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(attachments.size)
            for (resource in attachments) {
                resource.writeToParcel(dest, flags)
            }
        }
        if (participants == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(participants.size)
            for (participant in participants) {
                participant.writeToParcel(dest, flags)
            }
        }
        if (paymentHistory == null) {
            writeInt(0)
        } else {
            writeInt(1)
            paymentHistory.writeToParcel(dest, flags)
        }
        if (processID == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // processID is a nullable Long, and writeLong cannot express null, so the marker
            // decides whether a Long follows.
            writeLong(processID)
        }
        // serviceCode is last here and must stay the last argument read in createFromParcel.
        writeString(serviceCode)
    }

    class Creator : Parcelable.Creator<RequestHistoryInfo> {
        /**
         * Kotlin evaluates arguments left to right, so each read consumes the parcel in the order
         * writeToParcel wrote it. Swapping two arguments would shift every later read.
         */
        override fun createFromParcel(source: Parcel): RequestHistoryInfo = RequestHistoryInfo(
            source.readLong(),
            source.readString(),
            source.readLong(),
            source.readInt().let { if (it == 0) null else Title.CREATOR.createFromParcel(source) },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().let { if (it == 0) null else parcelableCreator<SourceSystem>().createFromParcel(source) },
            source.readLong(),
            source.readLong(),
            source.readInt().let { if (it == 0) null else parcelableCreator<SourceSystem>().createFromParcel(source) },
            source.readInt().let {
                // Only a marker of 0 gives null; any other value is taken as present and is
                // followed by the size.
                if (it == 0) null else {
                    val size = source.readInt()
                    ArrayList<HistoryMessage>(size).apply {
                        repeat(size) { add(HistoryMessage.CREATOR.createFromParcel(source)) }
                    }
                }
            },
            source.readInt().let {
                if (it == 0) null else {
                    val size = source.readInt()
                    ArrayList<Resource>(size).apply {
                        // Resource is rebuilt through parcelize's parcelableCreator, while the
                        // other lists use CREATOR fields. Either way, each element is read by the
                        // creator that matches its writeToParcel.
                        repeat(size) { add(parcelableCreator<Resource>().createFromParcel(source)) }
                    }
                }
            },
            source.readInt().let {
                if (it == 0) null else {
                    val size = source.readInt()
                    ArrayList<Participant>(size).apply {
                        repeat(size) { add(Participant.CREATOR.createFromParcel(source)) }
                    }
                }
            },
            source.readInt().let { if (it == 0) null else PaymentHistoryDetail.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else source.readLong() },
            source.readString()
        )

        /**
         * Parcel calls this to allocate a typed array of the given length, filled with nulls.
         */
        override fun newArray(size: Int): Array<RequestHistoryInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestHistoryInfo> = RequestHistoryInfo.Creator()
    }
}
