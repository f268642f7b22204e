/*
 * Holds the three nullable strings of an OTP request and flattens them into an Android Parcel.
 * createFromParcel reads them back in exactly the order writeToParcel writes them.
 */
package kz.fenvomex.mgov.core.repository.user

import android.os.Parcel
import android.os.Parcelable

data class Otp(var iin: String?,
               var msisdn: String?,
               var otpTypeId: String?) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(iin)
    parcel.writeString(msisdn)
    parcel.writeString(otpTypeId)
  }

  companion object CREATOR : Parcelable.Creator<Otp> {
    override fun createFromParcel(parcel: Parcel): Otp {
      return Otp(
          parcel.readString(),
          parcel.readString(),
          parcel.readString())
    }

    override fun newArray(size: Int): Array<Otp?> {
      return arrayOfNulls(size)
    }
  }
}
