/*
 * Reply of the SMS code endpoints, mapped from JSON by Gson, that can also be passed between
 * Android components as a Parcelable.
 */
package kz.fenvomex.mgov.features.auth.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SmsCodeResponse(@SerializedName("code") val code: Int?,
                           @SerializedName("message") val message: String?,
                           @SerializedName("iinbin") val iinbin: String?,
                           @SerializedName("ticket") val ticket: String?,
                           @SerializedName("lvl") val lvl: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SmsCodeResponse> {
        override fun createFromParcel(parcel: Parcel): SmsCodeResponse {

            // Reads the presence flag first. A zero gives a null code and reads no value;
            // otherwise the next int is the code, so a written 1 then 42 restores code 42. The
            // four strings follow in write order.
            return SmsCodeResponse(if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SmsCodeResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable code
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        // The strings are written after the code block, in the exact order createFromParcel reads
        // them.
        parcel.writeString(message)
        parcel.writeString(iinbin)
        parcel.writeString(ticket)
        parcel.writeString(lvl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
