package kz.fenvomex.mgov.map

import androidx.work.WorkInfo
import androidx.work.WorkManager
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.auth.Jobs
import kz.fenvomex.mgov.auth.PinCodeTest
import kz.fenvomex.mgov.common.workers.MapItemsWorker
import kz.fenvomex.mgov.core.storage.AppFileUtils
import kz.valrinix.aitupay.TestAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The service centres for the map: after sign-in the PIN setup has WorkManager fetch them with the
 * session and keep them where the map screens read them. (The map screens themselves: nothing in the
 * program starts MapActivity, and MapView draws no map under Robolectric.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ServiceCentresTest {

    companion object {
        @BeforeClass @JvmStatic fun server() {
            Jobs.useServer().answer("GET", "/mobile/map", """[{"statusId":1,"placeTypeId":4,"displayNameRu":"ЦОН","displayNameKz":"ХҚКО",
                "searchKey":"con","places":[{"statusId":1,"id":10,"placeTypeId":4,"name":"CON-1","latitude":43.24,"longitude":76.91,
                "displayAddress":"Almaty, Abay 10","displayCity":"Almaty"}]}]""")
        }
    }

    @Before fun keyStore() = TestAndroidKeyStore.install()
    @After fun noKeyStore() = TestAndroidKeyStore.uninstall()

    @Test
    fun fetchesAndKeepsTheServiceCentres() {
        Program.defaultProcess()
        PinCodeTest.createPin("1234", "TGT-map-1", "Secret-1")
        val work = { WorkManager.getInstance(Program.app).getWorkInfosByTag(MapItemsWorker::class.java.name).get().single() }
        Jobs.waitFor("the service centres") { Program.networkUp(); work().state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, work().state)
        assertEquals("TGT-map-1", Jobs.server.last("GET", "/mobile/map").header("sso"))
        assertTrue(AppFileUtils(Program.app).getStringFileDataByName("markers_info", "MARKERS_INFO_LIST_ITEM")!!.contains("\"name\":\"CON-1\""))
    }
}
