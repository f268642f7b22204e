package kz.fenvomex.mgov.core

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import androidx.work.Constraints
import androidx.work.NetworkType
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
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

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

    /** As the PIN screens enqueue the sync after sign-in: one request per worker, network required. */
    private fun request(worker: Class<out androidx.work.ListenableWorker>) = OneTimeWorkRequest.Builder(worker)
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build()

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

    /** The device's network comes up (Robolectric reports none to WorkManager's constraint trackers). */
    private fun networkUp() {
        val manager = Program.app.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
                NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED, NetworkCapabilities.NET_CAPABILITY_FOREGROUND,
            ).forEach { capability -> shadowOf(it).addCapability(capability) }
        }
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        shadowOf(manager).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
            it.onBlockedStatusChanged(network, false)
        }
    }

    @Ignore("passes as the JVM's first app test; after another one WorkManager never starts the network-bound work (runAttemptCount 0)")
    @Test
    fun afterSignInTheAddressSyncWritesRoom() {
        Program.signIn()
        val addresses = request(AddressesWorker::class.java)
        val autos = request(AutoWorker::class.java)
        val work = freshWorkManager()
        work.enqueue(listOf(addresses, autos))
        Program.settle(8000) {
            networkUp()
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
