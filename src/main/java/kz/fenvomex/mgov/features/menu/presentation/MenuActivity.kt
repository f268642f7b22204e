/*
 * Hosts the app's bottom-navigation shell, keeping the tab fragments inside menuContainer and
 * switching between them by hiding the current primary fragment and then showing, adding or
 * replacing the fragment for the chosen tag. Launch and new intents pass through
 * appNavigationFromIntent. That method routes push-notification extras, Firebase Dynamic Links or
 * a deep link saved in ProfileViewModel to a tab, ContainerActivity, WebViewContainerActivity or
 * AuthActivity. When the user must log in first, the target is kept in the public fields and
 * AuthActivity is started with request code 100 or 104. onActivityResult then reads those fields
 * back to finish the trip. ProfileViewModel's LiveData drives the notifications badge and the
 * first-launch redirect, while a Play Core listener, attached in onResume and removed in onStop,
 * reports flexible update downloads.
 */
package kz.fenvomex.mgov.features.menu.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationManager
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation
import kz.fenvomex.mgov.features.all_services.ApplicationsMainContainer
import kz.fenvomex.mgov.features.all_services.presentations.FragmentBackPressed
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.main.MainServicesFragment
import kz.fenvomex.mgov.features.notifications.NewCategoriesListFragment
import kz.fenvomex.mgov.features.profile.presentation.ProfileFragment
import kz.fenvomex.mgov.features.profile.presentation.ProfileViewModel
import kz.fenvomex.mgov.features.service_catalog.presentation.MainServiceCatalogContainerFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesInformFragment
import timber.log.Timber

/**
 * ShowAllServices lets hosted fragments ask for a tab switch or the profile, and
 * HasAndroidInjector exposes the Dagger injector to children.
 */
class MenuActivity : BaseActivity(), HasAndroidInjector, ShowAllServices {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access, so viewModelFactory must already be injected by then; setData in
     * onCreate is the first reader.
     */
    private val viewModel: ProfileViewModel
        by lazy { ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java] }

    //region Private vars
    private var navView: BottomNavigationView? = null
    /**
     * Created in setData and set to null in onDestroy; changeFragment commits through it, so no
     * transaction is committed while it is null.
     */
    private var handler: Handler? = null
    /**
     * Stays null until checkForUpdate runs in onCreate, which is why the listener calls use safe
     * calls.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * The tab fragments are built when the activity is constructed, but changeFragment looks up by
     * tag first, so after recreation the restored fragments win and these fresh instances are
     * ignored unless update is true.
     */
    private var mainServicesFragment = MainServicesFragment.newInstance(bundleOf("pwa_link" to AppSettings.url("https://m.portal.example/m-services/new-main")))
    private var serviceCatalogFragment = MainServiceCatalogContainerFragment.newInstance()
    private var notificationsFragment = NewCategoriesListFragment.newInstance()
    private val profileFragment = ProfileFragment()
    /**
     * mainServicesFragment, serviceCatalogFragment, notificationsFragment and this field are var
     * because deep links replace them with instances carrying arguments.
     */
    private var fragmentApplication = WebServicesInformFragment.newInstance()
    //endregion

    //region Public vars
    var pendingNotificationId: String? = null
    /**
     * Pending sign request; when set, a 104 result opens SIGN_DETAIL, and it is parsed with
     * toLong, so it must be numeric.
     */
    var signRequestId: String? = null
    /**
     * Checked first on a 104 result, ahead of categoryId.
     */
    var webViewUrl: String? = null
    /**
     * Used on a 104 result only when webViewUrl is null and categoryTitle is also set; converted
     * with toInt later.
     */
    var categoryId: String? = null
    var categoryTitle: String? = null
    var isNeedAuth: Boolean = false
    /**
     * Set by checkLoginForOtbasy and cleared by navigateToOtbasyPage; a 100 result resumes the
     * Otbasy screen only while both this and signMethod are non-null.
     */
    var qrLink: String? = null
    var signMethod: String? = null
    //endregion

    private val viewModelDeeplink: String
        get() = viewModel.getDeeplink()

    //region lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the window background and status bar are ready when the
        // layout appears.
        setTransparentStatusBar()
        setContentView(R.layout.activity_menu)
        // Must precede changeFragment, because setData creates the handler that changeFragment
        // posts its commit to; without it the first tab would never be committed.
        setData()

        // Only a fresh start adds the main tab; on recreation the FragmentManager restores tabs
        // itself, and isRecreating stops a new dynamic link from being saved or parsed.
        if (savedInstanceState == null) {
            changeFragment(mainServicesFragment, MAIN)
        } else {
            isRecreating = true
        }

        setUpNavigation()

        logger("Splash activity", "${intent.data}")
        // Plain launch means no extras, no saved deep link and no intent data. Otherwise the
        // intent is routed unless the launch came from the recents list, which replays the old
        // intent. For example, a notification intent relaunched from history carries
        // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY and is not reopened. Both branches end with the
        // first-launch check and update setup.
        if (intent?.extras == null && (viewModelDeeplink.length <= 0 && intent?.data == null)) {
            viewModel.checkFirstLaunch()
            checkForUpdate()
        } else {
            if (!isActivityLaunchedFromHistory()) {
                appNavigationFromIntent(intent)
            }
            viewModel.checkFirstLaunch()
            checkForUpdate()
        }
    }

    private fun appNavigationFromIntent(intent: Intent) {
        // Starts AuthActivity and finishes this activity, but does not return, so the notification
        // or deep-link routing below still runs.
        if (intent.extras?.getString("SCREEN") == "PIN_CODE_SIGN") {
            AuthActivity.start(this, intent.extras, 104)
            finish()
            openWithSlideUpAnimation(this)
        }

        // A notificationType extra marks a push payload; anything else is treated as a possible
        // dynamic or saved deep link.
        if (intent.hasExtra("notificationType")) {
            notificationIntent(intent)
        } else {
            navigateDeepLink(intent)
        }
    }

    private fun notificationIntent(intent: Intent) {
        // Each known type stores what it needs in the public fields before any AuthActivity
        // detour; an unknown or unmatched type falls to openNotification.
        when (intent.extras?.getString("notificationType")) {
            "LK_NOTIFICATION" -> {
                intent.extras?.getString("notification_id")?.let { openByNotId(it) }
            }
            "SIGN_REQUEST" -> {
                signRequestId = intent.extras?.getString("sign_request_id")
                signRequestId?.let { openBySignId(it) }
            }
            "OPEN_WEBVIEW" -> {
                webViewUrl = intent.extras?.getString("url")
                // A missing extra reads as false, so the page opens without an auth check.
                isNeedAuth = intent.extras?.getBoolean("isNeedAuth", false) == true
                webViewUrl?.let { openDetails(it, isNeedAuth) }
            }
            "MOBILE_PUSH_SIGN" -> {
                val qrSign = intent.extras?.getString("url")
                // Kept so a 100 result resumes the Otbasy flow with the same sign method.
                signMethod = "PUSH"
                qrSign?.let { checkLoginForOtbasy(it, "PUSH") }
            }
            "OPEN_SERVICE" -> {
                // An empty Bundle matches no key in openServiceByData, so nothing opens.
                val data = intent.extras ?: Bundle()
                openServiceByData(data)
            }
            "OPEN_NOTIFICATION_CATEGORY" -> {
                intent.extras?.getString("notification_id")
                categoryId = intent.extras?.getString("category_id")
                categoryTitle = intent.extras?.getString("category_title")
                // Both category values are required; with either missing, nothing happens.
                if (categoryTitle != null && categoryId != null) categoryId?.let {
                    categoryTitle?.let { it1 ->
                        openNotificationByCategory(
                            it,
                            it1
                        )
                    }
                }
            }
            else -> {
                openNotification(intent)
            }
        }
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingAndroidInjector

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onStop, so install updates are reported only while the
        // activity is visible.
        appUpdateManager?.registerListener(updateListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Auth state is refreshed for every result before any branch reads it.
        viewModel.checkAuth()
        when (requestCode) {
            // Result of the AuthActivity started with 100 by checkLoginForOtbasy or
            // checkAuthorization.
            100 ->
                if (resultCode == Activity.RESULT_OK) {
                    if (qrLink != null && signMethod != null) {
                        navigateToOtbasyPage(qrLink!!, signMethod!!)
                    }
                }
            // Result of an AuthActivity started with 104. The order of choice is webViewUrl, then
            // a non-empty categoryId with its title, then the notification detail. For example, an
            // OPEN_WEBVIEW push sets webViewUrl, so after login the page opens.
            104 ->
                if (resultCode == Activity.RESULT_OK) {
                    when {
                        webViewUrl != null -> openWebView(webViewUrl!!)
                        categoryId.isNullOrEmpty().not() -> {
                            if (categoryTitle != null) {
                                openNotificationByCategory(categoryId!!, categoryTitle!!)
                            }
                        }
                        else -> {
                            val id: String? = data?.extras?.getString("notification_id")
                            changeFragment(notificationsFragment, NOTIFICATION_LIST)
                            // Uses the stored pendingNotificationId and signRequestId rather than
                            // the returned data; SIGN_DETAIL is chosen whenever signRequestId is
                            // set.
                            val bundle = Bundle().apply {
                                putString(
                                    "SCREEN",
                                    if (signRequestId != null) "SIGN_DETAIL" else "NOTIFICATION_DETAIL"
                                )
                                putString("notification_id", pendingNotificationId)
                                signRequestId?.let { putLong("sign_request_id", it.toLong()) }
                            }
                            ContainerActivity.start(this, bundle)
                        }
                    }
                }
        }
        // Any successful result refreshes the unread count, so the badge can appear.
        if ((resultCode == Activity.RESULT_OK) && (resultCode == Activity.RESULT_OK)) {
            viewModel.isUserHaveUnreadNotifications()
            logger("onNewIntentOverride", "activityResult")
        }
        // An OK result for the update flow means the user accepted the flexible update, so the
        // download notice is shown.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode == RESULT_OK)
            showDownloadingSnackBar()
        val currentFragment = supportFragmentManager.findFragmentById(R.id.menuContainer)
        // Every result is also forwarded to the fragment the FragmentManager finds for
        // menuContainer.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        super.onStop()
        appUpdateManager?.unregisterListener(updateListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later changeFragment calls post nothing, so no transaction can be committed after
        // destroy.
        handler = null
    }
    //endregion

    //region fun
    fun openMainFragment() {
        // Public so fragments can return home; the item is checked by hand because changeFragment
        // bypasses the navigation listener.
        changeFragment(mainServicesFragment, MAIN)
        navView?.menu?.getItem(0)?.isChecked = true
    }

    private fun setUpNavigation() {
        navView = findViewById(R.id.navigation_view)
        navView?.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
        // With a reselect listener set, tapping the current tab does not fire the selection
        // listener again.
        navView?.setOnNavigationItemReselectedListener {}
        intent.extras?.let {
            // getInt returns 0 when the key is absent; only the catalog id is honoured, and
            // setting selectedItemId fires the selection listener, which switches the fragment.
            val selectedItemId = it.getInt("selectedItemId")
            if (selectedItemId == R.id.navigation_catalog) navView?.selectedItemId =
                R.id.navigation_catalog
        }
    }

    private fun setData() {
        // Bound to the looper of the thread running onCreate, the main thread.
        handler = Handler()
        viewModel.isUserHaveUnreadNotifications()

        // The observer follows the activity lifecycle. A count above zero only adds the badge; the
        // badge is removed when the notifications tab opens. FirstLaunch sends the user to the
        // language chooser and closes every activity in the task.
        viewModel.liveData.observe(this, { state ->
            when (state) {
                is ProfileViewModel.State.ResultNotificationCount -> {
                    if (state.count > 0) addBadge()
                }
                is ProfileViewModel.State.FirstLaunch -> {
                    AuthActivity.start(this, bundleOf("SCREEN" to "LANGUAGE_CHOOSER"))
                    finishAffinity()
                }
            }
        })
    }

    private fun setTransparentStatusBar() {
        val currentBackground =
            ResourcesCompat.getDrawable(resources, R.drawable.gradient_header_background, null)
        window.apply {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the transparent status bar show the gradient
            // window background behind it.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ResourcesCompat.getColor(resources, android.R.color.transparent, null)
            setBackgroundDrawable(currentBackground)
        }
    }

    private val onNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_applications -> {
                    changeFragment(fragmentApplication, APPLICATIONS_CATALOG)
                    true
                }
                R.id.navigation_catalog -> {
                    changeFragment(serviceCatalogFragment, SERVICE_CATALOG)
                    true
                }
                R.id.navigation_home -> {
                    changeFragment(mainServicesFragment, MAIN)
                    true
                }
                R.id.navigation_notifications -> {
                    removeBadge()
                    changeFragment(notificationsFragment, NOTIFICATION_LIST)
                    true
                }
                R.id.navigation_profile -> {
                    // May start AuthActivity with 100, but the profile fragment is still shown
                    // underneath.
                    checkAuthorization()
                    changeFragment(profileFragment, PROFILE)
                    true
                }
                else -> false
            }
        }

    private fun addBadge() {
        // getOrCreateBadge reuses an existing badge, so repeated counts do not stack badges.
        val badge = navView?.getOrCreateBadge(R.id.navigation_notifications)
        badge?.isVisible = true
    }

    private fun removeBadge() = navView?.removeBadge(R.id.navigation_notifications)

    private fun checkForUpdate() {
        // Only creates the manager whose listener onResume and onStop attach; it runs once per
        // onCreate on either branch.
        appUpdateManager =  AppUpdateManagerFactory.create(this)
    }

    private fun openNotificationByCategory(categoryId: String, categoryTitle: String) {
        val bundle = Bundle()
        // When authorized, it shows the notifications tab and opens the category in
        // ContainerActivity; categoryId.toInt throws for non-numeric input. When not authorized,
        // it opens the PIN screen with 104 only if the PIN screen was not already first-opened;
        // otherwise nothing happens. The caller's categoryId and categoryTitle fields let the 104
        // result reopen the category.
        when (viewModel.isAuthorized()) {
            true -> {
                changeFragment(notificationsFragment, NOTIFICATION_LIST)
                navView?.menu?.getItem(3)?.isChecked = true
                val bundle = Bundle().apply {
                    putSerializable("SCREEN", "NEW_NOTIFICATION_FRAGMENT")
                    putSerializable("category_id", categoryId.toInt())
                    putSerializable("category_title", categoryTitle)
                }
                ContainerActivity.start(this, bundle)
            }
            false -> if (viewModel.isPinCodeFirstOpened()
                    .not()
            ) {
                bundle.putString("SCREEN", "PIN_CODE_VIEW")
                AuthActivity.start(this, bundle, 104)
            }
        }
    }

    private fun changeFragment(fragment: Fragment, tagFragmentName: String, update: Boolean = false) {
        val fragmentManager = supportFragmentManager
        //commit previous instructions
        fragmentManager.executePendingTransactions()

        val transaction = fragmentManager.beginTransaction()

        fragmentManager.primaryNavigationFragment?.let {
            // The previous primary fragment is hidden, not removed, so each tab keeps its state.
            transaction.hide(it)
        }

        var f = fragmentManager.findFragmentByTag(tagFragmentName)
        // update removes any fragment under the tag and adds the given one; a missing tag adds the
        // given one; otherwise the existing fragment is shown and the argument is ignored. For
        // example, choosing Home a second time finds main_service and just shows it.
        when {
            update -> {
                f?.let { transaction.remove(it) }
                f = fragment

                transaction.add(R.id.menuContainer, f, tagFragmentName)
            }
            f == null -> {
                f = fragment
                transaction.add(R.id.menuContainer, f, tagFragmentName)
            }
            else -> {
                transaction.show(f)
            }
        }

        // The commit runs 50 ms later on the handler and is skipped if the activity is finishing.
        // setPrimaryNavigationFragment makes the next call hide f. commitAllowingStateLoss lets
        // the commit run after state saving, at the cost of it not being kept in the saved state.
        val delay = 50L
        handler?.postDelayed({
            if (!this.isFinishing) {
                transaction.setPrimaryNavigationFragment(f)
                transaction.setReorderingAllowed(true)
                transaction.commitAllowingStateLoss()
            }
        }, delay)
    }

    override fun showServiceCatalog() {
        // Setting selectedItemId fires the selection listener, which swaps the fragment.
        navView?.selectedItemId = R.id.navigation_catalog
    }

    override fun showSituations(url: String) {
        val fm = supportFragmentManager
        val bundle = Bundle()
        bundle.putString("url", url)
        ApplicationsMainContainer.newInstance(bundle)
        // If the fragment under APPLICATIONS_CATALOG is missing or not an
        // ApplicationsMainContainer, the safe cast yields null and the url is not applied.
        val f = fm.findFragmentByTag(APPLICATIONS_CATALOG) as? ApplicationsMainContainer
        f?.changeUrl(url)
    }

    override fun openProfile() {
        navView?.selectedItemId = R.id.navigation_profile
    }

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.menuContainer) as? FragmentBackPressed
        // The hosted fragment consumes back by returning true; otherwise default back handling
        // runs.
        fragment?.onBackPressed()?.let { if (it) return }

        super.onBackPressed()
    }

    private fun showDownloadedSnackbar() {
        val snackBar = Snackbar.make(findViewById<ConstraintLayout>(R.id.container), R.string.restart_to_update,
            Snackbar.LENGTH_INDEFINITE)
        // The indefinite snackbar stays until the user acts; completeUpdate installs the
        // downloaded update.
        snackBar.setAction(R.string.action_restart) { appUpdateManager?.completeUpdate() }.show()
    }

    private fun showDownloadingSnackBar() {
        val snackBar = Snackbar.make(findViewById<ConstraintLayout>(R.id.container), getString(R.string.started_download),
            Snackbar.LENGTH_SHORT)
        snackBar.show()
    }

    private fun checkAuthorization() {
        val bundle = Bundle()
        // Opens the PIN screen with 100 only when not authorized and not already first-opened;
        // authorized users need nothing.
        when (viewModel.isAuthorized()) {
            false -> if (viewModel.isPinCodeFirstOpened()
                    .not()
            ) {
                bundle.putString("SCREEN", "PIN_CODE_VIEW")
                AuthActivity.start(this, bundle, 100)
            }
            true -> Unit
        }
    }

    private fun openServiceByData(data: Bundle?) {
        logger("deeplink_not", "$data")
        // The first matching key wins, so order matters. For example, a bundle holding both key
        // and notifications opens only the applications tab. The key, notifications and
        // service_code branches rebuild their tab with the bundle as arguments through update =
        // true.
        when {
            data?.containsKey("eOtinish") == true -> {
                // eOtinish links open nothing here
            }
            data?.containsKey("qr_sign") == true -> {
                // This local value shadows the field; checkLoginForOtbasy copies it into the field
                // for the 100 result.
                val qrLink = data.getString("qr_sign")
                signMethod = "DEEP_LINK"
                qrLink?.let { checkLoginForOtbasy(it, "DEEP_LINK") }
            }
            data?.containsKey("MAIN_SERVICE_URL") == true -> {
                navigateToServicePage(data.getString("MAIN_SERVICE_URL"))
            }
            data?.containsKey("key") == true -> {
                fragmentApplication = WebServicesInformFragment.newInstance(data)
                changeFragment(fragmentApplication, APPLICATIONS_CATALOG, true)
                navView?.menu?.getItem(1)?.isChecked = true
            }
            data?.containsKey("notifications") == true -> {
                notificationsFragment = NewCategoriesListFragment.newInstance(data)
                changeFragment(notificationsFragment, NOTIFICATION_LIST, true)
                navView?.menu?.getItem(3)?.isChecked = true
            }
            data?.containsKey("service_code") == true -> {
                serviceCatalogFragment = MainServiceCatalogContainerFragment.newInstance(data)
                changeFragment(serviceCatalogFragment, SERVICE_CATALOG, true)
                navView?.menu?.getItem(2)?.isChecked = true
            }
        }
    }

    private fun openByNotId(notificationId: String) {
        logger("onNewIntentOverride", "yes")
        // Stored so a 104 result can build the detail bundle after login.
        pendingNotificationId = notificationId
        val bundle = Bundle().apply {
            putString("notification_id", notificationId)
        }
        when (viewModel.isAuthorized()) {
            true -> {
                changeFragment(notificationsFragment, NOTIFICATION_LIST)
                bundle.putString("SCREEN", "NOTIFICATION_DETAIL")
                ContainerActivity.start(this, bundle)
            }
            false -> if (viewModel.isPinCodeFirstOpened()
                    .not()
            ) {
                bundle.putString("SCREEN", "PIN_CODE_VIEW")
                AuthActivity.start(this, bundle, 104)
            }
        }
    }

    private fun openBySignId(signRequestId: String) {
        logger("onNewIntentOverride", "yes")
        val bundle = Bundle().apply {
            // toLong throws for a non-numeric id; this parameter shadows the field, which
            // notificationIntent has already set.
            putLong("sign_request_id", signRequestId.toLong())
        }
        when (viewModel.isAuthorized()) {
            true -> {
                changeFragment(notificationsFragment, NOTIFICATION_LIST)
                bundle.putString("SCREEN", "SIGN_DETAIL")
                ContainerActivity.start(this, bundle)
            }
            false -> if (viewModel.isPinCodeFirstOpened()
                    .not()
            ) {
                bundle.putString("SCREEN", "PIN_CODE_VIEW")
                AuthActivity.start(this, bundle, 104)
            }
        }
    }

    private fun openNotification(intent: Intent) {
        val notificationId: String? = intent.extras?.getString("notification_id")
        signRequestId = intent.extras?.getString("sign_request_id")
        logger("onNewIntentOverride", "yes")
        pendingNotificationId = notificationId

        val bundle = Bundle().apply {
            putString("notification_id", notificationId)
            signRequestId?.let { putLong("sign_request_id", it.toLong()) }
        }

        // Nothing happens unless at least one id is present; SIGN_DETAIL wins over
        // NOTIFICATION_DETAIL when a sign id exists.
        if (notificationId != null || signRequestId != null) when {
            viewModel.isAuthorized() -> {
                changeFragment(notificationsFragment, NOTIFICATION_LIST)
                navView?.menu?.getItem(3)?.isChecked = true
                bundle.putString("SCREEN", if (signRequestId != null) "SIGN_DETAIL" else "NOTIFICATION_DETAIL")
                ContainerActivity.start(this, bundle)
            }
            viewModel.isPinCodeFirstOpened().not() -> {
                bundle.putString("SCREEN", "PIN_CODE_VIEW")
                AuthActivity.start(this, bundle, 104)
            }
        }
    }

    private fun openDetails(uri: String, isNeedAuth: Boolean? = false) {
        val bundle = Bundle()
        // A null or false isNeedAuth opens the page without any auth check.
        if (isNeedAuth == true) {
            when (viewModel.isAuthorized()) {
                true -> {
                    openWebView(uri)
                }
                false -> if (viewModel.isPinCodeFirstOpened()
                        .not()
                ) {
                    bundle.putString("SCREEN", "PIN_CODE_VIEW")
                    AuthActivity.start(this, bundle, 104)
                }
            }
        } else {
            openWebView(uri)
        }
    }

    private fun openWebView(uri: String) {
        val containerBundle = Bundle()
        containerBundle.putString("web_service_page", "help_page")
        containerBundle.putString("SCREEN", "WEB_SERVICES_FRAGMENT")
        containerBundle.putString("doc_help_url", uri)
        // Request code 777 has no branch in onActivityResult, so its result only triggers the
        // common refresh and forwarding.
        WebViewContainerActivity.start(this, containerBundle, 777)
    }

    /**
     * Set in onCreate when state is restored; navigateDeepLink then neither saves nor parses a
     * fresh dynamic link.
     */
    private var isRecreating = false

    private fun navigateDeepLink(intent: Intent) {
        //region deeplinks
        Firebase.dynamicLinks.getDynamicLink(intent).addOnSuccessListener(this) { data ->
            var deepLink: Uri? = null
            var bundle: Bundle? = null

            if (data != null) {
                deepLink = data.link
                if (!isRecreating) {
                    deepLink?.let { viewModel.saveDeepLink(it.toString()) }
                    if (deepLink != null) bundle = NavigationManager.parseDeepLink(this, deepLink)
                }
            }

            if (deepLink == null && viewModelDeeplink.isNotEmpty()) {
                val saved_deeplink = viewModelDeeplink
                logger("saved_deeplink", "$saved_deeplink")

                bundle = NavigationManager.parseDeepLink(this, Uri.parse(saved_deeplink))

                viewModel.deleteDeeplink()
                val new_deeplink = viewModelDeeplink
                logger("delete_deeplink", "$new_deeplink")
            }

            if (bundle != null) openServiceByData(bundle)
        }.addOnFailureListener(this) { e -> Log.w("TAG", "getDynamicLink:onFailure", e) }

        //endregion
    }

    private fun navigateToOtbasyPage(qrSign: String, signMethod: String) {
        // Clearing the saved deep link and qrLink stops a later 100 result or launch from opening
        // this screen again.
        viewModel.deleteDeeplink()
        qrLink = null
        val bundle = Bundle().apply {
            putString("SCREEN", "OTBASY_MAIN_FRAGMENT")
            putString("sign_method", signMethod)
            putString("qr_sign", qrSign)
        }
        ContainerActivity.start(this, bundle)
    }

    private fun navigateToServicePage(url: String?) {
        viewModel.deleteDeeplink()
        val bundle = Bundle().apply {
            putString("MAIN_SERVICE_URL", url)
        }

        // The main tab is rebuilt with the service url and replaces the existing one; a null url
        // is stored as null.
        mainServicesFragment = MainServicesFragment.newInstance(bundle)
        changeFragment(mainServicesFragment, MAIN, true)
        navView?.menu?.getItem(0)?.isChecked = true
    }

    private fun isActivityLaunchedFromHistory(): Boolean {
        // The bit is set when the launch comes from the recents list with the old intent.
        return (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
    }

    override fun onNewIntent(intent: Intent) {
        // The new intent is routed, but getIntent() still returns the original, which
        // setUpNavigation and isActivityLaunchedFromHistory read.
        super.onNewIntent(intent)
        intent?.let { appNavigationFromIntent(it) }
    }

    private fun offerUpdate(appUpdateInfo: AppUpdateInfo) {
        // Starts a flexible update whose result returns under UPDATE_REQUEST_CODE; any exception
        // is logged and reported to Crashlytics instead of crashing.
        try {
            appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE,
                this, UPDATE_REQUEST_CODE)
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
            FirebaseCrashlytics.getInstance().recordException(Exception("Error while download update", e))
        }
    }

    private fun checkLoginForOtbasy(qrLink: String, signMethod: String) {
        val bundle = Bundle()
        // Stored before the auth check so a 100 result can resume the Otbasy page.
        this.qrLink = qrLink
        when (viewModel.isAuthorized()) {
            true -> {
                navigateToOtbasyPage(qrLink, signMethod)
            }
            false -> {
                if (viewModel.isPinCodeFirstOpened()
                        .not()
                ) {
                    bundle.putString("SCREEN", "PIN_CODE_VIEW")
                    // The dontNeedIdp extra is passed to AuthActivity along with the PIN screen
                    // request.
                    bundle.putBoolean("dontNeedIdp", true)
                    AuthActivity.start(this, bundle, 100)
                }
            }
        }
    }

    private val updateListener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> showDownloadedSnackbar()
            InstallStatus.FAILED ->
                FirebaseCrashlytics.getInstance().recordException(Exception("InstallStatus.FAILED occurred, errorCode=${state.installErrorCode()}"))
        }
    }

    companion object {
        //region Views identification tags
        private const val MAIN = "main_service"
        private const val SERVICE_CATALOG = "service_catalog"
        private const val NOTIFICATION_LIST = "notifications_list"
        private const val PROFILE = "profile"
        private const val APPLICATIONS_CATALOG = "applications_catalog"
        //endregion

        private const val UPDATE_REQUEST_CODE = 2000

        fun start(
            context: Context,
            bundle: Bundle? = null,
            requestCode: Int? = null,
            isLogout: Boolean = false,
            data: Uri? = null,
        ) {
            // CLEAR_TASK with NEW_TASK makes this the only activity of the task. The context must
            // be an Activity, or the casts below throw. isLogout suppresses the transition
            // animation.
            val intent = Intent(context, MenuActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            bundle?.let { intent.putExtras(it) }
            // The deep link that opened the app, read in onCreate and by Dynamic Links.
            intent.data = data

            if (requestCode == null)
                (context as Activity).startActivity(intent)
            else {
                (context as Activity).startActivityForResult(intent, requestCode)
            }
            if (isLogout) {
                (context as Activity).overridePendingTransition(0, 0)
            }
        }
    }

}
