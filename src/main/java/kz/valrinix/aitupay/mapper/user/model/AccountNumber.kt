/*
 * Wraps an account number string as a parcelable UserId whose validation grades only its length
 * and never inspects its characters.
 */
package kz.valrinix.aitupay.mapper.user.model

import android.os.Parcel
import android.os.Parcelable

const val NUMBER_MAX_LENGTH = 34
private const val NUMBER_MIN_LENGTH = 5

data class AccountNumber(
    val value: String
) : Parcelable, UserId {

    override val userId: String = value

    /**
     * Lengths 1 to 4 are INCOMPLETE, 5 to 34 are SUCCESS and 35 or more are INCORRECT, so a
     * 6-character value passes.
     */
    override val validation: Validation = when {
        value.isEmpty() -> Validation.EMPTY
        value.length < NUMBER_MIN_LENGTH -> Validation.INCOMPLETE
        value.length > NUMBER_MAX_LENGTH -> Validation.INCORRECT
        else -> Validation.SUCCESS
    }

    override fun toString(): String = value

    companion object CREATOR : Parcelable.Creator<AccountNumber> {
        override fun createFromParcel(parcel: Parcel): AccountNumber {
            return AccountNumber(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AccountNumber?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the string is written; createFromParcel reads it back and the validation is computed
     * again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }
}
