/*
 * Carries an application status record parsed from JSON by Gson and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order. Each nullable Boolean, Long and list is preceded by an int flag, 1 when
 * present and 0 for null, so the reader knows whether to read a value.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class BirthAllowanceResult(
    @SerializedName("status") var status: String?,
    @SerializedName("bpmProcessStatus") var bpmProcessStatus: String?,
    @SerializedName("completed") var completed: Boolean?,
    @SerializedName("declarantIdentificationNumber") var declarantIdentificationNumber: String?,
    @SerializedName("declarantName") var declarantName: String?,
    @SerializedName("applicationCode") var applicationCode: String?,
    @SerializedName("nameRu") var nameRu: String?,
    @SerializedName("nameKz") val nameKz: String?,
    @SerializedName("appCreationDate") var appCreationDate: Long?,
    @SerializedName("declaration") var declaration: Any?,
    @SerializedName("updatedDate") var updatedDate: Long?,
    @SerializedName("paymentInformation") var paymentInformation: Any?,
    @SerializedName("resultsForDownload") var resultsForDownload: List<StatusFileData>?
) : Parcelable {
    /**
     * Uses nameKz when the default locale's language is "kk" and nameRu otherwise; a null name
     * becomes the text "null" through toString.
     */
    val name: String
        get() = if (Locale.getDefault().language == "kk") nameKz.toString() else nameRu.toString()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BirthAllowanceResult> {
            // Mirrors writeToParcel step by step; for example, completed = false is written as 1
            // then 0, and reads back as false because the first int is non-zero.
            override fun createFromParcel(parcel: Parcel) = BirthAllowanceResult(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readValue(BirthAllowanceResult::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readValue(BirthAllowanceResult::class.java.classLoader),
                if (parcel.readInt() == 0) null else ArrayList<StatusFileData>().apply {
                    // The count comes from the size written before the elements, and each
                    // StatusFileData read consumes its own portion of the parcel.
                    repeat(parcel.readInt()) {
                        add(StatusFileData.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int): Array<BirthAllowanceResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(status)
            writeString(bpmProcessStatus)
            // The presence flag goes first so that null can be told apart from false.
            completed?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(declarantIdentificationNumber)
            writeString(declarantName)
            writeString(applicationCode)
            writeString(nameRu)
            writeString(nameKz)
            appCreationDate?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            // writeValue records the value's type as well as the value, so declaration must hold a
            // type Parcel supports, otherwise writing throws.
            writeValue(declaration)
            updatedDate?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeValue(paymentInformation)
            // An empty list writes 1 then 0 and reads back as an empty list, not null.
            resultsForDownload?.let {
                writeInt(1)
                writeInt(it.size)
                for (data in it) {
                    data.writeToParcel(parcel, flags)
                }
            } ?: writeInt(0)
        }
    }
}
