package kz.valrinix.aitupay.mapper.auth.domain.model

sealed class AuthCodeResult {
    /**
     * Success status - user can proceed with his registration
     */
    object Success : AuthCodeResult()

    /**
     * Status when user entered invalid code
     */
    object InvalidCode : AuthCodeResult()

    /**
     * Status when user devices number limit reached
     */
    object RegistrationsCountExceeded : AuthCodeResult()

    /**
     * Separate type from SignUpResult.SignUpSessionExpired; the two are not interchangeable.
     */
    object SignUpSessionExpired : AuthCodeResult()
}
