/*
 * Runs one save, read, delete and clear sequence against the three storage bridges. It then checks
 * what is particular to secure storage. Its values are encrypted in the preferences file. A
 * biometric save waits for the user's confirmation, and a biometric read of a missing key fails.
 * Plain calls go through WalletPage.call. The biometric prompt is answered through
 * ShadowBiometricPrompt after enrolStrongBiometrics gives the device a strong sensor.
 */
package com.example.social_wallet

import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class StorageBridgeTest {

    private lateinit var page: WalletPage

    @Before
    fun setUp() {
        page = WalletPage.open()
    }

    @After
    fun tearDown() = page.close()

    @Test
    fun eachStorageKeepsReadsAndForgetsValues() {
        // Each bridge keeps the same contract, and its name serves as the assertion message so a
        // failure names the bridge.
        for (bridge in listOf("PersistentStorageBridge", "InMemoryStorageBridge", "SecureStorageBridge")) {
            // Each call must be answered exactly once: a later METHOD_NOT_FOUND for the same
            // request would replace the reply read here.
            assertFalse(bridge, page.call(bridge, "saveValue", json("key" to "card", "value" to "4400")).has("errorType"))
            page.call(bridge, "saveValue", json("key" to "name", "value" to "Aigerim"))
            assertEquals(bridge, "4400", page.call(bridge, "getValue", json("key" to "card")).data()["value"].asString)
            assertTrue(bridge, page.call(bridge, "hasKey", json("key" to "name")).data()["exists"].asBoolean)

            // deleteKeys takes a JSON array of keys, built here with json's JsonElement case.
            page.call(bridge, "deleteKeys", json("keys" to JsonArray().apply { add("card") }))
            assertFalse(bridge, page.call(bridge, "hasKey", json("key" to "card")).data()["exists"].asBoolean)
            // Deleting one key must leave the others in place.
            assertTrue(bridge, page.call(bridge, "hasKey", json("key" to "name")).data()["exists"].asBoolean)

            page.call(bridge, "clear")
            assertFalse(bridge, page.call(bridge, "hasKey", json("key" to "name")).data()["exists"].asBoolean)
        }
    }

    @Test
    fun secureValuesAreStoredEncrypted() {
        page.call("SecureStorageBridge", "saveValue", json("key" to "pin", "value" to "1234"))
        // Reads the raw preference file, named after the package plus "_mapper_preferences",
        // without the bridge.
        val stored = RuntimeEnvironment.getApplication().run {
            getSharedPreferences("${packageName}_mapper_preferences", Context.MODE_PRIVATE).getString("pin", null)
        }
        // The raw value differs from the plain text, and the read below shows the bridge still
        // decrypts it.
        assertNotEquals("1234", stored)
        assertEquals("1234", page.call("SecureStorageBridge", "getValue", json("key" to "pin")).data()["value"].asString)
    }

    @Test
    fun biometricSaveWaitsForTheUsersConfirmation() {
        WalletPage.enrolStrongBiometrics()
        // send rather than call, since the reply comes only after the prompt is answered.
        page.send("SecureStorageBridge", "save", "saveValueByBiometrics", json("key" to "pin", "value" to "2580"))
        awaitPrompt()
        // A user cancel must answer BIOMETRIC_CANCELED and leave nothing saved.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        assertEquals("BIOMETRIC_CANCELED", page.awaitReply("save")["errorType"].asString)
        assertFalse(page.call("SecureStorageBridge", "hasKey", json("key" to "pin")).data()["exists"].asBoolean)
    }

    @Test
    fun biometricReadWithoutAKeyFails() {
        val reply = page.call("SecureStorageBridge", "getValueByBiometrics", json("key" to "never-saved"))
        assertEquals("BIOMETRIC_FAILED", reply["errorType"].asString)
    }

    /**
     * Up to 50 rounds, each advancing the main looper by 100 ms and sleeping 5 ms so background
     * work can post the prompt; about 5 s of looper time before failing.
     */
    private fun awaitPrompt() {
        repeat(50) {
            if (ShadowBiometricPrompt.getCurrentPrompt() != null) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        throw AssertionError("no biometric prompt shown")
    }
}
