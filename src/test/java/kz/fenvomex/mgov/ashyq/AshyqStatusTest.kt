/*
 * Robolectric tests of the Ashyq screen, which shows the signed-in user's status and, after a QR
 * scan, the status of the scanned venue. Each test signs in, registers answers for the status, the
 * profile age and one venue path, and opens the screen from the home link. It then plays the
 * scanner's part by handing the screen a result intent whose "result" extra is the venue's address
 * on the test server. The two tests differ in whether the camera permission is granted before or
 * after the tap.
 */
package kz.fenvomex.mgov.ashyq

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.features.ashyq.AshyqFragment
import kz.fenvomex.mgov.features.scanner.QrCodeScannerActivity
import kz.fenvomex.mgov.router.HomeRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AshyqStatusTest {

    /**
     * The home page's Ashyq link shows the user's health status; scanning a venue's QR code asks the
     * venue's address for the status there.
     */
    @Test
    fun showsTheHealthStatusAndAVenuesVerdict() {
        HomeRouter.signIn()
        // Status 3 is expected to show as green; venue status 1 below shows as red, and in the
        // second test venue status 2 shows as yellow.
        server.answer("GET", "/mobile/ashyq/status", """{"status":3}""")
        server.answer("GET", "/mobile/profile/age", """{"age":"36"}""")
        server.answer("GET", "/ashyq/venue/77", """{"status":1}""")

        val intent = HomeRouter.follow(HomeRouter.open(), "https://ashyq.valrinix.kz/login")
        assertEquals("ASHYQ", intent.getStringExtra("SCREEN"))
        val screen = HomeRouter.start(ContainerActivity::class.java, intent)
        assertTrue(HomeRouter.fragmentIn(screen) is AshyqFragment)

        val status = screen.findViewById<TextView>(R.id.resultTextAshyq)
        HomeRouter.await { status.visibility == View.VISIBLE }
        assertEquals(screen.getString(R.string.ashyq_status) + " " + screen.getString(R.string.ashyq_result_green), status.text.toString())
        // The status request must carry the session in its "sso" header.
        assertEquals("sso-ticket", server.last("GET", "/mobile/ashyq/status").header("sso"))

        // Granting the camera first lets the tap start the scanner directly instead of asking for
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        screen.findViewById<View>(R.id.useTouchIdButton).performClick()
        val scan = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(QrCodeScannerActivity::class.java.name, scan.component?.className)
        // The scanner's answer is the venue's address; the screen is expected to fetch it and show
        // the verdict that path returns.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("result", "${server.url()}/ashyq/venue/77"))

        val verdict = screen.findViewById<TextView>(R.id.resultTextAshyqScan)
        HomeRouter.await { verdict.text.toString() == screen.getString(R.string.ashyq_result_red) }
    }

    /** Without the camera permission the tap asks for it; once granted, the scan's result still reaches the screen. */
    @Test
    fun aScanStartedAfterTheCameraIsGrantedShowsTheVenuesVerdict() {
        HomeRouter.signIn()
        server.answer("GET", "/mobile/ashyq/status", """{"status":3}""")
        server.answer("GET", "/mobile/profile/age", """{"age":"36"}""")
        server.answer("GET", "/ashyq/venue/78", """{"status":2}""")

        val screen = HomeRouter.start(ContainerActivity::class.java, HomeRouter.follow(HomeRouter.open(), "https://ashyq.valrinix.kz/login"))
        val fragment = HomeRouter.fragmentIn(screen) as AshyqFragment
        screen.findViewById<View>(R.id.useTouchIdButton).performClick()
        // Without the permission the tap only requests the camera, exactly one permission, and
        // starts no scanner yet.
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The permission answer is delivered by hand with request code 1001, which must match the
        // code the fragment checks, or no scan would start.
        fragment.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val scan = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(QrCodeScannerActivity::class.java.name, scan.component?.className)
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("result", "${server.url()}/ashyq/venue/78"))

        val verdict = screen.findViewById<TextView>(R.id.resultTextAshyqScan)
        HomeRouter.await { verdict.text.toString() == screen.getString(R.string.ashyq_result_yellow) }
    }

    companion object {
        /**
         * Started once for the class and shared by both tests; each test answers its own venue
         * path, so their answers do not collide.
         */
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() { server = HomeRouter.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = HomeRouter.stopServer(server)
    }
}
