/*
 * Holds a reference document's names in three languages, its url, language, noPaper flag and name,
 * filled from JSON through Gson field names and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR share one field order, so any field that is added or moved must be
 * changed in both at once.
 */
package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ReferenceHtml(
    @SerializedName("nameKk")
    val nameKk: String?,
    @SerializedName("nameRu")
    val nameRu: String?,
    @SerializedName("nameEn")
    val nameEn: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("noPaper")
    val noPaper: Boolean?,
    @SerializedName("name")
    val name: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nameKk)
        dest.writeString(nameRu)
        dest.writeString(nameEn)
        dest.writeString(url)
        dest.writeString(language)
        // The nullable Boolean is written as a presence int (1 when set, 0 when null), followed by
        // a second int with the value only when set. createFromParcel reads the presence int first
        // and reads the value only if that int is non-zero.
        dest.writeInt(noPaper?.let { 1 } ?: 0)
        noPaper?.let {
            dest.writeInt(
                noPaper.let {
                    if (it) 1 else 0
                }
            )
        }
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferenceHtml> = object : Parcelable.Creator<ReferenceHtml> {
            override fun createFromParcel(parcel: Parcel): ReferenceHtml {
                return ReferenceHtml(
                    nameKk = parcel.readString(),
                    nameRu = parcel.readString(),
                    nameEn = parcel.readString(),
                    url = parcel.readString(),
                    language = parcel.readString(),
                    noPaper = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    name = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ReferenceHtml?> {
                return arrayOfNulls(size)
            }
        }
    }
}
