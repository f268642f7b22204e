/*
 * Carries a bank branch's localized names and identifiers, read by Gson through the SerializedName
 * keys, plus two mutable IBAN request and response strings. It is Parcelable so it can be passed
 * through a Bundle or Intent, and writeToParcel and CREATOR must handle the same ten strings in
 * the same order. The name property picks the branch name for the device's current locale.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class BankInfo(
    @SerializedName(value = "branchNameKz") val branchNameKz: String?,
    @SerializedName(value = "branchNameRu") val branchNameRu: String?,
    @SerializedName(value = "branchNameEn") val branchNameEn: String?,
    @SerializedName(value = "bic") val bic: String?,
    @SerializedName(value = "rnn") val rnn: String?,
    @SerializedName(value = "bin") val bin: String?,
    @SerializedName(value = "iic") val iic: String?,
    @SerializedName(value = "orgOrderNumber") val orgOrderNumber: String?,
    var ibanRequestXMLBase64: String?,
    var ibanResponseXMLBase64: String?
) : Parcelable {

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back by position, so
     * adding, removing or reordering a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branchNameKz)
        parcel.writeString(branchNameRu)
        parcel.writeString(branchNameEn)
        parcel.writeString(bic)
        parcel.writeString(rnn)
        parcel.writeString(bin)
        parcel.writeString(iic)
        parcel.writeString(orgOrderNumber)
        parcel.writeString(ibanRequestXMLBase64)
        parcel.writeString(ibanResponseXMLBase64)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Computed on each access from the default Locale's language, so it follows locale changes.
     * For example, "kk" yields branchNameKz, while an unlisted language such as "de" falls back to
     * branchNameRu.
     */
    val name: String?
        get() =
            when (Locale.getDefault().language) {
                "kk", "KK" -> {
                    branchNameKz
                }
                "ru", "RU" -> {
                    branchNameRu
                }
                "en", "EN" -> {
                    branchNameEn
                }
                else -> {
                    branchNameRu
                }
            }

    /**
     * Named CREATOR because Android looks up a static field with exactly that name when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<BankInfo> {
        override fun createFromParcel(parcel: Parcel): BankInfo {
            return BankInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BankInfo?> {
            return arrayOfNulls(size)
        }
    }
}
