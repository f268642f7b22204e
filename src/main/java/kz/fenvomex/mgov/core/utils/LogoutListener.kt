/*
 * A single-method callback interface; each implementer decides what logout() does.
 */
package kz.fenvomex.mgov.core.utils

interface LogoutListener {
    fun logout()
}
