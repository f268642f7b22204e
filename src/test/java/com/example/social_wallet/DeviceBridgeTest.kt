/*
 * Robolectric tests of device bridges that the page reaches by name. They cover contacts read from
 * faked address-book cursors, and text and file sharing through chooser intents. They also cover
 * runtime permission requests and their state, including a request pending across a saved and
 * restored activity, and biometric state. Finally they cover results pushed to the page as
 * JavaScript for an SMS broadcast and a push token. Each test opens a fresh page and closes it
 * afterwards. Results of call are read at once; work started with send is answered later through
 * awaitReply or awaitJs.
 */
package com.example.social_wallet

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor

@RunWith(RobolectricTestRunner::class)
class DeviceBridgeTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var page: WalletPage

    @Before
    fun setUp() {
        page = WalletPage.open()
    }

    @After
    fun tearDown() = page.close()

    @Test
    fun contactsComeFromTheAddressBook() {
        // The two cursors share the lookup keys k1 and k2, which tie each number to its contact's
        // name.
        shadowOf(app.contentResolver).setCursor(
            Phone.CONTENT_URI,
            RoboCursor().apply {
                setColumnNames(listOf(Phone.LOOKUP_KEY, Phone.NUMBER))
                // One number is in spaced international form; the other is too short to be a phone
                // number.
                setResults(arrayOf(arrayOf("k1", "+7 701 234 56 78"), arrayOf("k2", "12")))
            }
        )
        shadowOf(app.contentResolver).setCursor(
            Data.CONTENT_URI,
            RoboCursor().apply {
                setColumnNames(listOf(Data.LOOKUP_KEY, StructuredName.DISPLAY_NAME, StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME))
                setResults(arrayOf(arrayOf("k1", "Aigerim S", "Aigerim", "S"), arrayOf("k2", "Broken", "Broken", "")))
            }
        )
        val contacts = page.call("CoreBridge", "getContacts").data()["contacts"].asJsonArray
        // The contact whose only number is not a valid phone is left out.
        assertEquals(1, contacts.size())
        val contact = contacts[0].asJsonObject
        assertEquals("Aigerim S", contact["contactDisplayName"].asString)
        // Spaces are stripped from the number: "+7 701 234 56 78" becomes "+77012345678".
        assertEquals("+77012345678", contact["phones"].asJsonArray[0].asString)
    }

    @Test
    fun textAndFilesAreShared() {
        page.call("CoreBridge", "shareText", json("content" to "hello"))
        val chooser = shadowOf(page.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, and that intent holds the shared text.
        assertEquals("hello", (chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.getStringExtra(Intent.EXTRA_TEXT))

        // The content is Base64 and is read back below as "Hi". The name starts with a
        // parent-directory step.
        page.call("CoreBridge", "shareFile", json("name" to "../receipt", "extension" to "txt", "content" to "SGk="))
        // This chooser is started from the application rather than the activity, so the test looks
        // for it there.
        val fileChooser = shadowOf(app).nextStartedActivity
        val send = fileChooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        // The name is reduced to a plain file name inside cache/shared.
        assertTrue(uri.toString(), uri.toString().endsWith("/shared/receipt.txt"))
        assertEquals("Hi", app.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
    }

    @Test
    fun permissionIsRequestedAndItsStateReported() {
        // CAMERA is not granted at the start, so its state reads DENIED.
        assertEquals("DENIED", page.call("CoreBridge", "getPermissionState", json("permission" to "CAMERA")).data()["state"].asString)

        page.send("CoreBridge", "perm", "requestPermission", json("permission" to "CAMERA"))
        page.idle()
        val request = shadowOf(page.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The shadow grant and the result callback are both needed: the later getPermissionState
        // call reads the grant itself, not the callback's result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        page.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("ALLOWED", page.awaitReply("perm").data()["state"].asString)

        assertEquals("ALLOWED", page.call("CoreBridge", "getPermissionState", json("permission" to "CAMERA")).data()["state"].asString)
    }

    @Test
    fun permissionPendingWhenTheProcessDiesIsNotAskedAgain() {
        page.send("CoreBridge", "perm", "requestPermission", json("permission" to "CAMERA"))
        page.idle()
        val state = Bundle()
        // The request is still pending when state is saved. Restoring from this bundle must not
        // raise a second system prompt.
        page.controller.saveInstanceState(state)
        page.close()
        page = WalletPage.restore(state)
        assertNull(shadowOf(page.activity).lastRequestedPermission)
    }

    @Test
    fun biometricStateIsReported() {
        // Biometrics are enrolled after the page opened, so the bridge reads their state at call
        // time.
        WalletPage.enrolStrongBiometrics()
        assertEquals("AVAILABLE", page.call("BiometricBridge", "getBiometricsState").data()["state"].asString)
    }

    @Test
    fun firstSmsIsPushedToThePage() {
        page.send("AndroidBridge", "sms", "startListenSms")
        page.idle()
        // A successful retrieval carrying the message text, in the form SmsRetriever broadcasts
        // it.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code 123456")
        // Sent as Play services sends it: holding the permission the receiver asks of its sender.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        app.sendBroadcast(sms)
        // Waits for the script that calls the page's SMS handler, then checks that the message
        // appears in it.
        val js = page.awaitJs { it.startsWith("window.AndroidClient.onSmsReceived(") }
        assertTrue(js, js.contains("Code 123456"))
    }

    @Test
    fun pushTokenIsPushedToThePage() {
        page.send("CoreBridge", "push", "requestPushToken")
        // Checks only that a token script reaches the page, not what token it carries.
        val js = page.awaitJs { it.startsWith("window.CoreClient.onPushTokenReceived(") }
        assertNotNull(js)
    }
}
