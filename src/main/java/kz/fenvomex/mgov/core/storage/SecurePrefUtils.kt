/*
 * Stores session and signing values (sync time, encryption key, several passwords, RSA path, auth
 * level, SSO, PIN, data for signing and IIN), each under its own fixed key in the
 * SharedPreferences injected under the name "SECURE". Every save goes through apply. Every string
 * getter returns an empty string both when the key was never saved and when it was saved as null,
 * so a caller cannot tell these two cases apart. The read-only properties below the getters only
 * forward to them under different JVM names.
 */
package kz.fenvomex.mgov.core.storage

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named

class SecurePrefUtils @Inject constructor(
    @Named("SECURE") private val sharedPreferences: SharedPreferences
) {
    fun saveLastSyncDate(lastSyncDate: Long) {
        sharedPreferences.edit().putLong(LAST_SYNC_TIME_KEY, lastSyncDate).apply()
    }

    fun getLastSyncDate(): Any {
        // The Long comes back boxed as Any, so callers must cast it; 0 means no sync time has been
        // saved.
        return sharedPreferences.getLong(LAST_SYNC_TIME_KEY, 0)
    }

    fun saveEncryptionKey(key: String) {
        sharedPreferences.edit().putString(STORAGE_ENCRYPTION_KEY, key).apply()
    }

    fun getEncryptionKey(): String {
        return sharedPreferences.getString(STORAGE_ENCRYPTION_KEY, "") ?: ""
    }

    fun savePassword(password: String) {
        sharedPreferences.edit().putString(STORAGE_PASSWORD, password).apply()
    }

    fun getPassword(): String {
        return sharedPreferences.getString(STORAGE_PASSWORD, "") ?: ""
    }

    fun saveSignPasswordWithoutPin(signPassword: String) {
        sharedPreferences.edit().putString(SIGN_PASSWORD_WITHOUT_PIN, signPassword).apply()
    }

    fun getSignPasswordWithoutPin(): String {
        return sharedPreferences.getString(SIGN_PASSWORD_WITHOUT_PIN, "") ?: ""
    }

    fun saveSignPassword(signPassword: String) {
        sharedPreferences.edit().putString(SIGN_PASSWORD, signPassword).apply()
    }

    fun getSignPassword(): String {
        return sharedPreferences.getString(SIGN_PASSWORD, "") ?: ""
    }

    fun saveRsaPassword(password: String?) {
        // Passing null removes the key, after which getRsaPassword returns the empty string.
        sharedPreferences.edit().putString(RSA_PASSWORD, password).apply()
    }

    fun getRsaPassword(): String {
        return sharedPreferences.getString(RSA_PASSWORD, "") ?: ""
    }

    fun savePathToRsa(path: String?) {
        sharedPreferences.edit().putString(PATH_TO_RSA, path).apply()
    }

    fun getPathToRsa(): String {
        return sharedPreferences.getString(PATH_TO_RSA, "") ?: ""
    }

    fun saveAuthLevel(level: String) {
        sharedPreferences.edit().putString(AUTH_LEVEL, level).apply()
    }

    fun getAuthLevel(): String {
        return sharedPreferences.getString(AUTH_LEVEL, "") ?: ""
    }

    fun saveEdsIssueRegNumber(regNumber: String) {
        sharedPreferences.edit().putString(EDS_ISSUE_REQUEST_NUMBER, regNumber).apply()
    }

    fun getEdsIssueRegNumber(): String {
        return sharedPreferences.getString(EDS_ISSUE_REQUEST_NUMBER, "") ?: ""
    }

    fun saveUniqueAlias(uniqueAlias: String) {
        sharedPreferences.edit().putString(UNIQUE_ALIAS, uniqueAlias).apply()
    }

    fun getUniqueAlias(): String {
        return sharedPreferences.getString(UNIQUE_ALIAS, "") ?: ""
    }

    fun getPinCode(): String {
        return sharedPreferences.getString(PIN_CODE, "") ?: ""
    }

    fun savePinCode(pinCode: String?) {
        // A null PIN removes the key, so getPinCode then returns the empty string.
        sharedPreferences.edit().putString(PIN_CODE, pinCode).apply()
    }

    fun clearAll() {
        // Wipes every value in this set, including the PIN, the passwords and the encryption key.
        sharedPreferences.edit().clear().apply()
    }

    fun saveSso(sso: String?) {
        sharedPreferences.edit().putString(SSO, sso).apply()
    }

    fun getSso(): String {
        return sharedPreferences.getString(SSO, "") ?: ""
    }

    fun removeSso() {
        // Has the same effect as saveSso(null): getSso returns the empty string afterwards.
        sharedPreferences.edit().remove(SSO).apply()
    }


    fun saveDataForSign(data: String?) {
        sharedPreferences.edit().putString(DATA_FOR_SIGN, data).apply()
    }

    fun getDataForSign(): String {
        return sharedPreferences.getString(DATA_FOR_SIGN, "") ?: ""
    }

    fun removeDataForSign() {
        sharedPreferences.edit().remove(DATA_FOR_SIGN).apply()
    }

    fun saveIin(iin: String?) {
        sharedPreferences.edit().putString(IIN, iin).apply()
    }

    fun getIin(): String {
        return sharedPreferences.getString(IIN, "") ?: ""
    }

    // Property forms of the getters above, for the callers that read them as properties.
    val sso: String
        /**
         * The JvmName is needed because this property's default getter would compile to getSso(),
         * which clashes with the function of the same JVM signature; the other properties below
         * follow the same pattern.
         */
        @JvmName("ssoValue") get() = getSso()

    val iin: String
        @JvmName("iinValue") get() = getIin()

    val password: String
        @JvmName("passwordValue") get() = getPassword()

    val signPassword: String
        @JvmName("signPasswordValue") get() = getSignPassword()

    val signPasswordWithoutPin: String
        @JvmName("signPasswordWithoutPinValue") get() = getSignPasswordWithoutPin()

    val authLevel: String
        @JvmName("authLevelValue") get() = getAuthLevel()

    val pinCode: String
        @JvmName("pinCodeValue") get() = getPinCode()

    companion object {
        // This key is public, unlike the others, so code outside this class can refer to it
        // directly.
        const val LAST_SYNC_TIME_KEY = "last_sync_time_key"

        // Stored values are found by these exact strings, so changing any key here makes values
        // saved under the old key unreadable.
        private const val STORAGE_ENCRYPTION_KEY = "encryption_key"

        private const val STORAGE_PASSWORD = "password"

        private const val SIGN_PASSWORD_WITHOUT_PIN = "sign_password_without_pin"

        private const val SIGN_PASSWORD = "sign_password"

        private const val SSO = "sso"

        private const val RSA_PASSWORD = "rsa_password"

        private const val PATH_TO_RSA = "path_to_rsa"

        private const val AUTH_LEVEL = "auth_level"

        private const val EDS_ISSUE_REQUEST_NUMBER = "EDS_ISSUE_REQUEST_NUMBER"

        private const val UNIQUE_ALIAS = "uniqe_alias"

        private const val PIN_CODE = "pin_code"

        private const val DATA_FOR_SIGN = "data_for_sign"

        private const val IIN = "iin"


    }
}
