/*
 * Contract for session state kept in local storage: login and sign-in flags, PIN, passwords,
 * signing data, deep link, push settings and the user's IIN. Properties read and write storage
 * directly, and the remove methods wipe stored data in different scopes.
 */
package kz.fenvomex.mgov.core.repository

import kz.fenvomex.mgov.core.AuthLevel

interface SessionRepository {
    fun deleteDeepLink()
    var deeplink: String
    val iin: String?
    val canAuthenticate: Int
    fun removeAllSensitiveData()
    fun removeDocsCache()
    fun removeSecureData()
    fun removeSessionData()

    var isTotalOff: Boolean
    var authLevel: AuthLevel
    var isFirstLaunch: Boolean
    var statePushLanguage: String
    var signPasswordWithoutPin: String
    var dataForSign: String
    var signedData: String
    fun removeDataForSign()
    fun removeSignedData()
    var lastLoginScreen: String
    var password: String
    var firebaseToken: String
    var isTouchIdEnable: Boolean
    var isPinCodeFirstOpened: Boolean
    var isPushEnable: Boolean
    var isFirstSignIn: Boolean
    var signPassword: String
    var pinCode: String
    /**
     * Wrong PIN entries since the last right one, kept across restarts of the PIN screen.
     */
    var pinCodeTries: Int
    var isFirstDigitalDocsOpenned: Boolean
}
