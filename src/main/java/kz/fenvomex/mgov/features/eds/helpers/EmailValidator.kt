package kz.fenvomex.mgov.features.eds.helpers

import android.util.Patterns

object EmailValidator {

    /**
     * Метод проверяет валидирован ли email
     *
     * @param email проверяемый email
     *
     * @return true - если email валиден, в противном случае - false
     * @see Patterns.EMAIL_ADDRESS.matcher(email).matches()
     */
    fun isEmailValid(email: String): Boolean {
        // matches() needs the whole string to fit the pattern, so empty input or surrounding
        // spaces give false.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
