/*
 * Carries the p2019 request payload, with JSON keys mapped by Gson and Parcelable written by hand.
 * writeToParcel and the Parcel constructor work as a pair: nested objects are written behind an
 * int presence flag, the document list behind its size, and strings directly. The constructor must
 * read them back in exactly the same sequence, or every later field is read from the wrong offset.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class P2019RequestBody(
    @SerializedName("bankInfo")
    val bankInfo     : BankInfo?,
    @SerializedName("receiver")
    val receiver     : ReceiverInfo?,
    @SerializedName("documents")
    val documents    : List<DocumentRequestData>,
    @SerializedName("taxOrgan")
    val taxOrgan: TaxOrgan?,

    @SerializedName("declarationType")
    val declarationType: String?,

    @SerializedName("applyingReason")
    val applyingReason : String?,

    @SerializedName("errorPaymentDocNum")
    val errorPaymentDocNum: String?,

    @SerializedName("errorPaymentDocDate")
    val errorPaymentDocDate: String?,

    @SerializedName("declarantUin")
    val declarantUin: String?,

    @SerializedName("kbk")
    val kbk: KbkInfo?,

    @SerializedName("paymentType")
    val paymentType: String?,

    @SerializedName("amount")
    val amount: Int?

) : Parcelable {

    /**
     * Each flag read here gives null on 0 and otherwise parses the nested object that follows it.
     * Fields are taken in the same order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcelableCreator<BankInfo>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<ReceiverInfo>().createFromParcel(parcel) },
        parcel.readInt().let { size ->
            ArrayList<DocumentRequestData>(size).also { list ->
                for (i in 0 until size) {
                    // The list has no per-item flags: a stored size of 2 means two consecutive
                    // DocumentRequestData records, and a size of 0 gives an empty list.
                    list.add(parcelableCreator<DocumentRequestData>().createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else TaxOrgan.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else KbkInfo(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable object gets 1 followed by its own contents, or a lone 0. The nested types
     * write themselves into this same parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bankInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        receiver?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(documents.size)
        for (i in documents) {
            i.writeToParcel(parcel, flags)
        }
        taxOrgan?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(declarationType)
        parcel.writeString(applyingReason)
        parcel.writeString(errorPaymentDocNum)
        parcel.writeString(errorPaymentDocDate)
        parcel.writeString(declarantUin)
        kbk?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(paymentType)
        // An amount of 5000 writes 1 then 5000, while null writes just 0. This way a null amount
        // comes back as null rather than 0.
        amount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    /**
     * Named CREATOR so Android finds the static field it uses to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<P2019RequestBody> {
        override fun createFromParcel(parcel: Parcel): P2019RequestBody {
            return P2019RequestBody(parcel)
        }

        override fun newArray(size: Int): Array<P2019RequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
