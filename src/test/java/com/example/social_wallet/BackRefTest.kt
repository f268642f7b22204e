/*
 * Robolectric tests of the BackRefBridge call that loads a form in a child WebView and waits for
 * the back-ref URL. One test feeds resource loads through the WebView's client and checks two
 * things: the page gets the back-ref URL, and the manager fragment goes away. The other test
 * checks the error type returned for a malformed request, and checks that pressing back answers
 * the page without a URL.
 */
package com.example.social_wallet

import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * 3-DS: the page opens the bank's form over itself and waits for the first load of its back-ref.
 */
@RunWith(RobolectricTestRunner::class)
class BackRefTest {

    private lateinit var page: WalletPage

    @Before
    fun setUp() {
        page = WalletPage.open()
    }

    @After
    fun tearDown() = page.close()

    @Test
    fun firstBackRefLoadAnswersThePage() {
        page.send("BackRefBridge", "3ds", "loadWebViewAndWaitForBackRef",
            json("url" to "http://localhost/acs", "backRef" to "http://localhost/back"))
        page.idle()
        val form = formWebView()
        assertEquals("http://localhost/acs", shadowOf(form).lastLoadedUrl)

        val client = shadowOf(form).webViewClient
        // This load is not under the back-ref, so it does not answer the page. The next load
        // carries an extra query after the back-ref and still does.
        client.onLoadResource(form, "http://localhost/acs/style.css")
        client.onLoadResource(form, "http://localhost/back?status=paid")
        assertEquals("http://localhost/back?status=paid", page.awaitReply("3ds").data()["url"].asString)
        page.idle()
        // This passes when the manager fragment is either gone or no longer added.
        assertTrue(page.activity.supportFragmentManager.findFragmentByTag("TAG_BackRefManager")?.isAdded != true)
    }

    @Test
    fun badRequestAndBackAreAnswered() {
        // Errors come at the top level of the reply under errorType, not inside data.
        assertEquals("WRONG_REQUEST_DATA",
            page.call("BackRefBridge", "loadWebViewAndWaitForBackRef", json("url" to "not a url", "backRef" to "x"))["errorType"].asString)

        page.send("BackRefBridge", "3ds", "loadWebViewAndWaitForBackRef", json("html" to "<form/>", "backRef" to "http://localhost/back"))
        page.idle()
        page.activity.onBackPressedDispatcher.onBackPressed()
        val reply = page.awaitReply("3ds")
        assertTrue(reply.toString(), reply.data()["url"] == null)
    }

    private fun formWebView(): WebView {
        val manager = page.activity.supportFragmentManager.findFragmentByTag("TAG_BackRefManager")!!
        // This assumes the manager hosts exactly one child fragment and that its view holds the
        // webView.
        return manager.childFragmentManager.fragments.single().requireView().findViewById(R.id.webView)
    }
}
