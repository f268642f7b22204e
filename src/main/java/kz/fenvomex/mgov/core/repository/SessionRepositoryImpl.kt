/*
 * Implements session state on top of three preference stores. Secure preferences hold the
 * passwords, PIN, auth level, SSO and IIN. Plain preferences hold flags, signing data, the last
 * screen and tokens. Local preferences hold the deep link and the digital documents flag. Each
 * stored property's getter reads its store on every call and its setter writes through, so values
 * outlive this object. The remove methods differ in reach: clear all plain preferences, clear all
 * secure ones, drop one cache key, or end the session while keeping the stored user marked as
 * logged out.
 */
package kz.fenvomex.mgov.core.repository

import androidx.biometric.BiometricManager
import com.google.gson.Gson
import javax.inject.Inject
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.storage.LocalPrefUtils
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import timber.log.Timber

class SessionRepositoryImpl @Inject constructor(
    private val biometricManager: BiometricManager,
    private val prefUtils: PrefUtils,
    private val localPrefUtils: LocalPrefUtils,
    private val securePrefUtils: SecurePrefUtils,
    private val gson: Gson
) : SessionRepository {
    override var signPasswordWithoutPin: String
        get() = securePrefUtils.signPasswordWithoutPin
        set(value) {
            securePrefUtils.saveSignPasswordWithoutPin(value)
        }

    /**
     * Reads always come from the IS_TOTAL_OFF preference, with false when it is absent, and not
     * from the backing field.
     */
    override var isTotalOff: Boolean = false
        get() = prefUtils.getDataBoolean(
            IS_TOTAL_OFF,
            false
        )
        set(state) {
            field = state
            prefUtils.saveData(IS_TOTAL_OFF, state)
        }

    override var authLevel: AuthLevel
        get() {
            val authLevel = securePrefUtils.authLevel
            // Null or empty stored text gives NONE. Any other text must match an AuthLevel
            // constant name exactly, because valueOf throws IllegalArgumentException for anything
            // else, such as a lowercase name.
            return if (authLevel.isNullOrEmpty()) AuthLevel.NONE else AuthLevel.valueOf(
                securePrefUtils.authLevel
            )
        }
        set(value) {
            if (value.name.isEmpty()) securePrefUtils.saveAuthLevel(AuthLevel.NONE.name) else securePrefUtils.saveAuthLevel(
                value.name
            )
        }

    /**
     * No default is passed here, so an absent key gets whatever default PrefUtils uses.
     */
    override var isFirstLaunch: Boolean = true
        /* Проверяем был ли первый запуск приложения */ get() = prefUtils.getDataBoolean(
            FIRST_LAUNCH
        )
        set(value) {
            field = value
            prefUtils.saveData(FIRST_LAUNCH, value)
        }
    override var statePushLanguage: String
        get() = prefUtils.getDataString("push_language")
        set(state) {
            prefUtils.saveData("push_language", state)
        }
    /**
     * A missing deep link reads as an empty string, never null.
     */
    override var deeplink: String
        get() = localPrefUtils.getDeepLink() ?: ""
        set(value) {
            localPrefUtils.saveDeepLink(value)
        }

    override fun deleteDeepLink() {
        localPrefUtils.deleteDeepLink()
    }
    override var dataForSign: String
        get() = prefUtils.getDataString("data_for_sign")
        set(bytePdf) {
            prefUtils.saveData("data_for_sign", bytePdf)
        }
    override var signedData: String
        get() = prefUtils.getDataString("signed_data")
        set(signedData) {
            prefUtils.saveData("signed_data", signedData)
        }

    override fun removeSignedData() {
        prefUtils.removeKey("signed_data")
    }

    override fun removeDataForSign() {
        prefUtils.removeKey("data_for_sign")
    }
    /**
     * Null or empty SCREEN reads as AUTH_CONTAINER_VIEW, and the setter stores that same name for
     * empty input. So setting "" and reading it back gives AUTH_CONTAINER_VIEW.
     */
    override var lastLoginScreen: String
        get() = if (prefUtils.getDataString("SCREEN").isNullOrEmpty()) "AUTH_CONTAINER_VIEW" else prefUtils.getDataString(
            "SCREEN"
        )
        set(screen) {
            if (screen.isEmpty()) prefUtils.saveData(
                "SCREEN",
                "AUTH_CONTAINER_VIEW"
            ) else prefUtils.saveData("SCREEN", screen)
        }
    override var password: String
        get() = securePrefUtils.password
        set(state) {
            securePrefUtils.savePassword(state)
        }
    override var signPassword: String
        get() = securePrefUtils.signPassword
        set(state) {
            securePrefUtils.saveSignPassword(state)
        }
    override var firebaseToken: String
        get() = prefUtils.getDataString("FIREBASE_TOKEN")
        set(token) {
            prefUtils.saveData("FIREBASE_TOKEN", token)
        }
    override var isTouchIdEnable: Boolean = true
        get() = prefUtils.getDataBoolean("TOUCH_ID_ENABLE")
        set(state) {
            field = state
            prefUtils.saveData("TOUCH_ID_ENABLE", state)
        }
    override var isPinCodeFirstOpened: Boolean = true
        get() = prefUtils.getDataBoolean(IS_PIN_CODE_FIRST_OPENED)
        set(state) {
            field = state
            prefUtils.saveData(IS_PIN_CODE_FIRST_OPENED, state)
        }
    override var isPushEnable: Boolean = true
        get() = prefUtils.getDataBoolean("PUSH_ENABLE")
        set(state) {
            field = state
            prefUtils.saveData("PUSH_ENABLE", state)
        }
    override var isFirstSignIn: Boolean = true
        get() = prefUtils.getDataBoolean(FIRST_SIGN_IN)
        set(state) {
            field = state
            prefUtils.saveData(FIRST_SIGN_IN, state)
        }
    /**
     * This flag is kept through the localPrefUtils settings calls, not through prefUtils like the
     * other first-time flags.
     */
    override var isFirstDigitalDocsOpenned: Boolean = true
        get() = localPrefUtils.getSettingsDataBoolean(DIGITAL_DOCS_FIRST_IN)
        set(state) {
            field = state
            localPrefUtils.saveSettingsData(DIGITAL_DOCS_FIRST_IN, state)
        }
    override var pinCode: String
        get() = securePrefUtils.pinCode
        set(state) {
            securePrefUtils.savePinCode(state)
        }
    /**
     * The count is kept under PIN_CODE_TRIES in plain preferences, not in the secure store that
     * holds the PIN itself.
     */
    override var pinCodeTries: Int
        get() = prefUtils.getDataInt(PIN_CODE_TRIES)
        set(state) {
            prefUtils.saveData(PIN_CODE_TRIES, state)
        }
    /**
     * Narrows the interface's nullable type to String, so callers that hold this class get a
     * non-null IIN.
     */
    override val iin: String
        get() = securePrefUtils.iin

    /**
     * Asks the biometric manager on every read, so the status follows changes made while the app
     * runs.
     */
    override val canAuthenticate: Int
        get() = biometricManager.canAuthenticate()

    /**
     * Clears only the plain preference store; the secure and local stores are not touched here.
     */
    override fun removeAllSensitiveData() {
        prefUtils.clearAll()
    }

    override fun removeDocsCache() {
        prefUtils.removeKey("digital_docs")
    }

    override fun removeSecureData() {
        securePrefUtils.clearAll()
    }

    /**
     * Ends the session in a set order. The SSO and deep link are removed first, so they are gone
     * even if the rest fails. Without USER_DATA the method stops there. Otherwise the stored
     * profile is parsed, marked not authorized and saved back, and the listed keys are passed to
     * prefUtils.saveKeys. Any exception, such as from malformed JSON, is swallowed.
     */
    override fun removeSessionData() {
        securePrefUtils.removeSso()
        localPrefUtils.deleteDeepLink()
        val userData = prefUtils.getDataString("USER_DATA")
        if (userData.isNullOrEmpty()) return
        try {
            // A USER_DATA holding the JSON literal null makes fromJson return null. The next line
            // then throws, and the catch below ends the method.
            val profileData = gson.fromJson(userData, ProfileData::class.java)
            profileData.isAuthorized = false
            prefUtils.saveData("USER_DATA", gson.toJson(profileData))
            prefUtils.saveKeys(
                arrayOf(
                    "USER_DATA",
                    FIRST_LAUNCH,
                    "SCREEN",
                    IS_PIN_CODE_FIRST_OPENED,
                    "IIN",
                    "TOUCH_ID_ENABLE",
                    "PUSH_ENABLE",
                    "digital_docs",
                    "other_docs",
                    "other_docs_file"
                )
            )
            Timber.tag("user_is_auth")
                .d(profileData.toString())
        } catch (ignored: Exception) {
        }
    }
}
