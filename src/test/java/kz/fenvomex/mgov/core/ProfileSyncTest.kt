package kz.fenvomex.mgov.core

import androidx.room.Room
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.common.workers.AddressesWorker
import kz.fenvomex.mgov.common.workers.AutoWorker
import kz.fenvomex.mgov.core.database.Database
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileSyncTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            Program.serve().answer("GET", "/mobile/profile/addresses", """{"responseInfo": {"code": 100},
                "addressList": [{"id": 1, "type": "PERMANENT", "city": "Astana", "street": "Abay", "building": "10"}]}""")
            Program.server.answer("GET", "/mobile/profile/autos", 500, """{"message": "down"}""")
        }
    }

    /**
     * One request per worker, as the PIN screens enqueue the sync after sign-in, but without their
     * network constraint: WorkManager's network tracker sees no network under Robolectric once
     * another app test has run in this JVM.
     */
    private fun request(worker: Class<out androidx.work.ListenableWorker>) = OneTimeWorkRequest.Builder(worker).build()

    /**
     * The WorkManager of this test's MGovApp: on a device each start is a new process, here the
     * process-wide instance of an earlier test (with that test's Dagger graph) would be reused.
     */
    private fun freshWorkManager(): WorkManager {
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        return WorkManager.getInstance(Program.app)
    }

    @Test
    fun afterSignInTheAddressSyncWritesRoom() {
        Program.signIn()
        val addresses = request(AddressesWorker::class.java)
        val autos = request(AutoWorker::class.java)
        val work = freshWorkManager()
        work.enqueue(listOf(addresses, autos))
        Program.settle(8000) {
            listOf(addresses, autos).all { work.getWorkInfoById(it.id).get()!!.state.isFinished }
        }

        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(addresses.id).get()!!.state)
        assertEquals(WorkInfo.State.FAILED, work.getWorkInfoById(autos.id).get()!!.state)
        assertEquals("ticket-1", Program.server.last("GET", "/mobile/profile/addresses").header("sso"))
        val db = Room.databaseBuilder(Program.app, Database::class.java, "database").allowMainThreadQueries().build()
        val stored = db.profileDao().getAddresses().blockingGet()
        assertEquals(listOf("Astana Abay 10"), stored.map { "${it.city} ${it.street} ${it.building}" })
        db.close()
    }
}
