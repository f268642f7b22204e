/*
 * Normalizes a typed phone number into E.164 form and classifies it as empty, incomplete,
 * incorrect or valid. Digits are pulled out first, and only when there are at least eleven is the
 * raw input formatted with PhoneNumberUtils for the locale. Validation then depends on what
 * follows the country code. Parceling writes the three constructor strings, so the Creator
 * rebuilds the number and recomputes every derived field.
 */
package kz.valrinix.aitupay.mapper.user.model

import android.os.Parcel
import android.os.Parcelable
import android.telephony.PhoneNumberUtils

data class PhoneNumber(
    private val rawValue: String,
    private val numberCountryCode: String = DEFAULT_NUMBER_COUNTRY_CODE,
    private val localeCode: String = DEFAULT_LOCALE_CODE,
) : Parcelable, UserId {

    val trimmedValue: String = rawValue.filter { it.isDigit() }

    val value: String = if (trimmedValue.length >= PHONE_NUMBER_LENGTH) {
        PhoneNumberUtils.formatNumberToE164(rawValue, localeCode) ?: ""
    } else {
        ""
    }

    /**
     * With value "+77012345678" and country code "7", the remainder is "7012345678", which starts
     * with 7 and gives SUCCESS; a remainder starting with any other digit gives INCORRECT.
     */
    val valueWithoutCountryCode: String = value.removePrefix("+${numberCountryCode}")

    override val validation: Validation = when {
        value.isNotEmpty() && !valueWithoutCountryCode.startsWith(KZ_PHONE_NUMBER_PREFIX) -> Validation.INCORRECT
        value.isNotEmpty() -> Validation.SUCCESS
        // Reached only when value is empty: exactly 11 digits gives INCORRECT, any other count
        // gives INCOMPLETE, and input holding just the country code digit, such as "7", falls
        // through to EMPTY.
        trimmedValue.isNotBlank() && trimmedValue.removePrefix(numberCountryCode).isNotBlank() -> {
            if (trimmedValue.length == PHONE_NUMBER_LENGTH) {
                Validation.INCORRECT
            } else {
                Validation.INCOMPLETE
            }
        }
        else -> Validation.EMPTY
    }

    val isValid = validation == Validation.SUCCESS

    val isEmpty = validation == Validation.EMPTY

    override val userId: String = value

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawValue)
        parcel.writeString(numberCountryCode)
        parcel.writeString(localeCode)
    }

    class Creator : Parcelable.Creator<PhoneNumber> {
        override fun createFromParcel(parcel: Parcel) =
            PhoneNumber(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PhoneNumber?> = arrayOfNulls(size)
    }

    companion object {
        const val DEFAULT_NUMBER_COUNTRY_CODE = "7"
        const val DEFAULT_LOCALE_CODE = "KZ"

        const val PHONE_NUMBER_LENGTH = 11
        private const val KZ_PHONE_NUMBER_PREFIX = "7"
        val EMPTY = PhoneNumber("")

        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumber> = PhoneNumber.Creator()
    }
}
