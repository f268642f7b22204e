/*
 * Holds a bank-account status record that Gson maps from JSON by the SerializedName keys, and that
 * Android passes between components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. The nested bank
 * information is written inline by its own writeToParcel. Any field added or reordered must change
 * in both places.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BankStatusInfoModel(
    @SerializedName("accountType")
    val accountType: String?,
    @SerializedName("creditingType")
    val creditingType: String?,
    @SerializedName("bankInformation")
    val bankInformation: BankInfo,
    @SerializedName("orderNumber")
    val orderNumber: String?,
    @SerializedName("orderDate")
    val orderDate: Long?,
    @SerializedName("signedXml")
    val signedXml: String?,
    @SerializedName("status")
    val status: Int?
) : Parcelable {
    /**
     * Each read mirrors a write. A zero flag yields null without reading a value, so with
     * orderDate null the parcel holds only int 0 and the next read is signedXml.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        BankInfo.CREATOR.createFromParcel(source),
        source.readString(),
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(accountType)
            writeString(creditingType)
            // No presence flag is written because bankInformation is non-null by type;
            // BankInfo.CREATOR reads its layout back on the other side.
            bankInformation.writeToParcel(this, flags)
            writeString(orderNumber)
            // Nullable values are prefixed with a presence flag
            if (orderDate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, orderDate 5 is written as int 1 followed by long 5.
                writeLong(orderDate)
            }
            writeString(signedXml)
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(status)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up to
         * rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<kz.fenvomex.mgov.features.services.p6132.data.BankStatusInfoModel> = object : Parcelable.Creator<kz.fenvomex.mgov.features.services.p6132.data.BankStatusInfoModel> {
            override fun createFromParcel(source: Parcel): kz.fenvomex.mgov.features.services.p6132.data.BankStatusInfoModel = kz.fenvomex.mgov.features.services.p6132.data.BankStatusInfoModel(source)
            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<kz.fenvomex.mgov.features.services.p6132.data.BankStatusInfoModel?> = arrayOfNulls(size)
        }
    }
}
