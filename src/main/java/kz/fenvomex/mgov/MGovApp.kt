package kz.fenvomex.mgov

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.bumptech.glide.load.model.LazyHeaders
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.components.AppComponent
import kz.fenvomex.mgov.core.di.components.DaggerAppComponent
import kz.fenvomex.mgov.core.di.modules.AppModule
import kz.fenvomex.mgov.core.di.modules.GraphQLModule
import kz.fenvomex.mgov.core.di.modules.NetworkModule
import kz.fenvomex.mgov.core.di.modules.ParseModule
import kz.fenvomex.mgov.core.di.modules.QrScannerModule
import kz.fenvomex.mgov.core.di.modules.SchedulerModule
import kz.fenvomex.mgov.core.di.modules.SecurityModule
import kz.fenvomex.mgov.core.di.modules.StorageModule
import kz.fenvomex.mgov.core.di.modules.UtilsModule
import kz.fenvomex.mgov.core.session.SessionManager
import kz.fenvomex.mgov.core.utils.GlideLazyHeader
import kz.fenvomex.mgov.core.utils.LogoutListener
import kz.fenvomex.mgov.features.auth.presentation.session_expire.SessionExpireActivity

/**
 * The application: builds the Dagger graph, injects the activities and fragments that ask for it,
 * hands WorkManager the Dagger worker factory and ends the session on every HTTP 401.
 */
class MGovApp : Application(), HasAndroidInjector, LogoutListener, Configuration.Provider {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var glideLazyHeader: GlideLazyHeader

    @Inject
    lateinit var sessionManager: SessionManager

    lateinit var appComponent: AppComponent

    private var currentActivity: Activity? = null

    val lazyHeader: LazyHeaders
        @JvmName("lazyHeader") get() = getLazyHeader()

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder()
            .application(this)
            .networkModule(NetworkModule(this))
            .storageModule(StorageModule(this))
            .securityModule(SecurityModule(this))
            .utilsModule(UtilsModule(this))
            .appModule(AppModule(this))
            .schedulerModule(SchedulerModule())
            .parseModule(ParseModule())
            .qrScannerModule(QrScannerModule())
            .graphQLModule(GraphQLModule())
            .build()
        // Initialises WorkManager with this app's configuration (the manifest leaves out the
        // default initializer) before the graph hands out WorkManager.getInstance().
        WorkManager.getInstance(this)
        appComponent.inject(this)
        registerActivityLifecycleCallbacks(Injector())
        RemoteConfig.init()
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(appComponent.daggerWorkerFactory()).build()

    fun getLazyHeader(): LazyHeaders = glideLazyHeader.getLazyHeader()

    /**
     * Starts the session timer after a login, or stops it (stop = true) on logout. When it runs
     * out, the session ends and the current screen shows the session-expired prompt.
     */
    fun startCounter(stop: Boolean = false) {
        if (stop) {
            sessionManager.stop()
        } else {
            sessionManager.start { startSessionExpiredActivity(currentActivity) }
        }
    }

    /**
     * Shows the session-expired prompt over a picture of the given screen.
     */
    fun startSessionExpiredActivity(activity: Activity?) {
        activity ?: return
        val root = activity.window.decorView.rootView
        val bytes = ByteArrayOutputStream()
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        }
        SessionExpireActivity.start(activity, bytes.toByteArray())
    }

    override fun logout() {
        sessionManager.logout()
    }

    /**
     * Injects an activity that is HasAndroidInjector or Injectable when it is created, and a
     * fragment of a FragmentActivity that is Injectable when it is attached.
     */
    private inner class Injector : ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is HasAndroidInjector || activity is Injectable) {
                AndroidInjection.inject(activity)
            }
            if (activity is FragmentActivity) {
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                            if (f is Injectable) injectorFor(f).androidInjector().inject(f)
                        }
                    }, true
                )
            }
        }

        /**
         * The nearest parent fragment, then the activity, then the application that holds the
         * fragment's injector.
         */
        private fun injectorFor(fragment: Fragment): HasAndroidInjector {
            var parent = fragment.parentFragment
            while (parent != null) {
                if (parent is HasAndroidInjector) return parent
                parent = parent.parentFragment
            }
            return fragment.activity as? HasAndroidInjector ?: this@MGovApp
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {
            if (currentActivity === activity) currentActivity = null
        }

        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }
}
