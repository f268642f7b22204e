package kz.valrinix.aitupay.mapper.common.network.provider

import kotlinx.coroutines.runBlocking
import kz.valrinix.aitupay.mapper.common.securestorage.SecureStorage

private const val KEY_SESSION_TOKEN = "KEY_SESSION_TOKEN"

class TokenProvider(
    private val secureStorage: SecureStorage,
) {
    // Read once from storage on creation; later reads use the cached value
    var token: String = runBlocking { secureStorage.getString(KEY_SESSION_TOKEN) ?: "" }
        set(value) {
            field = value
            // Blocks the caller until saved; if saving throws, the cached token keeps the new
            // value.
            runBlocking { secureStorage.saveString(KEY_SESSION_TOKEN, value) }
        }
}
