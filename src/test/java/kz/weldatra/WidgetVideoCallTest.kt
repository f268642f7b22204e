/*
 * Exercises the web-view widget's screen under Robolectric. The first test launches through the
 * video-call builder and rebuilds the started WebViewActivity from the recorded intent. It then
 * checks the loaded URL's query parameters, the user JSON exposed to the page, the camera
 * permission round trip and the close callback. The other two tests open the activity from its own
 * intent and check that the page's audio request is denied when Android refuses the microphone.
 * PageRequest plays the page's permission request and records the answer it gets.
 */
package kz.weldatra

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.PermissionRequest
import androidx.core.view.children
import kz.weldatra.widget.webview.core.Widget
import kz.weldatra.widget.webview.core.models.Call
import kz.weldatra.widget.webview.core.models.DynamicAttrs
import kz.weldatra.widget.webview.core.models.Language
import kz.weldatra.widget.webview.core.models.Location
import kz.weldatra.widget.webview.core.models.User
import kz.weldatra.widget.webview.core.ui.components.WebView
import kz.weldatra.widget.webview.core.ui.presentation.WebViewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WidgetVideoCallTest {

    /**
     * Records what the web view's client answers to the page.
     */
    private class PageRequest(private val resources: Array<String>) : PermissionRequest() {
        /**
         * Stays null unless grant is called, so a denied request leaves it null.
         */
        var granted: List<String>? = null
        var denied = false
        override fun getOrigin(): Uri = Uri.parse("http://localhost")
        override fun getResources(): Array<String> = resources
        override fun grant(resources: Array<out String>) { granted = resources.toList() }
        override fun deny() { denied = true }
    }

    /**
     * Calls a method of the object the page sees, as the web view does.
     */
    private fun callback(callbacks: Any, name: String): Any? =
        callbacks.javaClass.getMethod(name).apply { isAccessible = true }.invoke(callbacks)

    @Test
    fun launchOpensCallPageAnswersItsCallbacksAndAsksPermissions() {
        val context = RuntimeEnvironment.getApplication()
        // Robolectric records the intent that launch starts instead of creating the activity, so
        // the activity is built from that intent below.
        Widget.Builder.VideoCall(context)
            .setLoggingEnabled(true)
            .setUrl("http://localhost/widget/video-call")
            .setLanguage(Language.RUSSIAN)
            .setCall(Call("key", Call.Type.VIDEO, "videotson", Location(1.0, 2.0), DynamicAttrs("service_code" to "7")))
            .setUser(User(id = 5, firstName = "Name", iin = "901020304050"))
            .launch()

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(context).getNextStartedActivity())
            .setup().get()
        // The content view's first child is a ViewGroup that must hold exactly one WebView;
        // single() fails if it holds none or several.
        val webView = (activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
            .children.filterIsInstance<WebView>().single()

        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals("localhost", url.host)
        // Language.RUSSIAN is sent as lang=ru.
        assertEquals("ru", url.getQueryParameter("lang"))
        assertEquals("key", url.getQueryParameter("call_api_key"))
        assertEquals("video", url.getQueryParameter("type"))
        assertEquals("videotson", url.getQueryParameter("channel"))
        assertEquals("7", JSONObject(url.getQueryParameter("dynamic_attrs")!!).getString("service_code"))

        // The object the page sees is looked up under the activity's interface name, and its
        // methods are called by reflection through callback.
        val callbacks = shadowOf(webView).getJavascriptInterface(WebViewActivity.JAVASCRIPT_INTERFACE_NAME)
        val user = JSONObject(callback(callbacks, "getUser") as String)
        // The user set on the builder comes back to the page as JSON, iin included.
        assertEquals("901020304050", user.getString("iin"))

        // The page asks for the camera: Android is asked first, and the page gets what the user grants.
        val request = PageRequest(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        shadowOf(webView).webChromeClient!!.onPermissionRequest(request)
        // The page request stays unanswered until the permission result arrives; only CAMERA is
        // asked for a video-capture request.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Passing the recorded request code back to the activity is what completes the page
        // request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), request.granted)

        callback(callbacks, "close")
        // Idling the main looper runs any work that close posted there before the activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun permissionDeniedOnAndroidDeniesThePage() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            WebViewActivity::class.java,
            WebViewActivity.newIntent(context, "http://localhost/", Language.KAZAKH, null, null)
        ).setup().get()
        val webView = (activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
            .children.filterIsInstance<WebView>().single()

        val request = PageRequest(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
        shadowOf(webView).webChromeClient!!.onPermissionRequest(request)
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        assertTrue(request.denied)
    }

    @Test
    fun microphoneRefusedOnAndroidIsNotGrantedToThePage() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            WebViewActivity::class.java,
            WebViewActivity.newIntent(context, "http://localhost/", Language.KAZAKH, null, null)
        ).setup().get()
        val webView = (activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
            .children.filterIsInstance<WebView>().single()

        val request = PageRequest(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
        shadowOf(webView).webChromeClient!!.onPermissionRequest(request)
        val asked = shadowOf(activity).lastRequestedPermission
        // The microphone is refused; the audio-settings permission is granted at install.
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map {
                // Only RECORD_AUDIO is refused, yet the page request must still be denied as a
                // whole rather than granted in part.
                if (it == Manifest.permission.RECORD_AUDIO) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
            }.toIntArray()
        )
        assertTrue(request.denied)
    }
}
