/*
 * Holds a Gson-mapped, Serializable tree of land records: a region lists its districts, each
 * district lists object previews, and each preview carries an address, a purpose, a right and its
 * identity documents. Every localized name in the tree is a NameTitle, which picks the Kazakh or
 * Russian text from the device's default locale.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class GzkRegion(
    @SerializedName("countObjects") val countObjects: Int,
    @SerializedName("gzkDistrict") val gzkDistrict: List<GzkDistrict>,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: NameTitle
): Serializable {

    data class NameTitle(
        @SerializedName("ru") val ru: String?,
        @SerializedName("kz") val kz: String?
    ): Serializable {
        /**
         * The result is nullable because either field may be null. A language of "kk" or "KK"
         * returns kz, and every other language falls back to ru, so a device set to "en" shows the
         * Russian text.
         */
        fun getTitleLang() = when (Locale.getDefault().language){
            "KK" -> kz
            "kk" -> kz
            "RU" -> ru
            "ru" -> ru
            else -> ru
        }
    }

    data class GzkDistrict(
        @SerializedName("code") val code: String,
        @SerializedName("name") val name: NameTitle,
        @SerializedName("countObjects") val countObjects: Int,
        @SerializedName("gzkObjectPreview") val gzkObjectPreview: List<GzkObjectPreview>
    ): Serializable

    data class GzkObjectPreview(
        @SerializedName("cadNumber") val cadNumber: String,
        @SerializedName("address") val address: AddressTitle,
        @SerializedName("cato") val cato: String,
        @SerializedName("purpose") val purpose: NameTitle,
        @SerializedName("square") val square: Double,
        @SerializedName("right") val right: RightTitle,
        @SerializedName("identityDocument") val identityDocument: List<IdentityDocument>
    ): Serializable

    data class AddressTitle(
        @SerializedName("code") val code: String,
        @SerializedName("name") val name: NameTitle,
    ): Serializable

    data class RightTitle(
        @SerializedName("code") val code: String,
        @SerializedName("name") val name: NameTitle
    ): Serializable

    /**
     * The issuing body is localized like the other names, and issuedDate is kept as a raw Long.
     */
    data class IdentityDocument(
        @SerializedName("name") val name: NameTitle,
        @SerializedName("issuedOgran") val issuedOgran: NameTitle,
        @SerializedName("number") val number: String,
        @SerializedName("issuedDate") val issuedDate: Long,
    ): Serializable

}
