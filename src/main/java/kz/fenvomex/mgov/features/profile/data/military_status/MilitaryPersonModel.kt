/*
 * Holds a person's identity fields and a Russian and Kazakh comment, filled by Gson from the
 * annotated JSON keys. It copies them through a Parcel so the model can pass between Android
 * components, and localizedComment picks the comment for the default locale's language.
 */
package kz.fenvomex.mgov.features.profile.data.military_status

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class MilitaryPersonModel(
    @SerializedName("iin")
    var iin: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("patronymic")
    var patronymic: String? = null,
    @SerializedName("birthDate")
    var birthDate: String? = null,
    @SerializedName("commentRu")
    var commentRu: String? = null,
    @SerializedName("commentKz")
    var commentKz: String? = null
) : Parcelable {
    val localizedComment: String?
        get() {
            // A null commentRu yields an empty string even when commentKz is set. Language "kk"
            // prefers commentKz and falls back to commentRu, and all other languages get
            // commentRu.
            return if (commentRu != null) {
                when (Locale.getDefault().language) {
                    "kk", "KK" -> commentKz ?: commentRu
                    "en", "EN" -> commentRu
                    else -> commentRu
                }
            } else {
                ""
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All seven fields are strings, which writeString carries even when null, so no presence
        // flags are needed; createFromParcel must read them in this same order.
        parcel.writeString(iin)
        parcel.writeString(lastName)
        parcel.writeString(name)
        parcel.writeString(patronymic)
        parcel.writeString(birthDate)
        parcel.writeString(commentRu)
        parcel.writeString(commentKz)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MilitaryPersonModel> {
        override fun createFromParcel(parcel: Parcel): MilitaryPersonModel {
            return MilitaryPersonModel(
                iin = parcel.readString(),
                lastName = parcel.readString(),
                name = parcel.readString(),
                patronymic = parcel.readString(),
                birthDate = parcel.readString(),
                commentRu = parcel.readString(),
                commentKz = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MilitaryPersonModel?> {
            return arrayOfNulls(size)
        }
    }
}
