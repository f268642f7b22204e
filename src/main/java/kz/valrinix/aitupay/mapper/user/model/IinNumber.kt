/*
 * Wraps an IIN string as a parcelable UserId and grades it as empty, incomplete, incorrect or
 * valid, using a check-digit test on the last character.
 */
package kz.valrinix.aitupay.mapper.user.model

import android.os.Parcel
import android.os.Parcelable

const val IIN_LENGTH = 12

data class IinNumber(
    val value: String
) : UserId, Parcelable {

    override val userId: String = value

    /**
     * The checks run in order, so any wrong length, too long included, is INCOMPLETE, and the
     * check digit is tested only at exactly 12 characters.
     */
    override val validation: Validation = when {
        value.isEmpty() -> Validation.EMPTY
        value.length != IIN_LENGTH -> Validation.INCOMPLETE
        !isFormatValid(value) -> Validation.INCORRECT
        else -> Validation.SUCCESS
    }

    private fun isFormatValid(iinNumber: String): Boolean {
        // The first eleven characters become numbers; non-digits are not rejected here, and their
        // getNumericValue result simply enters the sums.
        val weight = iinNumber
            .dropLast(1)
            .map { Character.getNumericValue(it) }

        val controlIndex = Character.getNumericValue(iinNumber.last())

        // Check digit: weighted sum with weights 1..11 modulo 11;
        // a remainder of 10 is recomputed with weights 3..11, 1, 2
        val sum = weight
            .foldIndexed(0) { index, acc, current -> acc + (index + 1) * current }
            .rem(11)

        return if (sum == 10) {
            val controlSum = weight
                .foldIndexed(0) { index, acc, current ->
                    val factor = (index + 3) % 11
                    acc + (if (factor == 0) 11 else factor) * current
                }
                .rem(11)
            // A second remainder of 10 is rejected outright, so such a number is never valid.
            controlSum != 10 && controlSum == controlIndex
        } else {
            sum == controlIndex
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<IinNumber> {
        override fun createFromParcel(parcel: Parcel): IinNumber {
            return IinNumber(value = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IinNumber?> {
            return arrayOfNulls(size)
        }
    }
}
