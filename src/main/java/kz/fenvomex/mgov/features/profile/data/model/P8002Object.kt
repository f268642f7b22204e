/*
 * Describes a Gson-parsed block with a title, a subtitle and a list of indicators, each named in
 * Russian and Kazakh. It is Serializable so it can be passed whole, which requires every nested
 * type to be Serializable as well. titleLang on Indicator and RestTitle picks the name that
 * matches the device's default locale language.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale

data class P8002Object(
    @SerializedName("title")
    val title: RestTitle?,
    @SerializedName("indicators")
    val indicators: Indicators?,
    @SerializedName("subtitle")
    val subtitle: RestTitle?
) : Serializable {
    /**
     * Wraps the list because the JSON nests it under an "indicator" key.
     */
    data class Indicators(
        @SerializedName("indicator")
        val indicator: List<Indicator>
    ) : Serializable

    data class Indicator(
        @SerializedName("nameRus")
        val nameRu: String?,
        @SerializedName("nameKaz")
        val nameKaz: String?,
        @SerializedName("amount")
        val amount: String?
    ) : Serializable {
        val titleLang: String?
            get() {
                // Locale language codes are lowercase, so "kk" selects nameKaz; any other
                // language, such as "en", falls back to nameRu.
                return when (Locale.getDefault().language) {
                    "ru", "RU" -> {
                        return nameRu
                    }
                    "kk","KK" -> {
                        return nameKaz
                    }
                    else -> {
                        return nameRu
                    }
                }
            }
    }

    data class RestTitle(
        @SerializedName("nameRus")
        val nameRu: String?,
        @SerializedName("nameKaz")
        val nameKaz: String?
    ) : Serializable {
        val titleLang: String?
            get() {
                // Same rule as Indicator.titleLang; the result is null if the JSON left out that
                // language's name.
                return when (Locale.getDefault().language) {
                    "ru", "RU" -> {
                        return nameRu
                    }
                    "kk","KK" -> {
                        return nameKaz
                    }
                    else -> {
                        return nameRu
                    }
                }
            }
    }
}
