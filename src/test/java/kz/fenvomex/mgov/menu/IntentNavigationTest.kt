/*
 * Tests how the app routes incoming intents: push notifications identified by extras, dynamic
 * links that carry a deep link in their "link" parameter, and the sign-in or PIN step in front of
 * them. Each test starts past the first launch, launches with an intent, then checks the started
 * activity (Program.next or the menu's shadow) or the fragment shown in MenuActivity. Several
 * tests open the applications tab and check how its WebView behaves: the JavaScript bridge on
 * another site, the page's file input and its permissions, a page replaced by a newer link, and a
 * pause and resume. Tests that need extra server answers register them before launching.
 */
package kz.fenvomex.mgov.menu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.preference.PreferenceManager
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.notifications.NewCategoriesListFragment
import kz.fenvomex.mgov.features.profile.presentation.ProfileViewModel
import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesInformFragment
import kz.fenvomex.mgov.storeProfile
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class IntentNavigationTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            // Only the server is started here; tests needing specific answers register them
            // themselves.
            Program.serve()
        }
    }

    /**
     * An LK_NOTIFICATION push is identified by its type extra, and the id says which notification
     * to open.
     */
    private fun notification(id: String) = Intent(Intent.ACTION_VIEW)
        .putExtra("notificationType", "LK_NOTIFICATION").putExtra("notification_id", id)

    @Test
    fun aNotificationOpensItsDetailAndADeepLinkItsServiceInTheCatalog() {
        Program.pastFirstLaunch()
        Program.signIn()

        // Signed in, the push goes straight to the notification detail screen with the same id.
        Program.launch(notification("7"))
        val detail = Program.next(ContainerActivity::class.java)
        assertEquals("NOTIFICATION_DETAIL", detail.getStringExtra("SCREEN"))
        assertEquals("7", detail.getStringExtra("notification_id"))

        // The deep link is URL-encoded so that its own query survives inside the outer link's
        // "link" parameter.
        val link = Uri.encode("https://m.portal.example/services?serviceCode=P1_01&serviceId=5")
        val menu = Program.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.page.link/?link=$link"))).get()
        // The catalog fragment receives serviceCode and serviceId from the deep link as its
        // arguments.
        val catalog = menu.supportFragmentManager.findFragmentByTag("service_catalog")!!
        assertEquals("P1_01", catalog.requireArguments().getString("service_code"))
        assertEquals("5", catalog.requireArguments().getString("serviceId"))
    }

    @Test
    fun signedOutANotificationAsksForThePinFirstOnceOneIsSet() {
        Program.pastFirstLaunch()
        Program.launch(notification("7"))
        // generateSequence drains every started activity, so a null first element means the push
        // started nothing while no PIN was set.
        assertNull(generateSequence { shadowOf(Program.app).nextStartedActivity }.firstOrNull())

        // Setting this preference to false makes the app treat a PIN as already set, so the next
        // push asks for it.
        PrefUtils(PreferenceManager.getDefaultSharedPreferences(Program.app)).saveData("is_pin_code_first_opened", false)
        val menu = Program.launch(notification("8")).get()
        val pin = shadowOf(menu).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, pin.intent.component?.className)
        assertEquals("PIN_CODE_VIEW", pin.intent.getStringExtra("SCREEN"))
        // The PIN screen is started for a result with request code 104.
        assertEquals(104, pin.requestCode)
    }

    /**
     * Wraps any deep link the same way as in the first test, URL-encoded into the "link"
     * parameter.
     */
    private fun link(deepLink: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.page.link/?link=" + Uri.encode(deepLink)))

    /** A category push opens its list; links open the applications and notifications tabs, sign-in, or a home-page target. */
    @Test
    fun aCategoryPushAndEachKindOfLinkOpenTheirScreens() {
        Program.pastFirstLaunch()
        Program.signIn()
        Program.storeProfile()

        // A category push carries the category's id and title as extras.
        Program.launch(Intent(Intent.ACTION_VIEW).putExtra("notificationType", "OPEN_NOTIFICATION_CATEGORY")
            .putExtra("category_id", "3").putExtra("category_title", "Taxes"))
        val list = Program.next(ContainerActivity::class.java)
        assertEquals("NEW_NOTIFICATION_FRAGMENT", list.getStringExtra("SCREEN"))
        // The id was sent as the string "3", but the list screen is expected to receive the number
        // 3.
        assertEquals(3, list.getSerializableExtra("category_id"))

        // A link of this kind opens the applications tab on the page for that key.
        var menu = Program.launch(link("https://docs.link.example?key=REQ-42")).get()
        val applications = menu.supportFragmentManager.findFragmentByTag("applications_catalog")
        assertTrue(applications is WebServicesInformFragment)
        val page = applications!!.requireView().findViewById<WebView>(R.id.serviceWebView)
        // The loaded page ends with the request's key, REQ-42.
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("/digital-data/main?key=REQ-42"))
        // The session ticket is set as an SSO cookie for that page's URL; orEmpty covers the case
        // where no cookie is set at all.
        assertTrue(CookieManager.getInstance().getCookie(shadowOf(page).lastLoadedUrl).orEmpty().contains("SSO=ticket-1"))

        menu = Program.launch(link("https://egovmobile.page.link/notifications")).get()
        assertTrue(menu.supportFragmentManager.findFragmentByTag("notifications_list") is NewCategoriesListFragment)

        // A sign-in link opens AuthActivity.
        Program.launch(link("https://m.portal.example/idp/sign-in"))
        Program.next(AuthActivity::class.java)

        // The target is Base64-encoded inside the url parameter of the serviceURL link, which
        // gives two levels of nesting.
        val target = Base64.encodeToString("${Program.server.url()}/coronavirus/info".toByteArray(), Base64.NO_WRAP)
        Program.launch(link("https://m.portal.example/open?serviceURL=https://m.portal.example/?url=$target"))
        val covid = Program.next(WebViewContainerActivity::class.java)
        assertEquals("COVID", covid.getStringExtra("SCREEN"))
        // The COVID screen receives the decoded target URL unchanged.
        assertEquals("${Program.server.url()}/coronavirus/info", covid.getStringExtra("url"))
    }

    /** The applications tab's page goes to another site: that site's script gets no signing from the bridge. */
    @Test
    fun anotherSitesPageInTheApplicationsTabCannotSign() {
        Program.pastFirstLaunch()
        Program.signIn()
        Program.storeProfile()
        val menu = Program.launch(link("https://docs.link.example?key=REQ-42")).get()
        val page = menu.supportFragmentManager.findFragmentByTag("applications_catalog")!!.requireView().findViewById<WebView>(R.id.serviceWebView)
        // The first page is reported as loaded before the WebView goes to another host, so the
        // bridge has seen a page of its own first.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks()
        page.loadUrl("https://other.example/page")
        Program.settle(300)

        (shadowOf(page).getJavascriptInterface("mobapp") as WebServicesInformFragment.ServicesJSInterface).sign("<request/>")
        Program.settle(300)
        // Nothing started for a result may be the PIN screen, which signing would need.
        assertTrue(generateSequence { shadowOf(menu).nextStartedActivityForResult }.none { it.intent.component?.className == PinCodeActivity::class.java.name })
    }

    /** The page's file input gets nothing back when the user backs out of the file picker, so it can ask again. */
    @Test
    fun aCancelledFilePickerAnswersThePagesFileInput() {
        Program.pastFirstLaunch()
        Program.signIn()
        Program.storeProfile()
        // The permissions are granted in advance, so the file input opens the method list directly
        // without asking.
        shadowOf(Program.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val menu = Program.launch(link("https://docs.link.example?key=REQ-42")).get()
        val applications = menu.supportFragmentManager.findFragmentByTag("applications_catalog")!!
        val page = applications.requireView().findViewById<WebView>(R.id.serviceWebView)
        // Collects every value handed to the page's callback, so both the count and the contents
        // can be checked.
        val answers = mutableListOf<Array<Uri>?>()
        openFileInput(page) { answers.add(it) }
        Program.settle(300)
        val methods = applications.childFragmentManager.findFragmentByTag("avatar")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The list is laid out by hand so that view holders exist, and the third method row is
        // clicked.
        methods.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val picker = shadowOf(menu).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        // Cancelling the chooser with no data must answer the page once with null.
        shadowOf(menu).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Array<Uri>?>(null), answers)
    }

    /** The page's file input asks for the photo and camera permissions that Android 13 grants; granted, the method chooser opens. */
    @Test
    fun thePagesFileInputAsksForPermissionsThatCanBeGrantedThenOffersItsMethods() {
        Program.pastFirstLaunch()
        Program.signIn()
        Program.storeProfile()
        val menu = Program.launch(link("https://docs.link.example?key=REQ-42")).get()
        val applications = menu.supportFragmentManager.findFragmentByTag("applications_catalog")!!
        val page = applications.requireView().findViewById<WebView>(R.id.serviceWebView)
        openFileInput(page) {}
        // No permissions were granted, so opening the file input leads to a permission request.
        Program.settle(300)

        val asked = shadowOf(menu).lastRequestedPermission
        // Both permissions are requested together, media images first and then the camera.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(Program.app).grantPermissions(*asked.requestedPermissions)
        // The grant is recorded in the shadow before the result is delivered, so a later
        // permission check also sees them as granted.
        menu.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        Program.settle(300)
        // Once granted, the method list (tag "avatar") is added as a child fragment.
        assertTrue(applications.childFragmentManager.findFragmentByTag("avatar") != null)
    }

    /** A link that opens another applications page drops the replaced one: a later sign-in check does not load that one again. */
    @Test
    fun aReplacedApplicationsPageIsNotLoadedAgainByALaterSignInCheck() {
        Program.pastFirstLaunch()
        Program.signIn()
        Program.storeProfile()
        // The controller is kept so that a second link can reach the running activity through
        // newIntent.
        val controller = Program.launch(link("https://docs.link.example?key=REQ-42"))
        val menu = controller.get()
        val replaced = menu.supportFragmentManager.findFragmentByTag("applications_catalog")!!.requireView().findViewById<WebView>(R.id.serviceWebView)
        // The second link reaches the same activity, as a new intent, with a new key.
        controller.newIntent(link("https://docs.link.example?key=REQ-43"))
        Program.settle(300)
        // The fragment is looked up again, because the page that now shows REQ-43 is not
        // necessarily the one kept as `replaced`.
        val page = menu.supportFragmentManager.findFragmentByTag("applications_catalog")!!.requireView().findViewById<WebView>(R.id.serviceWebView)
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("/digital-data/main?key=REQ-43"))
        // Loading "about:blank" marks the replaced page, so any later reload of it would change
        // its last URL.
        replaced.loadUrl("about:blank")

        // The auth check is run by hand on the profile view model that the menu activity owns.
        ViewModelProvider(menu)[ProfileViewModel::class.java].checkAuth()
        Program.settle(300)
        // The replaced page still shows the marker, so the auth check did not load it again.
        assertEquals("about:blank", shadowOf(replaced).lastLoadedUrl)
    }

    /** Signed out, a link to a service asks for sign-in first; once signed in, the service's form opens. */
    @Test
    fun aServiceLinkWaitsForTheSignInThenOpensTheForm() {
        // This test answers the current-user call at /mobile/app/current-user and uses a template
        // without parameters.
        Program.server.answer("POST", "/mobile/app/current-user", """{"data":{"person":{"fullName":"BEKOVA AIDA","iin":"900101300123","availability":{"available":true}}}}""")
        Program.server.answer("POST", "/graphql#GetServiceTemplateById", """{"data":{"mobile_templates":[{"__typename":"mobile_templates",
            "template":"{\"id\":\"address-certificate\",\"pages\":[],\"parameters\":[]}","service":null}]}}""")
        Program.pastFirstLaunch()
        // Signed out, the service link starts sign-in for a result first.
        val menu = Program.launch(link("https://m.portal.example/services?serviceCode=P3_05&serviceId=7005")).get()
        val signIn = shadowOf(menu).nextStartedActivityForResult
        // Program.next takes the same AuthActivity start off the application's queue, and both
        // starts must name the same component.
        assertEquals(Program.next(AuthActivity::class.java).component, signIn.intent.component)

        // The user is signed in before the OK result comes back, so the pending link can carry on.
        Program.signIn()
        shadowOf(menu).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        // The form opens only after the current-user and template calls, so the wait allows up to
        // 5000 ms.
        Program.settle(5000) { shadowOf(Program.app).peekNextStartedActivity() != null }
        val form = Program.next(DynamicContainerActivity::class.java)
        assertEquals("address-certificate", (form.getSerializableExtra("DYNAMIC_VIEW_DATA") as DynamicDataView).id)
        assertTrue(Program.server.last("POST", "/mobile/app/current-user").body.contains("\"service\":\"P3_05\""))
        // The template query filters on the link's serviceId, 7005.
        assertTrue(Program.server.last("POST", "/graphql").body.contains("eq:7005"))
    }

    /** The page's file input (any type, one file) opens the fragment's file chooser. */
    private fun openFileInput(page: WebView, answer: ValueCallback<Array<Uri>>) {
        // The page's file input is imitated by calling onShowFileChooser directly with parameters
        // for one file of any type, no capture, no title and no file name hint.
        shadowOf(page).webChromeClient.onShowFileChooser(page, answer, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        })
    }

    /** Back on the applications tab (the screen paused and resumed), the page the user went on to stays: the tab does not load its first page again. */
    @Test
    fun aResumedApplicationsTabKeepsThePageTheUserWentTo() {
        Program.pastFirstLaunch()
        Program.signIn()
        Program.storeProfile()
        val controller = Program.launch(link("https://docs.link.example?key=REQ-42"))
        val page = controller.get().supportFragmentManager.findFragmentByTag("applications_catalog")!!.requireView().findViewById<WebView>(R.id.serviceWebView)
        // The WebView is sent to a different page after the first one loaded.
        page.loadUrl("https://m.portal.example/m-services/digital-data/requests")

        // A pause followed by a resume must not make the tab load its first page again.
        controller.pause().resume()
        Program.settle(300)
        assertEquals("https://m.portal.example/m-services/digital-data/requests", shadowOf(page).lastLoadedUrl)
    }
}
