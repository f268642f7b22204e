/*
 * Carries a link plus sign, auth and template aliases, all nullable, mapped to JSON keys for Gson
 * and passed between Android components as a Parcelable. The Parcel constructor reads the four
 * strings back in exactly the order writeToParcel writes them, so any change to one needs the same
 * change to the other.
 */
package kz.fenvomex.mgov.features.digital_id.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BiometryWebViewParams(
    @SerializedName("link") val link: String?,
    @SerializedName("signAlias") var signAlias: String? = null,
    @SerializedName("authAlias") var authAlias: String? = null,
    @SerializedName("templateAlias") val templateAlias: String?
) : Parcelable {
    /**
     * Parcel.readString can return null, which matches the nullable properties; the default nulls
     * for signAlias and authAlias are not used here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(link)
            writeString(signAlias)
            writeString(authAlias)
            writeString(templateAlias)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BiometryWebViewParams> {
        override fun createFromParcel(parcel: Parcel): BiometryWebViewParams {
            return BiometryWebViewParams(parcel)
        }

        /**
         * Slots start as null and are filled in by the Parcelable framework.
         */
        override fun newArray(size: Int): Array<BiometryWebViewParams?> {
            return arrayOfNulls(size)
        }
    }

}
