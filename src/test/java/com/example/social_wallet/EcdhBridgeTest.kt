/*
 * Robolectric tests of EcdhBridge and LegacyEcdhBridge. The test computes every key the page
 * should reach and confirms each one by passing data between the two sides. In the current scheme,
 * the counterpart key travels AES-GCM-encrypted under a PBKDF2 key derived from the confirmation
 * code. The device replies with its own public key under that same key. Both sides then turn the
 * ECDH secret and a returned salt into the master key. The session key repeats this exchange under
 * the master key. The legacy scheme sends public keys in the clear and builds its key from a hash.
 */
package com.example.social_wallet

import com.google.gson.JsonObject
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.security.MessageDigest
import kz.valrinix.aitupay.mapper.common.core.crypto.Base64
import kz.valrinix.aitupay.mapper.common.core.crypto.HashingUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The page's key exchange with a counterpart (the bank's server) that the test plays itself.
 */
@RunWith(RobolectricTestRunner::class)
class EcdhBridgeTest {

    private lateinit var page: WalletPage

    @Before
    fun setUp() {
        page = WalletPage.open()
    }

    @After
    fun tearDown() = page.close()

    @Test
    fun masterAndSessionKeysAgreeWithTheCounterpart() {
        val code = "4321"
        val codeSalt = HashingUtils.generateSalt()
        // The code and its salt give the key that seals the master-key exchange in both
        // directions.
        val codeKey = HashingUtils.generatePbkdf2(code, codeSalt, 32)
        val server = ecPair(384)

        val created = page.call("EcdhBridge", "createMasterKey", json(
            "alias" to "bank",
            "encryptedCounterpartKey" to Base64.encode(gcm(Cipher.ENCRYPT_MODE, codeKey, server.public.encoded)),
            "confirmationCode" to code,
            "confirmationKeySalt" to Base64.encode(codeSalt),
        )).data()
        // The device's public key opens here only if the device derived the same code key.
        val devicePublic = publicKey(gcm(Cipher.DECRYPT_MODE, codeKey, Base64.decode(created["encryptedPublicKey"].asString)))
        // The device must hold this same master key; the data crossing below confirms it.
        val masterKey = sharedKey(server, devicePublic, created["masterKeySalt"].asString)
        assertTrue(page.call("EcdhBridge", "containsMasterKey", json("alias" to "bank")).data()["exists"].asBoolean)

        val serverSession = ecPair(384)
        // The session exchange is sealed under the master key instead of the code key.
        val session = page.call("EcdhBridge", "createSessionKey", json(
            "alias" to "bank",
            "encryptedCounterpartKey" to Base64.encode(gcm(Cipher.ENCRYPT_MODE, masterKey, serverSession.public.encoded)),
        )).data()
        val deviceSessionPublic = publicKey(gcm(Cipher.DECRYPT_MODE, masterKey, Base64.decode(session["encryptedPublicKey"].asString)))
        val sessionKey = sharedKey(serverSession, deviceSessionPublic, session["sessionKeySalt"].asString)

        // Data the page encrypts opens with the counterpart's keys, and the other way round.
        val sessionSecret = page.call("EcdhBridge", "encryptSessionData", json("alias" to "bank", "dataJson" to """{"pan":"4400"}""")).data()
        // Session data is checked in one direction and master data in the other, so each key is
        // exercised once.
        assertEquals("""{"pan":"4400"}""", String(gcm(Cipher.DECRYPT_MODE, sessionKey, Base64.decode(sessionSecret["encryptedBase64"].asString))))
        val masterSecret = Base64.encode(gcm(Cipher.ENCRYPT_MODE, masterKey, """{"limit":5}""".toByteArray()))
        val opened = page.call("EcdhBridge", "decryptMasterData", json("alias" to "bank", "encryptedBase64Json" to masterSecret)).data()
        // The decrypted JSON comes back parsed, so limit reads as the number 5.
        assertEquals(5, opened["data"].asJsonObject["limit"].asInt)

        // After deletion the alias no longer reports a master key.
        page.call("EcdhBridge", "deleteKey", json("alias" to "bank"))
        assertFalse(page.call("EcdhBridge", "containsMasterKey", json("alias" to "bank")).data()["exists"].asBoolean)
    }

    @Test
    fun wrongConfirmationCodeFailsTheMasterKey() {
        val codeSalt = HashingUtils.generateSalt()
        val codeKey = HashingUtils.generatePbkdf2("1111", codeSalt, 32)
        // The key is sealed with code 1111 but 2222 is sent, so the device derives a different
        // key. The call fails with CREATE_MASTER_KEY_FAILED and no key is stored.
        val reply = page.call("EcdhBridge", "createMasterKey", json(
            "alias" to "bank",
            "encryptedCounterpartKey" to Base64.encode(gcm(Cipher.ENCRYPT_MODE, codeKey, ecPair(384).public.encoded)),
            "confirmationCode" to "2222",
            "confirmationKeySalt" to Base64.encode(codeSalt),
        ))
        assertEquals("CREATE_MASTER_KEY_FAILED", reply["errorType"].asString)
        assertFalse(page.call("EcdhBridge", "containsMasterKey", json("alias" to "bank")).data()["exists"].asBoolean)
    }

    @Test
    fun legacyKeyIsTheHashOfSecretKeysAndCode() {
        val server = ecPair(384)
        val created = page.call("LegacyEcdhBridge", "createKey", json(
            "alias" to "old", "counterpartKey" to Base64.encode(server.public.encoded), "confirmationCode" to "77",
        )).data()
        val devicePublic = publicKey(Base64.decode(created["publicKey"].asString))
        val secret = KeyAgreement.getInstance("ECDH").run { init(server.private); doPhase(devicePublic, true); generateSecret() }
        // The order of the updates matters: swapping the two public keys gives a different digest.
        val key = MessageDigest.getInstance("SHA-256").run {
            update(secret); update(devicePublic.encoded); update(server.public.encoded); update("77".toByteArray()); digest()
        }

        val encrypted = page.call("LegacyEcdhBridge", "encryptData", json("alias" to "old", "dataJson" to """{"a":1}""")).data()
        // Legacy data uses AES-CBC with PKCS#7 padding instead of GCM.
        assertEquals("""{"a":1}""", String(cbc(Cipher.DECRYPT_MODE, key, Base64.decode(encrypted["encryptedBase64"].asString))))
        val toOpen = Base64.encode(cbc(Cipher.ENCRYPT_MODE, key, """{"b":2}""".toByteArray()))
        // Decrypted legacy data returns under dataJson as a parsed object.
        assertEquals(2, page.call("LegacyEcdhBridge", "decryptData", json("alias" to "old", "encryptedBase64" to toOpen))
            .data()["dataJson"].asJsonObject["b"].asInt)
        assertTrue(page.call("LegacyEcdhBridge", "containsKey", json("alias" to "old")).data()["exists"].asBoolean)
    }

    /**
     * Every pair here is 384-bit EC, on the provider's default curve for that size.
     */
    private fun ecPair(bits: Int): KeyPair = KeyPairGenerator.getInstance("EC").apply { initialize(bits) }.genKeyPair()

    /**
     * Rebuilds a public key from the X.509-encoded bytes that the page returns.
     */
    private fun publicKey(encoded: ByteArray): PublicKey = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(encoded))

    private fun sharedKey(own: KeyPair, other: PublicKey, saltBase64: String): ByteArray {
        val secret = KeyAgreement.getInstance("ECDH").run { init(own.private); doPhase(other, true); generateSecret() }
        // The raw ECDH secret enters PBKDF2 as its Base64 text, salted with the salt the page
        // returned.
        return HashingUtils.generatePbkdf2(Base64.encode(secret), Base64.decode(saltBase64), 32)
    }

    private fun gcm(mode: Int, key: ByteArray, data: ByteArray): ByteArray =
        Cipher.getInstance("AES/GCM/NoPadding").run {
            // A 128-bit tag and the same 12-byte IV on every call, so either side decrypts with
            // only the key.
            init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, ByteArray(12)))
            doFinal(data)
        }

    private fun cbc(mode: Int, key: ByteArray, data: ByteArray): ByteArray =
        Cipher.getInstance("AES/CBC/PKCS7Padding").run {
            // A 16-byte IV that is the same on every call, so the legacy helper also needs only
            // the key.
            init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16)))
            doFinal(data)
        }
}
