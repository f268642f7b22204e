package com.example.social_wallet

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kz.valrinix.aitupay.TestAndroidKeyStore
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowWebView
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts SocialWalletActivity the way the app does (extras URL, SSO, lang, buildVersion) and talks
 * to the loaded page's bridges through the bridge protocol: postMessage JSON in, the
 * window.onSdkEvent call that the SDK evaluates out.
 */
class WalletPage private constructor(val controller: ActivityController<SocialWalletActivity>) {

    val activity: SocialWalletActivity get() = controller.get()

    val webView: WebView get() = activity.findViewById(R.id.webView)

    val shadowWebView: ShadowWebView get() = shadowOf(webView)

    private val requestIds = AtomicInteger()

    /** Sends one page call and returns the reply's payload ({data} or {errorType, payload}). */
    fun call(bridge: String, method: String, arg: JsonObject? = null): JsonObject {
        val reqId = "req-${requestIds.incrementAndGet()}"
        send(bridge, reqId, method, arg)
        return awaitReply(reqId)
    }

    fun send(bridge: String, reqId: String, method: String, arg: JsonObject? = null) {
        val body = JsonObject().apply {
            addProperty("reqId", reqId)
            addProperty("method", method)
            arg?.let { add("arg", it) }
        }
        val bridgeObject = shadowWebView.getJavascriptInterface(bridge) as Bridge
        bridgeObject.postMessage(body.toString())
    }

    fun awaitReply(reqId: String, timeoutMillis: Long = 5_000): JsonObject {
        val prefix = "window.onSdkEvent(\"$reqId\", JSON.stringify("
        val js = awaitJs(timeoutMillis) { it.startsWith(prefix) }
        return JsonParser.parseString(js.removePrefix(prefix).removeSuffix("))")).asJsonObject
    }

    /** Waits for the last script the SDK evaluated on the page to match [predicate]. */
    fun awaitJs(timeoutMillis: Long = 5_000, predicate: (String) -> Boolean): String {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            val js = shadowWebView.lastEvaluatedJavascript
            if (js != null && predicate(js)) return js
            check(System.currentTimeMillis() < deadline) { "No matching script; last was: $js" }
            Thread.sleep(5)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun close() {
        if (!activity.isDestroyed) controller.pause().stop().destroy()
        TestAndroidKeyStore.uninstall()
    }

    companion object {
        const val PAGE_URL = "http://localhost/wallet/"

        fun intent(): Intent = Intent(
            RuntimeEnvironment.getApplication(),
            SocialWalletActivity::class.java
        )
            .putExtra("URL", PAGE_URL)
            .putExtra("SSO", "sso-token")
            .putExtra("lang", "ru")
            .putExtra("buildVersion", 1060091)

        /** Gives the device a strong biometric sensor with an enrolled user. */
        fun enrolStrongBiometrics() {
            Shadow.extract<ShadowBiometricManager>(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
            ).apply {
                setCanAuthenticate(true)
                setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            }
        }

        fun open(): WalletPage {
            TestAndroidKeyStore.install()
            return WalletPage(Robolectric.buildActivity(SocialWalletActivity::class.java, intent()).setup())
                .also { it.idle() }
        }

        /** Starts the activity again from [state], as after its process was killed. */
        fun restore(state: Bundle): WalletPage {
            TestAndroidKeyStore.install()
            return WalletPage(Robolectric.buildActivity(SocialWalletActivity::class.java, intent()).setup(state))
                .also { it.idle() }
        }
    }
}
