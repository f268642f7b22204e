/*
 * Models one notification whose fields Gson fills by their serialized names, and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must stay a matched
 * pair. Each nullable non-string field gets a 0/1 presence int before its value, nested objects
 * write themselves inline, and strings go through writeString. The three getLocalized methods
 * choose a ru, en or kk name of text, title or sender from the device's default locale.
 */
package kz.fenvomex.mgov.features.notifications.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * signingRequestStatus is the only property without a default, so every construction must pass it.
 */
data class Notifications(
    @SerializedName("notificationId")
    var notificationId: Int? = null,
    @SerializedName("actionLink")
    var actionLink: ActionLink? = null,
    @SerializedName("buttonLink")
    var buttonLink: ButtonLink? = null,
    @SerializedName("date")
    var date: Long? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("imageLinkAndroid")
    var imageLink: String? = null,
    @SerializedName("isRead")
    var isRead: Boolean? = null,
    @SerializedName("title")
    var title: Title? = Title(),
    @SerializedName("text")
    var text: Text? = Text(),
    @SerializedName("categoryId")
    var categoryId: Int? = null,
    @SerializedName("sender")
    var sender: Sender? = Sender(),
    @SerializedName("signingRequestStatus")
    var signingRequestStatus: String?,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and each readInt() == 0
     * consumes the presence flag before the value. Reordering one method without the other shifts
     * every later read. Title, Text and Sender come back as null when their flag is 0, not as the
     * empty defaults of the primary constructor.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ActionLink.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ButtonLink.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Text.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) Sender.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
    )

    /**
     * Returns "" only when text is null or all three names are null. Otherwise English takes
     * nameEn and Kazakh takes nameKk, each falling back to nameRu, and any other language takes
     * nameRu. With only nameKk set and an "en" locale, the result is null rather than "".
     */
    fun getLocalizedNotificationText(): String? {
        if (this.text?.nameRu == null && this.text?.nameEn == null && this.text?.nameKk == null) {
            return ""
        } else {
            return when (Locale.getDefault().language) {
                "EN", "en" -> {
                    this.text?.nameEn ?: this.text?.nameRu
                }
                "KK", "kk" -> {
                    this.text?.nameKk ?: this.text?.nameRu
                }
                else -> {
                    this.text?.nameRu
                }
            }
        }
    }

    /**
     * Same selection as getLocalizedNotificationText, applied to title.
     */
    fun getLocalizedTitleText(): String? {
        if (this.title?.nameRu == null && this.title?.nameEn == null && this.title?.nameKk == null) {
            return ""
        } else {
            return when (Locale.getDefault().language) {
                "EN", "en" -> {
                    this.title?.nameEn ?: this.title?.nameRu
                }
                "KK", "kk" -> {
                    this.title?.nameKk ?: this.title?.nameRu
                }
                else -> {
                    this.title?.nameRu
                }
            }
        }
    }

    /**
     * Same selection applied to sender; for example, locale "kk" with nameKk null and nameRu "A"
     * yields "A".
     */
    fun getLocalizedSenderName(): String? {
        if (this.sender?.nameRu == null && this.sender?.nameEn == null && this.sender?.nameKk == null) {
            return ""
        } else {
            return when (Locale.getDefault().language) {
                "EN", "en" -> {
                    this.sender?.nameEn ?: this.sender?.nameRu
                }
                "KK", "kk" -> {
                    this.sender?.nameKk ?: this.sender?.nameRu
                }
                else -> {
                    this.sender?.nameRu
                }
            }
        }
    }

    /**
     * The flag written before each value tells the Parcel constructor whether a value follows, so
     * every field written here must be read there at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (notificationId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                notificationId?.let { writeInt(it) }
            }
            if (actionLink == null) {
                writeInt(0)
            } else {
                writeInt(1)
                actionLink?.writeToParcel(this, flags)
            }
            if (buttonLink == null) {
                writeInt(0)
            } else {
                writeInt(1)
                buttonLink?.writeToParcel(this, flags)
            }
            if (date == null) {
                writeInt(0)
            } else {
                writeInt(1)
                date?.let { writeLong(it) }
            }
            writeString(image)
            writeString(imageLink)
            if (isRead == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // After its presence flag, isRead is stored as a second int, 1 for true and 0 for
                // false.
                writeInt(if (isRead == true) 1 else 0)
            }
            if (title == null) {
                writeInt(0)
            } else {
                writeInt(1)
                title?.writeToParcel(this, flags)
            }
            if (text == null) {
                writeInt(0)
            } else {
                writeInt(1)
                text?.writeToParcel(this, flags)
            }
            if (categoryId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                categoryId?.let { writeInt(it) }
            }
            if (sender == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sender?.writeToParcel(this, flags)
            }
            // writeString accepts null, so strings need no separate presence flag.
            writeString(signingRequestStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through the static CREATOR field, and Kotlin exposes this named
     * companion as that field.
     */
    companion object CREATOR : Parcelable.Creator<Notifications> {
        override fun createFromParcel(parcel: Parcel): Notifications {
            return Notifications(parcel)
        }

        override fun newArray(size: Int): Array<Notifications?> {
            return arrayOfNulls(size)
        }
    }
}
