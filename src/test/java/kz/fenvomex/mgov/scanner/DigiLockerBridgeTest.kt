/*
 * Checks that the locker screen's JavaScript bridge, registered on its web view as mobapp, shares
 * a file only while the web view shows the locker's own page. The test opens the screen through
 * Stand with a locker URL and runs the page-load callbacks. It then navigates away and calls
 * shareDocument, and afterwards navigates back to another locker page and calls it again. Only the
 * second file may be downloaded and handed to the share sheet.
 */
package kz.fenvomex.mgov.scanner

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.router.HomeRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The locker that a digital-data QR opens, started as the scanner starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DigiLockerBridgeTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()
    }

    /** The locker's page follows a link to another site: that site's script gets no file shared; the locker's own page does. */
    @Test
    fun onlyTheLockersOwnPageHasAFileShared() {
        server.answer("GET", "/digilocker/files/d-4.pdf", "%PDF-1.4 locker d-4")
        server.answer("GET", "/digilocker/files/d-5.pdf", "%PDF-1.4 locker d-5")
        Stand.signIn()
        val locker = Stand.open("DIGI_LOCKER_SCANNED",
            Bundle().apply { putString("digi_locker_url", "https://m.egov.kz/digital-data-app/scanner-result/d-4") })
        val web = locker.findViewById<WebView>(R.id.digiLockerWebView)
        // The bridge comes back as an untyped object, so its shareDocument(url, callback name)
        // method is found by reflection.
        val bridge = shadowOf(web).getJavascriptInterface("mobapp")
        val share = bridge.javaClass.getMethod("shareDocument", String::class.java, String::class.java)
        // Completing the load callbacks records the initial locker page as loaded before any
        // navigation happens.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()

        // navigate passes the URL to the web client's shouldOverrideUrlLoading and idles the main
        // looper, as a link followed in the page would.
        HomeRouter.navigate(web, "https://other.example/page")
        share.invoke(bridge, "${server.url()}/digilocker/files/d-4.pdf", "onShared")
        HomeRouter.navigate(web, "https://m.egov.kz/digital-data-app/scanner-result/d-5")
        share.invoke(bridge, "${server.url()}/digilocker/files/d-5.pdf", "onShared")

        // The started activity is expected to be a chooser, whose EXTRA_INTENT holds the share
        // intent. Its stream must carry the d-5 file's content.
        val shared = await { shadowOf(locker).nextStartedActivity }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("%PDF-1.4 locker d-5", locker.contentResolver.openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.reader().readText())
        // The absence of any request for d-4 shows that the share on the foreign page was refused
        // before download, not just left unshared.
        assertTrue(server.requests().none { it.path == "/digilocker/files/d-4.pdf" })
    }
}
