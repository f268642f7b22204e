/*
 * Walks the compiled class directories under four roots and keeps classes whose simple name ends
 * in Activity or ActivityContainer. It drops abstract classes and any class that is not an
 * Activity, then adds the card scanner from its library. Each remaining class is looked up in
 * Robolectric's package manager, and the test fails listing every one that lookup reports as not
 * found.
 */
package kz.fenvomex.mgov.res

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import java.io.File
import io.card.payment.CardIOActivity
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every activity the app, the wallet and their croppers/scanners start by class is declared in the
 * manifest (startActivity of an undeclared one throws ActivityNotFoundException on a device).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ManifestActivitiesTest {

    @Test
    fun everyActivityTheCodeStartsIsDeclared() {
        val app = RuntimeEnvironment.getApplication()
        val loader = javaClass.classLoader!!
        // The first parentFile gives the mgov directory, and the next three climb fenvomex and kz
        // back to the output root that holds every compiled package.
        val classes = File(loader.getResource("kz/fenvomex/mgov/MGovApp.class")!!.toURI()).parentFile.parentFile.parentFile.parentFile
        // The name pattern has no $, so nested classes are skipped. Class.forName is passed
        // initialize=false, so static initialisers do not run while classes are only inspected.
        val activities = listOf("kz", "com/example", "com/canhub", "q19").flatMap { root ->
            File(classes, root).walk()
                .filter { it.name.matches(Regex("[A-Za-z0-9]+Activity(Container)?\\.class")) }
                .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace('/', '.'), false, loader) }
                .filter { Activity::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
                .toList()
        } + CardIOActivity::class.java // the library's scanner, which the wallet starts
        // The floor keeps a wrong root or pattern, which would find nothing, from passing the
        // test.
        assertTrue(activities.size > 30)

        val undeclared = activities.filter {
            // Only NameNotFoundException counts as undeclared. Success or any other exception
            // leaves the class out of the list.
            runCatching { app.packageManager.getActivityInfo(ComponentName(app, it), 0) }
                .exceptionOrNull() is PackageManager.NameNotFoundException
        }
        // Comparing names against an empty list makes the failure message show every undeclared
        // activity at once.
        assertEquals(emptyList<String>(), undeclared.map { it.name })
    }
}
