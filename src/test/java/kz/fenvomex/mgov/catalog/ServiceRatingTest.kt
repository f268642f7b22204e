/*
 * Covers two ways a service gets feedback, each ending in a POST that the test server records. In
 * the first, the web service page's JS bridge is asked to rate, and the rating sheet is filled and
 * sent. In the second, the app acts as a signed-in user with a stored profile. It opens a category
 * list and taps its single service. It then fakes that service's screen returning a result,
 * answers yes on the problem sheet, and sends a problem text. The sheet helper lets each step wait
 * for the next bottom sheet before touching its views.
 */
package kz.fenvomex.mgov.catalog

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.auth.Jobs
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ProblemWithServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.TellProblemServiceEvaluationBottomSheet
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.preference.PreferenceManager

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ServiceRatingTest {

    companion object {
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }

        /** The sheet shown by a fragment of the activity under this tag. */
        inline fun <reified T : DialogFragment> sheet(activity: FragmentActivity): T {
            // lateinit works here because waitFor returns only after the lambda has returned true,
            // and that happens only after it has assigned found.
            lateinit var found: T
            Jobs.waitFor(T::class.java.simpleName) {
                // The search goes one level down, through the child fragment managers of the
                // activity's fragments. A sheet shown on the activity's own manager is therefore
                // not matched.
                val fragments = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                // The sheet must also have its view. Otherwise the caller's requireView would
                // throw on a sheet that is added but not yet created.
                fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }?.also { found = it } != null
            }
            return found
        }
    }

    @Test
    fun rateAWebServiceFromItsPage() {
        Jobs.server.answer("POST", "/feedback/submit-rating", """{"responseStatus":"success","responseData":"ok"}""")
        val activity = WebServiceTest.openWebService("P1.01")

        // This calls the interface method directly, as the page's script would, so no page script
        // has to run.
        WebServiceTest.bridge(activity).rateService("0")
        val rating = sheet<ServiceEvaluationBottomSheet>(activity).requireView()
        // The rating is set as the float 4f, and the body check expects the integer form
        // "rating":4.
        rating.findViewById<RatingBar>(R.id.rbRating).rating = 4f
        rating.findViewById<EditText>(R.id.etServiceReviewEditText).setText("Quick and clear")
        rating.findViewById<android.view.View>(R.id.bvSendReview).performClick()

        // The wait only sees that some request hit the path. The body is then taken from the
        // latest one.
        Jobs.waitFor("the rating sent") { Jobs.server.requests().any { it.path == "/feedback/submit-rating" } }
        val sent = Jobs.server.last("POST", "/feedback/submit-rating").body
        // The body doubles as the assertion message, so a failure prints what was actually sent.
        assertTrue(sent, sent.contains("\"service_id\":\"P1.01\"") && sent.contains("\"rating\":4") && sent.contains("Quick and clear"))
    }

    @Test
    fun reportAProblemAfterAServiceFromTheCatalog() {
        val app = RuntimeEnvironment.getApplication()
        // The SSO ticket and the profile JSON are written straight into the prefs the app reads.
        // The stored IIN is what the report must carry at the end.
        SecurePrefUtils(app.getSharedPreferences("SECURE", 0)).saveSso("TGT-report-1")
        PrefUtils(PreferenceManager.getDefaultSharedPreferences(app)).saveData("USER_DATA",
            Gson().toJson(ProfileData(iin = "900101300123", email = "user@example.com", phone = "77011234567", firstname = "Aru", lastname = "Test")))
        // The one service has mobile_template "web", so tapping it is expected to start the web
        // service screen for a result.
        Jobs.server.answer("POST", "/graphql#GetCategoryServices", """{"data":{"services":[
            {"__typename":"Service","id":"501","title":"Birth registration","icon":null,"service_code":"P1.01",
             "mobile_template":"web","service_link":null,"is_mobile":true,
             "category":{"__typename":"Category","name":"Family"},"_technical_pause_services_list":[]}]}}""")
        Jobs.server.answer("POST", "/mobile/app/current-user", """{"data":null,"error":null}""")
        Jobs.server.answer("POST", "/feedback/error-report", """{"responseStatus":"success"}""")
        val list = Robolectric.buildActivity(ContainerActivity::class.java, Intent(app, ContainerActivity::class.java)
            .putExtra("SCREEN", "SUB_SERVICE_CONTAINER_CONTAINER").putExtra("category_id", "11")).setup().get()
        val services = list.findViewById<RecyclerView>(R.id.recycler_view)
        // Exactly one item is awaited, matching the single service in the reply.
        Jobs.waitFor("the services") { (services.adapter?.itemCount ?: 0) == 1 }
        // Without a measure and layout pass the RecyclerView binds no holders.
        // findViewHolderForAdapterPosition(0) would then return null and the !! would throw.
        services.measure(0, 0); services.layout(0, 0, 1000, 2000)
        services.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // Peeking leaves the intent in place, so the next line can still take it.
        Jobs.waitFor("the web service opened") { shadowOf(list).peekNextStartedActivityForResult() != null }
        val service = shadowOf(list).nextStartedActivityForResult
        // This hands back RESULT_OK with result_service_code P1.01, as the web service screen
        // would when it closes. That result is what brings up the problem sheet.
        shadowOf(list).receiveResult(service.intent, Activity.RESULT_OK, Intent().putExtra("result_service_code", "P1.01"))
        // Answering yes leads to the sheet where the problem is described.
        sheet<ProblemWithServiceEvaluationBottomSheet>(list).requireView().findViewById<android.view.View>(R.id.bvOnProblemYes).performClick()
        val tell = sheet<TellProblemServiceEvaluationBottomSheet>(list).requireView()
        tell.findViewById<EditText>(R.id.etServiceReviewEditText).setText("The page did not load")
        tell.findViewById<android.view.View>(R.id.bvSendReview).performClick()

        Jobs.waitFor("the report sent") { Jobs.server.requests().any { it.path == "/feedback/error-report" } }
        val report = Jobs.server.last("POST", "/feedback/error-report").body
        // The text is expected to be prefixed with the service code, giving "P1.01: The page did
        // not load", and joined by the IIN from the stored profile.
        assertTrue(report, report.contains("P1.01: The page did not load") && report.contains("900101300123"))
    }
}
