/*
 * Tests the policy agreement screen in both of its uses. From the profile, it fetches the
 * agreement status and shows when the user signed. From sign-in, the user must tick a box before
 * accepting. Screens are reached the way callers reach them, through ContainerActivity.start with
 * a bundle, and each test runs signed in against a class-wide HomeRouter server.
 */
package kz.fenvomex.mgov.policy_agreement

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.policy_agreement.PolicyAgreementFragment
import kz.fenvomex.mgov.router.HomeRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PolicyAgreementTest {

    @Before
    fun signIn() = HomeRouter.signIn()

    /** Opens the agreement with the bundle its caller puts, through ContainerActivity.start. */
    private fun open(bundle: Bundle): ContainerActivity {
        // A plain, set-up Activity acts as the caller. The intent ContainerActivity.start launches
        // from it is captured and started, and the container must show PolicyAgreementFragment.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ContainerActivity.start(caller, bundle)
        return HomeRouter.start(ContainerActivity::class.java, shadowOf(caller).nextStartedActivity).also {
            assertTrue(HomeRouter.fragmentIn(it) is PolicyAgreementFragment)
        }
    }

    /** From the profile settings: the agreement text and the date the user signed it. */
    @Test
    fun showsWhenTheUserSignedTheAgreement() {
        // A fixed millisecond timestamp, formatted below with TimeUtils and the pattern dd MMMM
        // yyyy into the signed_date_agreement text.
        val signed = 1_700_000_000_000L
        server.answer("GET", "/mobile/agreement/status", """{"agreement":{"signedDate":$signed,"version":"3","iin":"${HomeRouter.IIN}"}}""")

        // from_profile set to true selects the profile use, which requests the agreement status.
        val screen = open(Bundle().apply { putBoolean("from_profile", true); putString("SCREEN", "POLICY_AGREEMENT_VIEW") })

        val date = screen.findViewById<TextView>(R.id.text_data)
        val expected = String.format(screen.getString(R.string.signed_date_agreement),
            TimeUtils.formatMillisecondsToTimestamp(signed, "dd MMMM yyyy"))
        // The text is awaited because it is set only after the status answer arrives.
        HomeRouter.await { date.text.toString() == expected }
        // The status request carries the signed-in session, sso-ticket, in the sso header.
        assertEquals("sso-ticket", server.last("GET", "/mobile/agreement/status").header("sso"))
        assertTrue(screen.findViewById<TextView>(R.id.policyAgreementText).text.isNotEmpty())
    }

    /** From sign-in: Next stays off until the box is ticked; then it accepts (RESULT_OK) and closes. */
    @Test
    fun acceptsOnlyOnceTicked() {
        // No from_profile here, so the screen behaves as it does during sign-in.
        val screen = open(Bundle().apply { putString("SCREEN", "POLICY_AGREEMENT_VIEW") })
        val next = screen.findViewById<View>(R.id.policyAgreementNextButton)
        assertFalse(next.isEnabled)

        // Ticking the box enables Next at once; clicking Next then sets RESULT_OK and finishes the
        // screen.
        screen.findViewById<CheckBox>(R.id.poicyAgreementAcceptBox).isChecked = true
        assertTrue(next.isEnabled)
        next.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() { server = HomeRouter.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = HomeRouter.stopServer(server)
    }
}
