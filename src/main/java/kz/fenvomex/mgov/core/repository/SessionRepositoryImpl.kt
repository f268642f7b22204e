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
    override fun getSignPasswordWithoutPin(): String = securePrefUtils.signPasswordWithoutPin
    override fun setSignPasswordWithoutPin(value: String) {
        securePrefUtils.saveSignPasswordWithoutPin(value)
    }

    override fun isTotalOff(): Boolean = prefUtils.getDataBoolean(
        IS_TOTAL_OFF,
        false
    )
    override fun setTotalOff(state: Boolean) {
        prefUtils.saveData(IS_TOTAL_OFF, state)
    }

    /**
     * A stored name that is not an AuthLevel constant makes valueOf throw
     * IllegalArgumentException. An empty or missing value reads as NONE.
     */
    override fun getAuthLevel(): AuthLevel {
        val authLevel = securePrefUtils.authLevel
        return if (authLevel.isNullOrEmpty()) AuthLevel.NONE else AuthLevel.valueOf(
            securePrefUtils.authLevel
        )
    }
    override fun setAuthLevel(value: AuthLevel) {
        if (value.name.isEmpty()) securePrefUtils.saveAuthLevel(AuthLevel.NONE.name) else securePrefUtils.saveAuthLevel(
            value.name
        )
    }

    /* Проверяем был ли первый запуск приложения */
    override fun isFirstLaunch(): Boolean = prefUtils.getDataBoolean(
        FIRST_LAUNCH
    )
    override fun setFirstLaunch(value: Boolean) {
        prefUtils.saveData(FIRST_LAUNCH, value)
    }
    override fun getStatePushLanguage(): String = prefUtils.getDataString("push_language")
    override fun setStatePushLanguage(state: String) {
        prefUtils.saveData("push_language", state)
    }
    override fun getDeeplink(): String = localPrefUtils.getDeepLink() ?: ""
    override fun setDeeplink(value: String) {
        localPrefUtils.saveDeepLink(value)
    }

    override fun deleteDeepLink() {
        localPrefUtils.deleteDeepLink()
    }
    override fun getDataForSign(): String = prefUtils.getDataString("data_for_sign")
    override fun setDataForSign(bytePdf: String) {
        prefUtils.saveData("data_for_sign", bytePdf)
    }
    override fun getSignedData(): String = prefUtils.getDataString("signed_data")
    override fun setSignedData(signedData: String) {
        prefUtils.saveData("signed_data", signedData)
    }

    override fun removeSignedData() {
        prefUtils.removeKey("signed_data")
    }

    override fun removeDataForSign() {
        prefUtils.removeKey("data_for_sign")
    }
    /**
     * An empty stored screen and an empty assigned screen both map to "AUTH_CONTAINER_VIEW", so
     * reads never return an empty string.
     */
    override fun getLastLoginScreen(): String = if (prefUtils.getDataString("SCREEN").isNullOrEmpty()) "AUTH_CONTAINER_VIEW" else prefUtils.getDataString(
        "SCREEN"
    )
    override fun setLastLoginScreen(screen: String) {
        if (screen.isEmpty()) prefUtils.saveData(
            "SCREEN",
            "AUTH_CONTAINER_VIEW"
        ) else prefUtils.saveData("SCREEN", screen)
    }
    override fun getPassword(): String = securePrefUtils.password
    override fun setPassword(state: String) {
        securePrefUtils.savePassword(state)
    }
    override fun getSignPassword(): String = securePrefUtils.signPassword
    override fun setSignPassword(state: String) {
        securePrefUtils.saveSignPassword(state)
    }
    override fun getFirebaseToken(): String = prefUtils.getDataString("FIREBASE_TOKEN")
    override fun setFirebaseToken(token: String) {
        prefUtils.saveData("FIREBASE_TOKEN", token)
    }
    override fun isTouchIdEnable(): Boolean = prefUtils.getDataBoolean("TOUCH_ID_ENABLE")
    override fun setTouchIdEnable(state: Boolean) {
        prefUtils.saveData("TOUCH_ID_ENABLE", state)
    }
    override fun isPinCodeFirstOpened(): Boolean = prefUtils.getDataBoolean(IS_PIN_CODE_FIRST_OPENED)
    override fun setPinCodeFirstOpened(state: Boolean) {
        prefUtils.saveData(IS_PIN_CODE_FIRST_OPENED, state)
    }
    override fun isPushEnable(): Boolean = prefUtils.getDataBoolean("PUSH_ENABLE")
    override fun setPushEnable(state: Boolean) {
        prefUtils.saveData("PUSH_ENABLE", state)
    }
    override fun isFirstSignIn(): Boolean = prefUtils.getDataBoolean(FIRST_SIGN_IN)
    override fun setFirstSignIn(state: Boolean) {
        prefUtils.saveData(FIRST_SIGN_IN, state)
    }
    /**
     * Kept in the local settings store rather than prefUtils.
     */
    override fun isFirstDigitalDocsOpenned(): Boolean = localPrefUtils.getSettingsDataBoolean(DIGITAL_DOCS_FIRST_IN)
    override fun setFirstDigitalDocsOpenned(state: Boolean) {
        localPrefUtils.saveSettingsData(DIGITAL_DOCS_FIRST_IN, state)
    }
    override fun getPinCode(): String = securePrefUtils.pinCode
    override fun setPinCode(state: String) {
        securePrefUtils.savePinCode(state)
    }
    override fun getIin(): String = securePrefUtils.iin

    /**
     * Passes through the BiometricManager result code.
     */
    override fun getCanAuthenticate(): Int = biometricManager.canAuthenticate()

    /**
     * Clears only prefUtils. Secure and local stores are left as they are.
     */
    override fun removeAllSensitiveData() {
        prefUtils.clearAll()
    }

    override fun removeDocsCache() {
        prefUtils.removeKey("digital_docs")
    }

    /**
     * Clears the secure store, including the SSO value, PIN, passwords and auth level.
     */
    override fun removeSecureData() {
        securePrefUtils.clearAll()
    }

    override fun removeSessionData() {
        // SSO and deep link are removed before the early return, so they are cleared even when no
        // user data is stored.
        securePrefUtils.removeSso()
        localPrefUtils.deleteDeepLink()
        val userData = prefUtils.getDataString("USER_DATA")
        if (userData.isNullOrEmpty()) return
        // If parsing fails, the exception is swallowed, USER_DATA stays as it was and saveKeys is
        // not called.
        try {
            val profileData = gson.fromJson(userData, ProfileData::class.java)
            // Only the authorized flag is changed. The rest of the profile is written back
            // unchanged.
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
