/*
 * Derives AES keys through ECDH key agreement with a counterpart, stores them in AppKeyStore, and
 * encrypts and decrypts strings with them. The master key is set up first with createMasterKey.
 * There, a PBKDF2 key derived from the verification code protects both exchanged public keys.
 * refreshMasterKey and createSessionKey then use the stored master key for that protection, and
 * store the newly agreed key under the master or session alias. Encrypt and decrypt calls find
 * keys by prefixed alias and pass Base64 text through a shared CBC or GCM cipher on one
 * single-thread dispatcher. The deprecated v1 methods use a SHA-256-derived key with CBC.
 */
package kz.valrinix.aitupay.mapper.common.keystore.ecdh

import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.valrinix.aitupay.mapper.common.core.AppCoroutineScope
import kz.valrinix.aitupay.mapper.common.core.crypto.Base64
import kz.valrinix.aitupay.mapper.common.core.crypto.HashingUtils
import kz.valrinix.aitupay.mapper.common.core.util.invokeOnCancelled
import kz.valrinix.aitupay.mapper.common.keystore.appkeystore.AesAlgSpec
import kz.valrinix.aitupay.mapper.common.keystore.appkeystore.AppKeyStore

private const val EC = "EC"
private const val ECDH = "ECDH"
/**
 * A 32-byte PBKDF2 output makes a 256-bit AES key, both for the key derived from the verification
 * code and for every agreed key.
 */
private const val PBKDF2_LENGTH_BYTES = 32

class EcdhKeystore(
    private val appKeyStore: AppKeyStore,
    appCoroutineScope: AppCoroutineScope,
) {

    /**
     * Turns the counterpart's X.509-encoded public key bytes into a PublicKey; it is only used
     * inside createEcPublicKey, which runs on the dispatcher.
     */
    private val keyFactory = KeyFactory.getInstance("EC")
    /**
     * One generator is shared by all calls, with the 384-bit size set once. genKeyPair only runs
     * on the dispatcher: createKey wraps it, and createEcdhKeys is called only inside
     * withContext(dispatcher) blocks.
     */
    private val keyPairGenerator = KeyPairGenerator.getInstance("EC").apply {
        initialize(384)
    }

    // single-threaded dispatcher serializes access to the shared ciphers
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * The same spec object is passed when creating v1 keys and when initializing cbcCipher, so the
     * key and the cipher parameters stay in step.
     */
    private val cbcKeySpec = AesAlgSpec.CbcPkcs7(ByteArray(16))
    /**
     * Only the v1 encryptData and decryptData use this cipher, and each use reinitializes it
     * through AppKeyStore before doFinal.
     */
    private val cbcCipher = appKeyStore.createAesCipher(cbcKeySpec)
    /**
     * Its paramSpec is given directly to cipher init in createMasterKey, and the spec itself is
     * passed to AppKeyStore for every master and session key.
     */
    private val gcmKeySpec = AesAlgSpec.GcmNoPadding(ByteArray(12))
    /**
     * Shared by createMasterKey, refreshKey and the master and session encrypt and decrypt calls;
     * each reinitializes it right before doFinal, so no key or mode carries over from the previous
     * call.
     */
    private val gcmCipher = appKeyStore.createAesCipher(gcmKeySpec)

    init {
        // Closes the executor behind the dispatcher when the app scope is cancelled, tying the
        // thread's lifetime to that scope.
        appCoroutineScope.invokeOnCancelled { dispatcher.close() }
    }

    /**
     * v1 derivation hashes the ECDH secret, then the own public key encoding, then the
     * counterpart's encoding, then the UTF-8 verification code, in that order. The counterpart
     * must hash the same order to reach the same 32 bytes, which become a CBC key under the ECDH_
     * alias. The own public key is returned unencrypted.
     */
    @Deprecated(message = "Left to be used with v1 api.")
    suspend fun createKey(alias: String, counterpartPublicKey: PublicKey, verificationCode: String): PublicKey {

        // Only key generation moves to the dispatcher, because the generator is shared;
        // KeyAgreement and MessageDigest are new instances on each call.
        val keyPair = withContext(dispatcher) { keyPairGenerator.genKeyPair() }
        val keyAgree = KeyAgreement.getInstance("ECDH")
        keyAgree.init(keyPair.private)
        keyAgree.doPhase(counterpartPublicKey, true)
        val sharedSecret = keyAgree.generateSecret()

        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(sharedSecret)
        digest.update(keyPair.public.encoded)
        digest.update(counterpartPublicKey.encoded)
        digest.update(verificationCode.toByteArray(Charsets.UTF_8))
        val digestResult = digest.digest()

        val ecdhAlias = getEcdhAlias(alias)
        appKeyStore.createAesKey(ecdhAlias, digestResult, cbcKeySpec)

        return keyPair.public
    }

    @Deprecated(message = "Left to be used with v1 api.")
    suspend fun encryptData(alias: String, data: String): String {
        // Output is the Base64 of the CBC ciphertext, the format decryptData expects.
        return encrypt(cbcCipher, getEcdhAlias(alias), data, cbcKeySpec)
    }

    @Deprecated(message = "Left to be used with v1 api.")
    suspend fun decryptData(alias: String, data: String): String {
        return decrypt(cbcCipher, getEcdhAlias(alias), data, cbcKeySpec)
    }

    @Deprecated(message = "Left to be used with v1 api.")
    suspend fun containsKey(alias: String): Boolean {
        return appKeyStore.containsKey(getEcdhAlias(alias))
    }

    @Deprecated(message = "Left to be used with v1 api.")
    suspend fun deleteKey(alias: String) {
        appKeyStore.deleteKey(getEcdhAlias(alias))
    }

    /**
     * Precondition: encryptedCounterpartKey is the GCM ciphertext of the counterpart's X.509
     * public key, under PBKDF2(verificationCode, verificationCodeSalt, 32 bytes). A wrong code or
     * salt makes the GCM tag check in doFinal throw, and no key is stored.
     */
    suspend fun createMasterKey(
        alias: String,
        encryptedCounterpartKey: ByteArray,
        verificationCode: String,
        verificationCodeSalt: ByteArray,
    ): CreateSharedKeyResult {
        return withContext(dispatcher) {
            // decrypt counterpart public key
            val verificationCodeKey = HashingUtils.generatePbkdf2(
                password = verificationCode,
                salt = verificationCodeSalt,
                keyLength = PBKDF2_LENGTH_BYTES
            )
            // The password-derived bytes serve as an in-memory AES key and are never written to
            // the keystore.
            val secretKeySpec = SecretKeySpec(verificationCodeKey, "AES")
            gcmCipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmKeySpec.paramSpec)
            val counterpartPublicKeyBytes = gcmCipher.doFinal(encryptedCounterpartKey)
            val counterpartPublicKey = createEcPublicKey(counterpartPublicKeyBytes)

            // generate own keys
            val created = createEcdhKeys(counterpartPublicKey)

            // encrypt own public key
            gcmCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, gcmKeySpec.paramSpec)
            // The own public key is encrypted with the same password-derived key and GCM
            // parameters, so the counterpart can open it with the code it already has.
            val publicKeyDataBytes = gcmCipher.doFinal(created.publicKey.encoded)

            // save created key
            appKeyStore.createAesKey(getMasterKeyAlias(alias), created.sharedKeyBytes, gcmKeySpec)

            // The counterpart needs the PBKDF2 salt together with its own ECDH secret to derive
            // the same shared key.
            CreateSharedKeyResult(
                publicKeyDataBytes,
                created.sharedKeySalt,
            )
        }
    }

    /**
     * Needs an existing master key. The new agreed key is passed to createAesKey under the same
     * master alias that protected this exchange.
     */
    suspend fun refreshMasterKey(
        alias: String,
        encryptedCounterpartKey: ByteArray,
    ): CreateSharedKeyResult {
        return refreshKey(alias, encryptedCounterpartKey, getMasterKeyAlias(alias))
    }

    /**
     * Same exchange as refreshMasterKey, protected by the master key, but the result is stored
     * under the session alias and the master alias is not passed to createAesKey.
     */
    suspend fun createSessionKey(
        alias: String,
        encryptedCounterpartKey: ByteArray,
    ): CreateSharedKeyResult {
        return refreshKey(alias, encryptedCounterpartKey, getSessionKeyAlias(alias))
    }

    suspend fun containsMasterKey(alias: String): Boolean {
        return appKeyStore.containsKey(getMasterKeyAlias(alias))
    }

    suspend fun containsSessionKey(alias: String): Boolean {
        return appKeyStore.containsKey(getSessionKeyAlias(alias))
    }

    /**
     * The session key is deleted along with the master key; a new session key cannot be made
     * without a master key, because refreshKey needs it.
     */
    suspend fun deleteMasterKey(alias: String) {
        appKeyStore.deleteKey(getMasterKeyAlias(alias))
        appKeyStore.deleteKey(getSessionKeyAlias(alias))
    }

    suspend fun encryptMasterData(alias: String, data: String): String {
        return encrypt(gcmCipher, getMasterKeyAlias(alias), data, gcmKeySpec)
    }

    suspend fun decryptMasterData(alias: String, data: String): String {
        return decrypt(gcmCipher, getMasterKeyAlias(alias), data, gcmKeySpec)
    }

    suspend fun encryptSessionData(alias: String, data: String): String {
        return encrypt(gcmCipher, getSessionKeyAlias(alias), data, gcmKeySpec)
    }

    suspend fun decryptSessionData(alias: String, data: String): String {
        return decrypt(gcmCipher, getSessionKeyAlias(alias), data, gcmKeySpec)
    }

    /**
     * Order matters: the counterpart key is decrypted and the own key encrypted before
     * createAesKey runs. When resultKeyAlias is the master alias, both cipher steps therefore
     * still use the current master key.
     */
    private suspend fun refreshKey(
        alias: String,
        encryptedCounterpartKey: ByteArray,
        resultKeyAlias: String,
    ): CreateSharedKeyResult {
        return withContext(dispatcher) {
            // decrypt counterpart public key
            val masterKeyAlias = getMasterKeyAlias(alias)
            appKeyStore.initAesDecrypt(gcmCipher, masterKeyAlias, gcmKeySpec)
            val counterpartPublicKeyBytes = gcmCipher.doFinal(encryptedCounterpartKey)
            val counterpartPublicKey = createEcPublicKey(counterpartPublicKeyBytes)

            // generate own keys
            val created = createEcdhKeys(counterpartPublicKey)

            // encrypt own public key
            appKeyStore.initAesEncrypt(gcmCipher, masterKeyAlias, gcmKeySpec)
            val publicKeyDataBytes = gcmCipher.doFinal(created.publicKey.encoded)

            // save created key
            val sharedKey = created.sharedKeyBytes
            appKeyStore.createAesKey(resultKeyAlias, sharedKey, gcmKeySpec)

            CreateSharedKeyResult(
                publicKeyDataBytes,
                created.sharedKeySalt,
            )
        }
    }

    /**
     * A non-suspend helper that touches the shared keyPairGenerator, so callers must already be on
     * the dispatcher.
     */
    private fun createEcdhKeys(counterpartPublicKey: PublicKey): CreateEcdhKeyResult {
        val keyPair = keyPairGenerator.genKeyPair()
        val keyAgree = KeyAgreement.getInstance("ECDH")
        keyAgree.init(keyPair.private)
        keyAgree.doPhase(counterpartPublicKey, true)
        val sharedSecret = keyAgree.generateSecret()

        // PBKDF2 takes a String password, so the raw secret is Base64-encoded first; the
        // counterpart must encode it the same way.
        val sharedSecretBase64 = Base64.encode(sharedSecret)
        // A new salt is taken on every call, so each exchange yields a different key even for
        // equal secrets.
        val sharedSecretSalt = HashingUtils.generateSalt()
        val sharedKey = HashingUtils.generatePbkdf2(
            password = sharedSecretBase64,
            salt = sharedSecretSalt,
            keyLength = PBKDF2_LENGTH_BYTES
        )

        return CreateEcdhKeyResult(keyPair.public, sharedKey, sharedSecretSalt)
    }

    /**
     * Prefixes keep v1, master and session keys apart for one alias; for example, "abc" gives
     * "ECDH_abc", "master_abc" and "session_abc".
     */
    private fun getEcdhAlias(alias: String): String {
        return "ECDH_$alias"
    }

    private fun getMasterKeyAlias(alias: String): String {
        return "master_$alias"
    }

    private fun getSessionKeyAlias(alias: String): String {
        return "session_$alias"
    }

    /**
     * Bytes that are not a valid X.509 EC key make generatePublic throw. Calling this from code
     * already on the dispatcher does not switch threads.
     */
    private suspend fun createEcPublicKey(bytes: ByteArray): PublicKey = withContext(dispatcher) {
        keyFactory.generatePublic(X509EncodedKeySpec(bytes))
    }

    /**
     * UTF-8 bytes are encrypted and then Base64-encoded; for example, a 5-byte string under CBC
     * with PKCS padding becomes 16 bytes, which is 24 Base64 characters.
     */
    private suspend fun encrypt(cipher: Cipher, alias: String, data: String, aesAlgSpec: AesAlgSpec): String {
        return withContext(dispatcher) {
            appKeyStore.initAesEncrypt(cipher, alias, aesAlgSpec)
            val encryptionResult = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
            Base64.encode(encryptionResult)
        }
    }

    /**
     * Base64 decoding happens before the cipher is initialized, so malformed text fails without
     * touching the cipher. Under GCM, a failed tag check throws instead of returning text.
     */
    private suspend fun decrypt(cipher: Cipher, alias: String, data: String, aesAlgSpec: AesAlgSpec): String {
        return withContext(dispatcher) {
            val dataBytes = Base64.decode(data)
            appKeyStore.initAesDecrypt(cipher, alias, aesAlgSpec)
            val decryptionResult = cipher.doFinal(dataBytes)
            String(decryptionResult, Charsets.UTF_8)
        }
    }
}
