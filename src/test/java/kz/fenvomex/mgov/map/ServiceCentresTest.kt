package kz.fenvomex.mgov.map

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import kz.fenvomex.mgov.common.workers.MapItemsWorker
import kz.fenvomex.mgov.core.storage.AppFileUtils
import kz.fenvomex.mgov.router.HomeRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * The service centres for the map: after the PIN sign-in the app has WorkManager fetch them with the
 * session and keep them where the map screens read them. (The map screens themselves: nothing in the
 * program starts MapActivity, and MapView draws no map under Robolectric.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ServiceCentresTest {

    @Test
    fun fetchesAndKeepsTheServiceCentres() {
        HomeRouter.signIn()
        server.answer("GET", "/mobile/map", """[{"statusId":1,"placeTypeId":4,"displayNameRu":"ЦОН","displayNameKz":"ХҚКО",
            "searchKey":"con","places":[{"statusId":1,"id":10,"placeTypeId":4,"name":"CON-1","latitude":43.24,"longitude":76.91,
            "displayAddress":"Almaty, Abay 10","displayCity":"Almaty"}]}]""")
        val app = RuntimeEnvironment.getApplication()
        // WorkManager keeps one instance per process, made with the first test's application (and
        // its Dagger graph); this test's MGovApp gets its own, as a fresh process would.
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }

        // As PinCodeEnterFragment.fetchProfileData enqueues it (its network constraint left out:
        // WorkManager's network tracker never sees a network under Robolectric).
        val work = OneTimeWorkRequest.Builder(MapItemsWorker::class.java).build()
        WorkManager.getInstance(app).enqueue(work)
        HomeRouter.await { WorkManager.getInstance(app).getWorkInfoById(work.id).get()?.state?.isFinished == true }

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()?.state)
        assertEquals("sso-ticket", server.last("GET", "/mobile/map").header("sso"))
        assertTrue(AppFileUtils(app).getStringFileDataByName("markers_info", "MARKERS_INFO_LIST_ITEM")!!.contains("\"name\":\"CON-1\""))
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() { server = HomeRouter.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = HomeRouter.stopServer(server)
    }
}
