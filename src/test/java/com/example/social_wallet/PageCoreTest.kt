/*
 * Exercises the page's CoreBridge and the host's WebView client through WalletPage. Each test
 * opens SocialWalletActivity with fixed extras and posts bridge messages the way page script
 * would. send fires a message without waiting, while call numbers a request id and blocks until
 * the SDK evaluates the matching window.onSdkEvent reply. Some methods answer instead with side
 * effects, which are read from Robolectric's shadow of the activity: started intents, the activity
 * result and finishing. The json helper builds arguments and data unwraps a reply's payload.
 */
package com.example.social_wallet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.webkit.WebResourceRequest
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PageCoreTest {

    private lateinit var page: WalletPage

    @Before
    fun setUp() {
        // A fresh activity for every test; open installs the test key store and close uninstalls
        // it, so tests share no keys.
        page = WalletPage.open()
    }

    @After
    fun tearDown() = page.close()

    @Test
    fun pageLoadsAndReadsTheHostState() {
        // The sample host loads the URL it was given and keeps the page hidden until it reports in.
        assertEquals(WalletPage.PAGE_URL, page.shadowWebView.lastLoadedUrl)
        // Here "loaded" is the request id and send does not wait, so readiness is checked on the
        // script the host evaluates in answer.
        page.send("CoreBridge", "loaded", "onLoaded")
        // awaitJs looks only at the last evaluated script, so this wait must come before any call
        // whose reply would be evaluated after it.
        page.awaitJs { it == "window.BRIDGE_VERSION = \"1.1\";" }
        assertEquals(View.VISIBLE, page.webView.visibility)

        // The host forces the light theme and the locale from the "lang" extra.
        assertEquals("light", page.call("CoreBridge", "getTheme").data()["theme"].asString)
        assertEquals("ru", page.call("CoreBridge", "getCustomLocale").data()["locale"].asString)

        // The device info comes back as a nested object under data.info, not as flat fields.
        val info = page.call("CoreBridge", "getDeviceInfo").data()["info"].asJsonObject
        assertEquals(Build.MODEL, info["model"].asString)
        assertEquals("android", info["os"].asString)

        // Out-of-range brightness falls back to 0.7.
        page.call("CoreBridge", "setScreenBrightnessValue", json("value" to 3))
        // Both the window attribute and the bridge getter hold 0.7 after a request of 3, so the
        // fallback is applied and remembered.
        assertEquals(0.7f, page.activity.window.attributes.screenBrightness)
        assertEquals(0.7f, page.call("CoreBridge", "getScreenBrightnessValue").data()["value"].asFloat)

        // An unknown method answers an error reply, so errorType is read at the top level, where
        // data() would find nothing.
        assertEquals("METHOD_NOT_FOUND", page.call("CoreBridge", "noSuchMethod")["errorType"].asString)
    }

    @Test
    fun uniqueIdIsAnsweredOrReportedUnavailable() {
        val reply = page.call("CoreBridge", "getDeviceUniqueId")
        // Either outcome passes, because the device may give no id under Robolectric; the reply
        // text is the failure message.
        assertTrue(reply.toString(), reply.has("data") || reply["errorType"].asString == "DEVICE_ID_NOT_AVAILABLE")
    }

    @Test
    fun externalUrlAndSettingsOpenOutsideThePage() {
        page.call("CoreBridge", "openExternalUrl", json("url" to "https://localhost/terms"))
        // nextStartedActivity takes the oldest start in the queue, so each assertion reads the
        // intent its own call started, in call order.
        val external = shadowOf(page.activity).nextStartedActivity
        assertEquals("https://localhost/terms", external.dataString)

        page.call("CoreBridge", "openAppSettings")
        val settings = shadowOf(page.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
    }

    @Test
    fun exitFinishesTheHost() {
        // "exit" serves as both request id and method; no reply is awaited, and idle lets the main
        // looper run the finish.
        page.send("CoreBridge", "exit", "exit")
        page.idle()
        assertTrue(page.activity.isFinishing)
    }

    @Test
    fun egovMobileUrlGoesBackToTheApp() {
        // Instead of starting an activity, the host hands the URL back to its caller as RESULT_OK
        // with an EGOV_MOBILE_URL extra and finishes.
        page.call("CoreBridge", "openUrlInEgovMobile", json("url" to "https://localhost/service"))
        val shadow = shadowOf(page.activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals("https://localhost/service", shadow.resultIntent.getStringExtra("EGOV_MOBILE_URL"))
        assertTrue(page.activity.isFinishing)
    }

    @Test
    fun phoneLinkOnThePageOpensTheDialer() {
        // A hand-built main-frame request with a user gesture for a tel: link, passed straight to
        // the client.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("tel:+77172000000")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the WebView does not load the link itself; the host starts a dial intent
        // instead.
        assertTrue(page.shadowWebView.webViewClient.shouldOverrideUrlLoading(page.webView, link))
        assertEquals(Intent.ACTION_DIAL, shadowOf(page.activity).nextStartedActivity.action)
    }
}

/**
 * Null becomes JsonNull, numbers and booleans keep their JSON types, a JsonElement such as a
 * JsonArray is nested as is, and anything else goes in via toString. For example json("value" to
 * 3) gives {"value":3}.
 */
fun json(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (key, value) ->
        when (value) {
            null -> add(key, com.google.gson.JsonNull.INSTANCE)
            is Number -> addProperty(key, value)
            is Boolean -> addProperty(key, value)
            is com.google.gson.JsonElement -> add(key, value)
            else -> addProperty(key, value.toString())
        }
    }
}

/**
 * For replies that carry data; error replies keep errorType at the top level instead.
 */
fun JsonObject.data(): JsonObject = getAsJsonObject("data")
