/*
 * Holds a notification button's label in Russian, Kazakh and English plus its action data, filled
 * by Gson through the serialized names and passed between Android components as a Parcelable. The
 * label shown is chosen from the device locale. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order, and the nullable Int and Boolean each get a 0/1 presence
 * flag first.
 */
package kz.fenvomex.mgov.features.notifications.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class ButtonLink constructor(@SerializedName("textRu") var textRu: String? = null,
                                                @SerializedName("textKk") var textKk: String? = null,
                                                @SerializedName("textEn") var textEn: String? = null,
                                                @SerializedName("type") var type: String? = null,
                                                @SerializedName("link") var link: String? = null,
                                                @SerializedName("requestId") var requestId: Int? = null,
                                                @SerializedName("documentCode") var documentCode: String? = null,
                                                @SerializedName("documentNumber") var documentNumber: String? = null,
                                                @SerializedName("renderMethod") var renderMethod: String? = null,
                                                @SerializedName("serviceId") var serviceId: String? = null,
                                                @SerializedName("serviceCode") var serviceCode: String? = null,
                                                @SerializedName("isReact") var isReact: Boolean? = null) : Parcelable {

    /**
     * Returns an empty string only when both Russian and Kazakh texts are null, even if textEn is
     * set. Kazakh and English locales fall back to textRu when their own text is null, and other
     * languages get textRu, which may itself be null; e.g. locale "en", textEn null, textRu "Open"
     * gives "Open".
     */
    fun getLocalizedText(): String? {
        if (textRu == null && textKk == null) {
            return ""
        }

        val language = Locale.getDefault()
        return when (language.language) {
            "KK", "kk" -> textKk ?: textRu
            "EN", "en" -> textEn ?: textRu
            else -> textRu
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textRu)
        parcel.writeString(textKk)
        parcel.writeString(textEn)
        parcel.writeString(type)
        parcel.writeString(link)
        // A 0 flag means null and no value follows, while 1 is followed by the value, so the
        // reader takes a second int only after a nonzero flag.
        if (requestId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            requestId?.let { parcel.writeInt(it) }
        }
        parcel.writeString(documentCode)
        parcel.writeString(documentNumber)
        parcel.writeString(renderMethod)
        parcel.writeString(serviceId)
        parcel.writeString(serviceCode)
        // The Boolean is written as the presence flag and then 1 for true or 0 for false.
        if (isReact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            isReact?.let {
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ButtonLink> = Creator()
    }

    class Creator : Parcelable.Creator<ButtonLink> {
        override fun createFromParcel(`in`: Parcel): ButtonLink {
            // Reads values in constructor order, which matches the order in writeToParcel, so a
            // new field must be added to both at the same position.
            return ButtonLink(
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readInt(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readInt() != 0
            )
        }


        /**
         * Returns an array of nulls of the requested size, which the Parcelable framework fills.
         */
        override fun newArray(size: Int): Array<ButtonLink?> {
            return arrayOfNulls(size)
        }
    }
}
