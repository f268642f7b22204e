/*
 * Gson-mapped agreement holding Kazakh, Russian and English texts plus uin and date, exposing the
 * text that matches the device language.
 */
package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Agreement(
    @SerializedName("textKk")
    var textKk : String? = null,

    @SerializedName("textRu")
    var textRu : String? = null,

    @SerializedName("textEn")
    var textEn : String? = null,

    @SerializedName("uin")
    var uin : String? = null,

    @SerializedName("date")
    var date : String? = null,
) {
    val textAgreement: String?
        get() {
            // Languages other than en or kk fall back to Russian; a missing translation yields
            // null.
            return when (Locale.getDefault().language) {
                "EN", "en" -> textEn
                "KK", "kk" -> textKk
                "RU", "ru" -> textRu
                else -> textRu
            }
        }

}
