/*
 * Extracts a confirmation code from SMS text, giving Valid with the first run of the requested
 * number of digits, or Invalid when there is none.
 */
package kz.valrinix.aitupay.mapper.confirmation.model

sealed class SmsCode {
    object Invalid : SmsCode()
    class Valid(val value: String) : SmsCode()

    companion object {

        const val DEFAULT_LENGTH = 4

        fun parse(
            message: String,
            validCodeLength: Int = DEFAULT_LENGTH,
        ): SmsCode {
            // There are no boundaries around the digits, so "code 123456" with the default length
            // gives Valid("1234").
            val regex = Regex("(\\d{$validCodeLength})")
            val confirmCode = regex.find(input = message)
                ?.groups
                ?.get(1)
                ?.value

            return if (confirmCode != null) Valid(confirmCode) else Invalid
        }
    }
}
