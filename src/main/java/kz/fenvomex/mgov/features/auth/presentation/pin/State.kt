/*
 * Lists the states this PIN code flow can report: loading toggles, logout, PIN entry and matching
 * outcomes, EDS file checks, and a final profile result or error message.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import kz.fenvomex.mgov.core.repository.user.ProfileData

/**
 * Sealed, so a when expression over State can be checked for exhaustiveness.
 */
sealed class State {
    object ShowLoading : State()
    object HideLoading : State()

    object Logout : State()

    object FirstLaunch : State()
    object CorrectPinCode : State()
    object CorrectPinCodeOffline : State()
    object PinCodeSaved : State()
    object ClearPinCode : State()
    object FirstPinEntered : State()
    object PinCodeMatchError : State()
    object NewPinCode : State()
    object EdsFileExist : State()
    object EdsFileExpired : State()
    object EdsFileRevoked : State()
    data class Result(val profileData: ProfileData?) : State()
    data class Error(val error: String) : State()
}
