/*
 * Checks that a partner page opened in the universal web-sign screen can ask for a document to be
 * signed. The user is signed in through Stand, the page's URL is loaded, and the "android" JS
 * interface's signDoc is called as the page's script would. The call must start the PIN signing
 * screen for a result, with the CMS sign method. The CMS text itself is handed over through
 * default shared preferences.
 */
package kz.fenvomex.mgov.cms_web_sign

import android.content.Intent
import android.webkit.WebView
import androidx.preference.PreferenceManager
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PartnerPageSignTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()
    }

    @Test
    fun aPartnerPageAsksToSignAndTheDocumentGoesToThePinSigning() {
        Stand.signIn()
        val page = "${server.url()}/partner/appeal"
        // The SCREEN extra selects the universal web-sign fragment, and url is the page it must
        // load.
        val intent = Intent(Stand.app, WebViewContainerActivity::class.java)
            .putExtra("SCREEN", "UNIVERSAL_WEB_SIGN_FRAGMENT").putExtra("url", page)
        val activity = Robolectric.buildActivity(WebViewContainerActivity::class.java, intent).setup().get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.cmsSignWebView))
        assertEquals(page, web.lastLoadedUrl)

        // the page's script calls android.signDoc(cms)
        val bridge = web.getJavascriptInterface("android")
        // The interface's class is not named here, so signDoc is looked up by name and String
        // parameter. A rename would throw NoSuchMethodException.
        bridge.javaClass.getMethod("signDoc", String::class.java).invoke(bridge, "MIIB-cms-to-sign")

        // The PIN screen is read through Stand.await rather than at once.
        val pin = await { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(PinCodeActivity::class.java.name, pin.intent.component?.className)
        assertEquals("PIN_CODE_SIGN", pin.intent.getStringExtra("SCREEN"))
        assertEquals("CMS_WEB_VIEW", pin.intent.getStringExtra("sign_method"))
        // The CMS string travels in preferences under data_for_sign rather than as an extra on the
        // PIN intent.
        assertEquals("MIIB-cms-to-sign", PreferenceManager.getDefaultSharedPreferences(Stand.app).getString("data_for_sign", null))
    }
}
