/*
 * Compares the PIN entered by the user with the expected PIN and turns the outcome into a Single.
 * A match emits the entered PIN, and a mismatch emits an error. The failure count lives in the
 * view model's tries field, so it builds up across calls until the limit branch resets it.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import io.reactivex.Single
import io.reactivex.SingleSource
import java.io.Serializable
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.exceptions.PinCodeTriesException
import kz.fenvomex.mgov.core.exceptions.PinCodeTriesLimitException

class GetEncryptedPasswordCheck(
    private val pinCode: String, private val viewModel: PinCodeSignViewModel
) : Function1<String, SingleSource<out Serializable>> {
    override fun invoke(userPinCode: String): SingleSource<out Serializable> {
        // A match leaves tries untouched, so earlier failures still count toward the limit.
        return if (pinCode == userPinCode) {
            Single.just(userPinCode)
        } else {
            // If tries starts at 0, the first three mismatches raise it to 1, 2 and 3 with the
            // retry error, and the fourth mismatch takes the limit branch.
            if (viewModel.tries != 3) {
                viewModel.tries += 1
                Single.error(PinCodeTriesException(viewModel.appResourceUtils.getString(R.string.incorrect_pin_code)))
            } else {
                // Tries limit reached: reset the counter and report the limit.
                viewModel.tries = 0
                Single.error(PinCodeTriesLimitException(viewModel.appResourceUtils.getString(R.string.limit_try_pin_code)))
            }
        }
    }
}
