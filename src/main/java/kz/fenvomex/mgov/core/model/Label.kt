/*
 * Holds one string per locale and picks the one matching the device's default language.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class Label(
    @SerializedName("en-US")
    val en: String?,
    @SerializedName("kk-KZ")
    val kk: String?,
    @SerializedName("ru-RU")
    val ru: String?,
) : Serializable {

    /**
     * The JvmName keeps this getter from clashing on the JVM with getText().
     */
    val text: String?
        @JvmName("textValue") get() = getText()

    /**
     * Any other language, such as de, falls back to ru; the chosen value may be null.
     */
    fun getText() = when (Locale.getDefault().language) {
        "en", "EN" -> en
        "kk", "KK" -> kk
        else -> ru
    }
}
