/*
 * Holds a military status record mapped from JSON by Gson and made Parcelable so it can pass
 * between Android components; two getters pick the Russian or Kazakh name by the default locale's
 * language.
 */
package kz.fenvomex.mgov.features.profile.data.military_status

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Status(
    @SerializedName("status")
    var status: String? = null,

    @SerializedName("movuNameRu")
    var movuNameRu: String? = null,

    @SerializedName("movuNameKz")
    var movuNameKz: String? = null,

    @SerializedName("statusNameRu")
    var statusNameRu: String? = null,

    @SerializedName("statusNameKz")
    var statusNameKz: String? = null) : Parcelable
{
    class Creator :
        Parcelable.Creator<Status> {
        /**
         * Reads the five strings by position into the constructor, so their order must match the
         * write order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = Status(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) =
            arrayOfNulls<Status>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = Creator()
    }

    fun getLocalizedStatus(): String? {
        // A null Russian name gives an empty string; under Kazakh, a null Kazakh name falls back
        // to the Russian one.
        return if (this.statusNameRu != null) {
            when (Locale.getDefault().language) {
                "EN", "en" -> statusNameRu
                "KK", "kk" -> statusNameKz ?: statusNameRu
                else -> statusNameRu
            }
        } else
            "";
    }

    fun getLocalizedMoveName(): String? {
        // Under Kazakh this returns movuNameKz with no fallback, so the result can be null even
        // when the Russian name is set.
        return if (this.movuNameRu != null) {
            when (Locale.getDefault().language) {
                "EN", "en" -> movuNameRu
                "KK", "kk" -> movuNameKz
                else -> movuNameRu
            }
        } else
            "";
    }


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(movuNameRu)
        parcel.writeString(movuNameKz)
        parcel.writeString(statusNameRu)
        parcel.writeString(statusNameKz)
    }

}
