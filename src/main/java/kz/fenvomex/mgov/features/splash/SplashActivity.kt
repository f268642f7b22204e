/*
 * Checks at launch whether the device looks rooted, using RootBeer. On a rooted device it shows a
 * dialog whose Ok button ends the process. Otherwise it passes the launch intent's extras and data
 * to MenuActivity and closes itself without an animation.
 */
package kz.fenvomex.mgov.features.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.scottyab.rootbeer.RootBeer
import kotlin.system.exitProcess
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (RootBeer(this).isRooted) {
            //we found indication of root
            showDialog {
                setTitle(getString(R.string.attention_text))
                setMessage(getString(R.string.unsuitable_device_text))
                // The dialog is the only way forward on a rooted device, and exitProcess(0) ends
                // the whole app rather than just this activity.
                positiveButton("Ok") { exitProcess(0) }
            }
        } else {
            //we didn't find indication of root
            MenuActivity.start(this, intent.extras, data = intent.data)
            logger("MainActivity", intent.data)
            // finishAffinity also finishes any activities below this one in the task that share
            // its affinity, so back from the menu does not return here.
            finishAffinity()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * A later intent delivered to this activity is forwarded to MenuActivity directly, and the
     * root check is not repeated.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        MenuActivity.start(this, intent?.extras, data = intent?.data)
    }
}
