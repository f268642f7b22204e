/*
 * Opens the service passport screen for service 501 against the test server and checks what it
 * renders from a canned GetServiceInfo reply. The server is set up once per class. The screen
 * loads off the main thread, so the test polls until the full title appears and then reads the
 * other fields. Finally it checks that the request that was sent named both the query and the
 * service id.
 */
package kz.fenvomex.mgov.catalog

import android.content.Intent
import android.view.View
import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.auth.Jobs
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ServicePassportTest {

    companion object {
        /**
         * Jobs.useServer sets the system properties that point the app at the test server, and
         * that must happen before the app builds its graph. So it runs once, before any test in
         * the class.
         */
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }
    }

    @Test
    fun viewAServicePassport() {
        Jobs.server.answer("POST", "/graphql#GetServiceInfo", """{"data":{"services":[{"__typename":"Service",
            "fullTitle":"State registration of birth","description":"<p>Registers a child's birth.</p>","additionalInfo":null,
            "places":[],"userTypes":[{"__typename":"UserType","id":"1","name":"Individuals"},{"__typename":"UserType","id":"2","name":"Residents"}],
            "organization":null,"faq":[],"service_price":"Free","service_time":"1 day","result_description":null}]}}""")
        val app = RuntimeEnvironment.getApplication()
        // The SCREEN extra picks the passport fragment inside ContainerActivity, and serviceId is
        // the value the query must carry.
        val passport = Robolectric.buildActivity(ContainerActivity::class.java, Intent(app, ContainerActivity::class.java)
            .putExtra("SCREEN", "SERVICE_PASSPORT_FRAGMENT").putExtra("serviceId", "501")).setup().get()

        // This is a lambda so that each poll reads the current text rather than a value captured
        // before loading.
        val title = { passport.findViewById<TextView>(R.id.tvFullTitle).text.toString() }
        Jobs.waitFor("the passport: " + Jobs.server.requests()) { title().isNotEmpty() }

        assertEquals("State registration of birth", title())
        // The two userTypes names from the reply are expected in reply order, joined by a comma
        // and a space.
        assertEquals("Individuals, Residents", passport.findViewById<TextView>(R.id.tvServiceRecipients).text.toString())
        assertEquals("Free", passport.findViewById<TextView>(R.id.tvServiceCost).text.toString())
        // The reply has organization set to null, and the providers row is expected to be hidden
        // rather than empty.
        assertEquals(View.GONE, passport.findViewById<View>(R.id.tvServiceProviders).visibility)
        assertTrue(Jobs.server.requests().any { it.body.contains("GetServiceInfo") && it.body.contains("501") })
    }
}
