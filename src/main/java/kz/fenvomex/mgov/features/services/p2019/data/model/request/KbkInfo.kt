/*
 * Holds one KBK entry: an id, names in four languages and a code. Gson maps each property to the
 * JSON key of the same name, and Parcelable lets the entry travel in an Android Parcel.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KbkInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("nameRu")
    val nameRu: String?,
    @SerializedName("nameKz")
    val nameKz: String?,
    @SerializedName("nameEn")
    val nameEn: String?,
    @SerializedName("nameKk")
    val nameKk: String?,
    @SerializedName("code")
    val code: String?
) : Parcelable {

    /**
     * Reads the six strings back in the order writeToParcel wrote them. Only id is forced
     * non-null, so a parcel whose first string is null throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nameRu)
        parcel.writeString(nameKz)
        parcel.writeString(nameEn)
        parcel.writeString(nameKk)
        parcel.writeString(code)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static field it uses to rebuild instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<KbkInfo> {
        override fun createFromParcel(parcel: Parcel): KbkInfo {
            return KbkInfo(parcel)
        }

        override fun newArray(size: Int): Array<KbkInfo?> {
            return arrayOfNulls(size)
        }
    }
}
