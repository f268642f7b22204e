/*
 * Holds one notification category together with its latest notification, mapped from JSON by Gson,
 * with names and texts in Russian, Kazakh and English. Two getters choose the text for the device
 * locale and fall back to Russian. The class can be passed through an Android Parcel.
 * writeToParcel and createFromParcel must handle the fields in the same order. Each nullable
 * number travels as a presence flag followed by its value.
 */
package kz.fenvomex.mgov.features.notifications.data

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Categories(
    @SerializedName("categoryId")
    var categoryId: Int? = null,
    @SerializedName("categoryNameRu")
    var categoryNameRu: String? = null,
    @SerializedName("categoryNameKk")
    var categoryNameKk: String? = null,
    @SerializedName("categoryNameEn")
    var categoryNameEn: String? = null,
    @SerializedName("custom")
    var custom: String? = null,
    @SerializedName("commonName")
    var commonName: String? = null,
    @SerializedName("iconLinkAndroid")
    var iconLink: String? = null,
    @SerializedName("notificationId")
    var notificationId: Int? = null,
    @SerializedName("date")
    var date: Long? = null,
    @SerializedName("notificationTextRu")
    var notificationTextRu: String? = null,
    @SerializedName("notificationTextKk")
    var notificationTextKk: String? = null,
    @SerializedName("notificationTextEn")
    var notificationTextEn: String? = null,
    @SerializedName("unreadCount")
    var unreadCount: Int? = null,
    @SerializedName("isCustom")
    var isCustom: Boolean? = null
) : Parcelable {

    /**
     * Returns "" only when the Russian text is null. Otherwise it picks a text by
     * Locale.getDefault().language and falls back to Russian when the chosen one is null. For
     * example, language "kk" with notificationTextKk null returns notificationTextRu.
     */
    fun getLocalizedNotificationText(): String = when (notificationTextRu) {
        null -> ""
        else -> when (Locale.getDefault().language) {
            "KK", "kk" -> notificationTextKk ?: notificationTextRu!!
            "EN", "en" -> notificationTextEn ?: notificationTextRu!!
            else -> notificationTextRu!!
        }
    }

    /**
     * Uses the same locale choice and Russian fallback as getLocalizedNotificationText, applied to
     * the category names.
     */
    fun getLocalizedCategoriesText(): String = when (categoryNameRu) {
        null -> ""
        else -> when (Locale.getDefault().language) {
            "KK", "kk" -> categoryNameKk ?: categoryNameRu!!
            "EN", "en" -> categoryNameEn ?: categoryNameRu!!
            else -> categoryNameRu!!
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number is written as an int flag, where 0 means null and nothing follows, and
     * 1 means the value comes next. Strings go through writeString, which encodes null by itself.
     * The field order here must match createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            if (categoryId == null) writeInt(0) else {
                writeInt(1)
                writeInt(categoryId!!)
            }
            writeString(categoryNameRu)
            writeString(categoryNameKk)
            writeString(categoryNameEn)
            writeString(custom)
            writeString(commonName)
            writeString(iconLink)
            if (notificationId == null) writeInt(0) else {
                writeInt(1)
                writeInt(notificationId!!)
            }
            if (date == null) writeInt(0) else {
                writeInt(1)
                writeLong(date!!)
            }
            writeString(notificationTextRu)
            writeString(notificationTextKk)
            writeString(notificationTextEn)
            if (unreadCount == null) writeInt(0) else {
                writeInt(1)
                writeInt(unreadCount!!)
            }
            // The Boolean takes two ints. For example, false becomes 1 then 0, true becomes 1 then
            // 1, and null is a single 0.
            if (isCustom == null) writeInt(0) else {
                writeInt(1)
                if (isCustom!!) writeInt(1) else writeInt(0)
            }
        }
    }

    companion object CREATOR : Creator<Categories> {
        override fun createFromParcel(parcel: Parcel): Categories {
            return parcel.run {
                // Reads fields in the order writeToParcel wrote them. Each flag decides whether a
                // value read follows, so any change in order shifts every later field.
                val categoryId = if (readInt() == 0) null else readInt()
                val categoryNameRu = readString()
                val categoryNameKk = readString()
                val categoryNameEn = readString()
                val custom = readString()
                val commonName = readString()
                val iconLink = readString()
                val notificationId = if (readInt() == 0) null else readInt()
                val date = if (readInt() == 0) null else readLong()
                val notificationTextRu = readString()
                val notificationTextKk = readString()
                val notificationTextEn = readString()
                val unreadCount = if (readInt() == 0) null else readInt()
                // Any nonzero stored int becomes true.
                val isCustom = if (readInt() == 0) null else readInt() != 0

                Categories(
                    categoryId, categoryNameRu, categoryNameKk, categoryNameEn,custom,
                    commonName, iconLink, notificationId, date, notificationTextRu,
                    notificationTextKk, notificationTextEn, unreadCount, isCustom
                )
            }
        }

        override fun newArray(size: Int): Array<Categories?> {
            return arrayOfNulls(size)
        }
    }
}
