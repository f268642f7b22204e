/*
 * Holds one Digital ID question parsed by Gson, with its text in Russian, Kazakh and English. It
 * returns the text for the device's default locale and is Parcelable. writeToParcel and Creator
 * must read and write the fields in the same order.
 */
package kz.fenvomex.mgov.features.digital_id.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class DigitalIdQuestion(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: DigitalIdQuestionType,
    @SerializedName("textRu")
    val textRu: String,
    @SerializedName("textKk")
    val textKk: String,
    @SerializedName("textEn")
    val textEn: String
) : Parcelable {

    /**
     * Any language other than "ru" and "en" falls back to the Kazakh text.
     */
    fun text(): String = when (Locale.getDefault().language) {
        "ru" ->  textRu
        "en" -> textEn
        "kz" -> textKk
        else -> textKk
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int)= with(parcel) {
        writeString(id)
        // The type is stored by constant name, and createFromParcel rebuilds it with valueOf,
        // which throws if the name matches no constant.
        writeString(type.name)
        writeString(textRu)
        writeString(textKk)
        writeString(textEn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DigitalIdQuestion> = Creator()
    }

    class Creator : Parcelable.Creator<DigitalIdQuestion> {
        override fun createFromParcel(parcel: Parcel) = DigitalIdQuestion(
            parcel.readString()!!,
            DigitalIdQuestionType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<DigitalIdQuestion>(size)
    }
}
