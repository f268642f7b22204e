package kz.fenvomex.mgov.core

import androidx.room.Room
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.auth.Jobs
import kz.fenvomex.mgov.auth.PinCodeTest
import kz.fenvomex.mgov.common.workers.AddressesWorker
import kz.fenvomex.mgov.common.workers.AutoWorker
import kz.fenvomex.mgov.core.database.Database
import kz.valrinix.aitupay.TestAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileSyncTest {

    companion object {
        @BeforeClass @JvmStatic fun server() {
            Jobs.useServer().answer("GET", "/mobile/profile/addresses", """{"responseInfo": {"code": 100},
                "addressList": [{"id": 1, "type": "PERMANENT", "city": "Astana", "street": "Abay", "building": "10"}]}""")
            Jobs.server.answer("GET", "/mobile/profile/autos", 500, """{"message": "down"}""")
        }
    }

    @Before fun keyStore() = TestAndroidKeyStore.install()
    @After fun noKeyStore() = TestAndroidKeyStore.uninstall()

    private fun state(worker: Class<*>) = WorkManager.getInstance(Program.app).getWorkInfosByTag(worker.name).get().single().state

    /** The PIN set after sign-in queues the profile sync; the address worker writes Room, a failed section fails its worker. */
    @Test
    fun afterThePinIsSetTheProfileSyncWritesRoom() {
        Program.defaultProcess()
        PinCodeTest.createPin("1234", "TGT-sync-1", "Secret-1")
        Jobs.waitFor("the address and auto syncs") { Program.networkUp(); state(AddressesWorker::class.java).isFinished && state(AutoWorker::class.java).isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, state(AddressesWorker::class.java))
        assertEquals(WorkInfo.State.FAILED, state(AutoWorker::class.java))
        assertEquals("TGT-sync-1", Jobs.server.last("GET", "/mobile/profile/addresses").header("sso"))
        val db = Room.databaseBuilder(Program.app, Database::class.java, "database").allowMainThreadQueries().build()
        assertEquals(listOf("Astana Abay 10"), db.profileDao().getAddresses().blockingGet().map { "${it.city} ${it.street} ${it.building}" })
        db.close()
    }
}
