/*
 * Holds a scanned document's auth token, auth type string and uri, filled by Gson from the
 * matching JSON keys. It is Parcelable so it can travel in bundles, either alone or nested inside
 * OtbasyBankObjectResponse. determineAuthType turns the raw type string into AUTH_TYPE.
 */
package kz.fenvomex.mgov.features.scanner.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Document(
    @SerializedName("auth_token") val auth_token: String?,
    @SerializedName("auth_type") val auth_type: String?,
    @SerializedName("uri") val uri: String?
) : Parcelable {

    /**
     * Matching is exact and case-sensitive. "token", null or any unrecognised value falls to NONE,
     * the same as "None".
     */
    fun determineAuthType(): AUTH_TYPE {
        return when (auth_type) {
            "Token" -> AUTH_TYPE.TOKEN
            "Eds" -> AUTH_TYPE.EDS
            "None" -> AUTH_TYPE.NONE
            else -> AUTH_TYPE.NONE
        }
    }

    /**
     * Parcels are read positionally, so this order of auth_token, auth_type, uri must match the
     * three readString calls in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(auth_token)
        parcel.writeString(auth_type)
        parcel.writeString(uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            return Document(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }
}
