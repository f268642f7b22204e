/*
 * Holds one text in Kazakh, Russian and English and picks the one for the device language. It can
 * be passed as Parcelable or Serializable, and the parcel write order must match the read order in
 * CREATOR.
 */
package kz.fenvomex.mgov.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale

data class Title(
    @SerializedName("kkText")
    val kkText: String? = null,
    @SerializedName("ruText")
    val ruText: String? = null,
    @SerializedName("enText")
    val enText: String? = null,
) : Serializable, Parcelable {
    val text: String
        /**
         * JvmName moves this getter off the JVM name getText, which the function below already
         * takes.
         */
        @JvmName("textValue") get() = getText()

    fun getText(): String {
        // Falls back to Russian, then to an empty string: "en" without enText returns ruText, and
        // any unlisted language such as "de" also gets ruText.
        return when (Locale.getDefault().language) {
            "EN", "en" -> enText ?: ruText ?: ""
            "KK", "kk" -> kkText ?: ruText ?: ""
            "RU", "ru" -> ruText ?: ""
            else -> ruText ?: ""
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kkText)
        parcel.writeString(ruText)
        parcel.writeString(enText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Title> {
        override fun createFromParcel(parcel: Parcel): Title {
            return Title(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Title?> {
            return arrayOfNulls(size)
        }
    }
}
