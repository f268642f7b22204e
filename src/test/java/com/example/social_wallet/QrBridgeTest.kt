/*
 * Drives the QR bridge. The scanQr and scanQrZxing messages open a scanner screen inside
 * SocialWalletActivity. That screen first tells the page through window.PermissionClient that it
 * is asking for the camera, then reports the user's answer. answerCameraRequest plays the
 * permission dialog by feeding a result back to the activity's last permission request. qrImage
 * writes a real QR PNG into the cache so the gallery path has something to decode. Every scan
 * replies under the "qr" request id, and since awaitJs sees only the latest script, each wait must
 * follow the step that produces it.
 */
package com.example.social_wallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QrBridgeTest {

    private lateinit var page: WalletPage

    @Before
    fun setUp() {
        page = WalletPage.open()
    }

    @After
    fun tearDown() = page.close()

    @Test
    fun deniedCameraLeavesTheGalleryWhichReadsTheCode() {
        // showGallery true makes the scanner offer a pick from photos, the path still open after
        // the camera is denied.
        page.send("QrBridge", "qr", "scanQr", json("showGallery" to true))
        page.awaitJs { it == """window.PermissionClient.onPermissionStateRequested({"type":"CAMERA"})""" }

        answerCameraRequest(PackageManager.PERMISSION_DENIED)
        // Matched by prefix, so the payload may carry more fields after the DENIED state.
        page.awaitJs { it.startsWith("""window.PermissionClient.onPermissionStateChanged({"type":"CAMERA","state":"DENIED""") }

        // The button's id comes from the scanner module's own R class; the click starts a chooser
        // for a result.
        page.activity.findViewById<View>(kz.valrinix.aitupay.mapper.qr.screen.scan.R.id.selectFromPhotosButton).performClick()
        page.idle()
        val pick = shadowOf(page.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.action)
        // The result intent carries the file Uri of a generated code; the host decodes it and
        // replies with "PAY:42" as scannedData.
        shadowOf(page.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(qrImage("PAY:42")))

        assertEquals("PAY:42", page.awaitReply("qr").data()["scannedData"].asString)
    }

    @Test
    fun theScannerClosesOnItsButtonAlsoAfterARotation() {
        page.send("QrBridge", "qr", "scanQr", json("showGallery" to true))
        page.awaitJs { it == """window.PermissionClient.onPermissionStateRequested({"type":"CAMERA"})""" }
        answerCameraRequest(PackageManager.PERMISSION_DENIED)
        page.awaitJs { it.startsWith("""window.PermissionClient.onPermissionStateChanged({"type":"CAMERA","state":"DENIED""") }

        // recreate destroys and rebuilds the activity as a rotation does; the close button must
        // still be present and still work afterwards.
        page.controller.recreate()
        page.idle()
        page.activity.findViewById<View>(kz.valrinix.aitupay.mapper.qr.screen.scan.R.id.closeButton).performClick()
        page.idle()
        // null shows the scanner's views were removed from the activity after the close.
        assertNull(page.activity.findViewById<View>(kz.valrinix.aitupay.mapper.qr.screen.scan.R.id.closeButton))
    }

    @Test
    fun grantedCameraIsReportedAndBackCancelsTheScan() {
        // scanQrZxing takes no argument; the request script is matched by prefix because its
        // payload is not checked here.
        page.send("QrBridge", "qr", "scanQrZxing")
        page.awaitJs { it.startsWith("window.PermissionClient.onPermissionStateRequested(") }
        // Granting on the shadow application makes later permission checks pass; the result
        // callback alone only reports the answer.
        shadowOf(page.activity.application).grantPermissions(Manifest.permission.CAMERA)
        answerCameraRequest(PackageManager.PERMISSION_GRANTED)
        page.awaitJs { it == """window.PermissionClient.onPermissionStateChanged({"type":"CAMERA","state":"ALLOWED"})""" }

        // Back during a scan cancels it; the reply still has data but no scannedData.
        page.activity.onBackPressedDispatcher.onBackPressed()
        val reply = page.awaitReply("qr")
        assertTrue(reply.toString(), reply.data()["scannedData"] == null)
    }

    @Test
    fun backAfterACancelledScanLeavesTheWallet() {
        page.send("QrBridge", "qr", "scanQr")
        page.idle()
        page.activity.onBackPressedDispatcher.onBackPressed()
        page.awaitReply("qr")

        // The page does not take the next back press, so the wallet closes.
        page.activity.onBackPressedDispatcher.onBackPressed()
        // After the cancelled scan, the next back press is first offered to the page through this
        // script.
        page.awaitJs { it == "window.AndroidClient.onBackButtonClicked()" }
        // Answering the script's callback with "false", as page script would when it does not
        // handle back, lets the host finish.
        page.shadowWebView.lastEvaluatedJavascriptCallback.onReceiveValue("false")
        page.idle()
        assertTrue(page.activity.isFinishing)
    }

    /**
     * Idles first so the pending request is recorded, checks that only the camera was asked, then
     * returns the result under the same request code.
     */
    private fun answerCameraRequest(result: Int) {
        page.idle()
        val request = shadowOf(page.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        page.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    /** A PNG of [text] as a QR code, drawn without the Android graphics stack. */
    private fun qrImage(text: String): Uri {
        // A 200 x 200 BitMatrix in which true marks a dark module.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 200) for (y in 0 until 200) {
            // Dark modules are drawn black and the rest white.
            image.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xFFFFFF)
        }
        // The same cache file is overwritten on each call, and Uri.fromFile gives a file: Uri for
        // the result intent.
        val file = File(page.activity.cacheDir, "qr.png")
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }
}
