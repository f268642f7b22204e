/*
 * A money value that crosses Android component boundaries as a Parcel. Each BigDecimal travels as
 * its plain string, so no precision is lost on the way.
 */
package kz.valrinix.aitupay.mapper.common.core.money

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * A sum of money in [currencyCode]; [nanosScale] is how many minor units make one major unit.
 */
data class Amount(
    val amount: BigDecimal,
    val currencyCode: String = DEFAULT_CURRENCY_CODE,
    val nanosScale: BigDecimal = DEFAULT_NANOS_SCALE,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here (amount, currency code, scale) must match the read order in
        // createFromParcel.
        parcel.writeString(amount.toPlainString())
        parcel.writeString(currencyCode)
        parcel.writeString(nanosScale.toPlainString())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Amount> {

        val DEFAULT_NANOS_SCALE: BigDecimal = BigDecimal(100)

        const val DEFAULT_CURRENCY_CODE = "KZT"

        /**
         * Reads the three strings back in write order; a null string fails the !! and throws.
         */
        override fun createFromParcel(parcel: Parcel): Amount = Amount(
            BigDecimal(parcel.readString()!!),
            parcel.readString()!!,
            BigDecimal(parcel.readString()!!),
        )

        override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
    }
}
