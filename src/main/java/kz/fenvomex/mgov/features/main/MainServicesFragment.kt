/*
 * Runs the main services screen: a WebView showing a web page, with native profile, dashboard-card
 * and technical-pause views around it, and routes the links the page opens to native screens.
 * MainServicesViewModel pushes LiveData states into setData, which updates views or starts
 * activities, and setCookieParams writes the session cookies and reloads the page. Links in the
 * page pass through ServicesWebClient.handleUrl, which decodes Base64 payloads and hands them to
 * dynamicUrlHandler, whose ordered substring checks pick the target screen. Flows that need a
 * login first store their target in fields, start AuthActivity with a request code and resume in
 * onActivityResult. An active technical pause marked total-off blocks in-page navigation.
 */
package kz.fenvomex.mgov.features.main

import kz.fenvomex.mgov.core.AppSettings
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kz.fenvomex.mgov.GetTechnicalPausesQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.NestedWebView
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.openQrCodeScanner
import kz.fenvomex.mgov.core.model.MobileIdServiceCategory
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.utils.showDialogMessageWithTitleAndListener
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.main.widget.MainShareButtonWidget
import kz.fenvomex.mgov.features.menu.presentation.ShowAllServices
import kz.fenvomex.mgov.features.payment.PaymentActivityContainer
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ProblemWithServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.TellProblemServiceEvaluationBottomSheet
import kz.weldatra.widget.webview.core.Widget
import kz.weldatra.widget.webview.core.models.Call
import kz.weldatra.widget.webview.core.models.DynamicAttrs
import kz.weldatra.widget.webview.core.models.Language
import kz.weldatra.widget.webview.core.models.Location
import kz.weldatra.widget.webview.core.models.User

import timber.log.Timber

/**
 * Some values are full URLs with a scheme, others bare hosts or path segments.
 */
private const val SOCIAL_WALLET = "web-app.scw"
private const val POST_KZ = "https://mgov.post.kz"
private const val SMART_CONTRACT = "sc.egov.kz"
private const val EGOV_SURVEY = "https://m.egov.kz/survey"
private const val LIFE_SITUATION = "life-situations"

/**
 * Per-flow state sits in mutable fields (currentUrl, objectId, serviceId, graphQlId, isWeb, iin)
 * because login and result screens interrupt a flow and the result callbacks must resume it. None
 * of these fields is written to the saved-instance bundle.
 */
class MainServicesFragment : BaseFragment(), Injectable {

    companion object {
        private const val SERVICES_URL = "https://m.egov.kz/m-services/new-main"

        /**
         * The bundle becomes the fragment arguments; onViewCreated reads "pwa_link" to replace the
         * start page and "MAIN_SERVICE_URL" to open one service on first creation.
         */
        fun newInstance(data: Bundle? = null): MainServicesFragment {
            return MainServicesFragment().apply {
                arguments = data
            }
        }
    }

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the view model outlives this fragment's view and is shared with
     * other users of the same factory; lazy so the injected factory is read on first use, not at
     * construction when the lateinit field is still unset.
     */
    private val mainServicesViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(MainServicesViewModel::class.java)
    }

    /**
     * Start page of the WebView, also the URL the cookies in setCookieParams are bound to and the
     * page onReceivedError falls back to; onViewCreated may replace it with the "pwa_link"
     * argument.
     */
    private var pwaLink: String = AppSettings.url(SERVICES_URL)

    // Кэш профиля
    private var profileData: ProfileData? = null
    /**
     * Filled only by the ClientIdResult state; openVideoConWidget checks isInitialized and returns
     * early until then, because reading an unset lateinit throws.
     */
    private lateinit var clientID: String

    // UI
    private lateinit var mainServiceToolbar: Toolbar
    private lateinit var mainServiceWebView: NestedWebView
    /**
     * Looked up in the host activity rather than this view, so it is nullable in case the activity
     * layout has no such view.
     */
    private var bottomNavigationView: BottomNavigationView? = null
    private lateinit var progressBar: ProgressBar
    private lateinit var buttonMenuItem: ImageButton
    private lateinit var technicalPausesListView: LinearLayout
    private lateinit var noInternetPlaceholder: ConstraintLayout
    private lateinit var shareButton: MainShareButtonWidget
    private lateinit var reloadButton: TextView
    /**
     * Service URL handed in through the arguments, kept so a successful login with request code
     * 114 can retry opening it.
     */
    private var serviceURL: String? = null

    // --- Дашборд-карточки
    private lateinit var btnDigitalDocs: MaterialCardView
    private lateinit var btnQR: MaterialCardView


    // Профиль
    private lateinit var ivAvatar: ImageView
    private lateinit var tvName: TextView

    // Значения для логики
    private val isAutoSync = RemoteConfig.getBoolean("is_lk_auto_sync")
    private lateinit var srlWebview: SwipeRefreshLayout
    /**
     * Decoded banner target from handleActionWebView, kept so onActivityResult can replay it
     * through dynamicUrlHandler after login with request code 100.
     */
    private var currentUrl: String? = null
    /**
     * Non-null only between openDynamicService and the DynamicUIJson state, which clears it;
     * onActivityResult uses it to tell whether a dynamic service was waiting for a login.
     */
    private var objectId: String? = null
    private var serviceId: String? = null
    private var graphQlId: String? = null
    /**
     * Raw query text; converted with toBoolean when the service is checked, so only "true" in any
     * letter case counts as true and null counts as false.
     */
    private var isWeb: String? = null
    private var iin: String? = null
    private lateinit var bottomLayout: CoordinatorLayout
    /**
     * onResume checks this to decide whether the user JSON needs touching again.
     */
    private var mainProfileData: ProfileData? = null
    private var listener: ShowAllServices? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is used as listener only if it implements ShowAllServices; otherwise
        // the profile and catalog calls below do nothing.
        if (context is ShowAllServices) listener = context
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to an activity it is no longer attached to.
        listener = null
    }

    private var userExist = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_main_services, container, false)

    /**
     * bindViews must run before initWebView, which uses the WebView, and the "pwa_link" argument
     * must be read before initWebView loads pwaLink and binds cookies to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.getString("pwa_link")?.let { pwaLink = it }
        bindViews(view)
        initWebView()
        setData()
        // Only on first creation; after a recreation the saved state is non-null and the service
        // URL is not opened a second time.
        if (savedInstanceState == null) {
            serviceURL = arguments?.getString("MAIN_SERVICE_URL")
            if (serviceURL != null) {
                navigateOfServiceURL()
            }
        }
    }

    /**
     * Authorized users get the URL routed through handleUrl as if the page had opened it; others
     * log in with request code 114, whose result retries the same serviceURL.
     */
    private fun navigateOfServiceURL() {
        mainServicesViewModel.userJson

        if (mainServicesViewModel.isAuthorized) {
            serviceURL?.let {
                ServicesWebClient().handleUrl(mainServiceWebView, it)
            }
        } else {
            startAuthActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        // mainProfileData stays null until setProfileData or LocalProfileResult fills it, so the
        // user JSON is touched again on each resume until then.
        if (mainProfileData == null) {
            mainServicesViewModel.userJson
        }
    }

    @Suppress("NestedBlockDepth")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results act; a cancelled login leaves the stored flow fields in place, so
        // a later success can still resume them.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Code 100 is used by every login started from a link, a dynamic service or an
                // auth error; cookies are refreshed first so the reloaded page sees the new
                // session, then the pending banner link and pending dynamic service are resumed.
                100 -> {
                    setCookieParams()
                    currentUrl?.let { url ->
                        dynamicUrlHandler(url)
                    }
                    // objectId is set only by openDynamicService, so this re-requests the user
                    // just for a dynamic service that was waiting for the login.
                    objectId?.let {
                        mainServicesViewModel.getCurrentUser(serviceId)
                    }
                }
                // Code 114 comes from startAuthActivity; the deep-linked serviceURL is retried, or
                // the login screen opens again if the session is still missing.
                114 -> {
                    setCookieParams()
                    if (mainServicesViewModel.isAuthorized) {
                        serviceURL?.let {
                            ServicesWebClient().handleUrl(mainServiceWebView, it)
                        }
                    } else {
                        startAuthActivity()
                    }
                }
                // Code 113 comes from the digital-documents card when the user was logged out.
                113 -> {
                    openDigiLocker()
                }
                // Code 777 comes from the dynamic service screen started in the DynamicUIJson
                // state; its returned service code opens the problem-report sheet.
                777 -> {
                    val code = data?.getStringExtra("result_service_code")
                    openProblemBottomSheet(code!!)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1001 matches the request in startLaunchVideoCONWidget; only the first result is
        // checked, which is CAMERA in that request's order.
        if (requestCode == 1001 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openVideoConWidget(requireContext())
        }
    }

    /**
     * Anchored to the bottom CoordinatorLayout; isSuccess picks a green text on light-success
     * background or a red text on light-error background.
     */
    fun showSnackBar(description: String, isSuccess: Boolean) {
        Snackbar.make(bottomLayout, description, Snackbar.LENGTH_LONG)
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    when (isSuccess) {
                        true -> R.color.statusGreenColor
                        false -> R.color.redTextColor
                    }
                )
            )
            .setBackgroundTint(
                ContextCompat.getColor(
                    requireContext(),
                    when (isSuccess) {
                        true -> R.color.colorStatusSuccessLight
                        false -> R.color.colorStatusErrorLight
                    }
                )
            )
            .show()
    }

    /**
     * Both sheets get the service code plus "parent_main" so they can tell which screen opened
     * them.
     */
    fun openTellProblemBottomSheet(serviceCode: String) {
        TellProblemServiceEvaluationBottomSheet.newInstance(
            bundleOf(
                "service_code" to serviceCode,
                "parent_screen" to "parent_main"
            )
        ).show(childFragmentManager, TellProblemServiceEvaluationBottomSheet::class.java.name)
    }

    fun openProblemBottomSheet(serviceCode: String) {
        ProblemWithServiceEvaluationBottomSheet.newInstance(
            bundleOf(
                "service_code" to serviceCode,
                "parent_screen" to "parent_main"
            )
        ).show(childFragmentManager, ProblemWithServiceEvaluationBottomSheet::class.java.name)
    }

    /**
     * Opens the electronic-documents screen in ContainerActivity, titled from the e_documents_page
     * string.
     */
    fun openDigiLocker() {
        val bundle = Bundle()
            .apply {
                putString("SCREEN", "DIGI_LOCKER")
                putString("title", getString(R.string.e_documents_page))
            }
        ContainerActivity.start(context, bundle = bundle)
    }

    /**
     * Binds views and installs every click listener; this must run before any handler that touches
     * these lateinit fields.
     */
    private fun bindViews(view: View) {
        mainServiceToolbar = view.findViewById(R.id.mainServiceToolbar)
        mainServiceWebView = view.findViewById(R.id.mainServiceWebView)
        bottomNavigationView = activity?.findViewById(R.id.navigation_view)
        progressBar = view.findViewById(R.id.horizontalProgress)
        buttonMenuItem = view.findViewById(R.id.buttonMenuItem)
        technicalPausesListView = view.findViewById(R.id.technical_pauses_list)
        noInternetPlaceholder = view.findViewById(R.id.no_internet_connection_placeholder)
        shareButton = view.findViewById(R.id.share_button)
        reloadButton = view.findViewById(R.id.refresh_webView)

        btnDigitalDocs = view.findViewById(R.id.btnDigitalDocs)
        btnQR = view.findViewById(R.id.btnQR)

        // Профиль
        tvName = view.findViewById(R.id.tvName)
        ivAvatar = view.findViewById(R.id.ivAvatar)
        bottomLayout = view.findViewById(R.id.bottom)

        // Hidden by default in the layout as far as this code shows; made visible only when remote
        // config allows it and never hidden again here.
        if (RemoteConfig.isVisibleShareButton()) shareButton.isVisible = true

        // Asks the view model for a share link; the link arrives later as the ShareLink state and
        // opens the chooser in share.
        shareButton.onValueChanged {
            mainServicesViewModel.shareDynamicLink(getString(R.string.main_share_button_widget_title), getString(R.string.main_share_meta_description))
        }

        // Кнопка обновления
        reloadButton.setOnClickListener { checkInternet() }

        // QR из тулбара
        buttonMenuItem.setOnClickListener { openQrCodeScanner() }

        srlWebview = view.findViewById(R.id.srlWebview)
        // The spinner starts on and is switched off in onPageFinished once the first page load
        // ends.
        srlWebview.isRefreshing = true

        // A pull reloads the page and its cookies, touches the user JSON again and re-fetches the
        // technical pauses, whose result redraws the pause list.
        srlWebview.setOnRefreshListener {
            initWebView()
            mainServicesViewModel.userJson
            mainServicesViewModel.checkTechnicalPauses()
        }

        // Клики для карточек
        btnDigitalDocs.setOnClickListener {
            // Logged-out users go through AuthActivity with "offline_docs" and request code 113;
            // the result opens the documents screen.
            if (mainServicesViewModel.isAuthorized) {
                openDigiLocker()
            } else {
                val bundle = Bundle().apply {
                    putBoolean("offline_docs", true)
                }
                AuthActivity.start(view.context, bundle, 113)
            }
        }
        btnQR.setOnClickListener { openQrCodeScanner() }
        // Authorized users go to the profile through the host listener; others get a plain login
        // with no request code, so nothing resumes afterwards.
        tvName.setOnClickListener {
            if (mainServicesViewModel.isAuthorized) {
                listener?.openProfile()
            } else {
                AuthActivity.start(view.context)
            }
        }
	}

    // Повторная проверка соединения
    private fun checkInternet() {
        // Only a connected device hides the placeholder and reloads; when still offline nothing
        // changes and the placeholder stays.
        val networkChecker = NetworkChecker(requireContext())
        if (networkChecker.isConnected) {
            srlWebview.isVisible = true
            noInternetPlaceholder.isVisible = false
            initWebView()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initWebView() {
        // Overview mode with a wide viewport fits the page to the screen width; JavaScript must be
        // enabled for the mobapp bridge below to be callable.
        mainServiceWebView.settings.loadWithOverviewMode = true
        mainServiceWebView.settings.useWideViewPort = true
        mainServiceWebView.settings.javaScriptEnabled = true
        mainServiceWebView.settings.domStorageEnabled = true
        val extraHeaders: MutableMap<String, String> = HashMap()
        extraHeaders["is_auth"] = "true"
        extraHeaders[""] = ""
        // The load starts before the cookies are written; setCookieParams then reloads, so the
        // reloaded page carries the session cookies.
        mainServiceWebView.loadUrl(pwaLink, extraHeaders)

        setCookieParams()

        // Exposes a JavaScript object named mobapp to the page, whose sessionExpired() call hands
        // over to the session-expired screen of the application.
        mainServiceWebView.addJavascriptInterface(object {
            @JavascriptInterface
            fun sessionExpired() {
                if (activity != null) {
                    // JavascriptInterface methods run on a WebView background thread, so the
                    // activity call is moved to the UI thread.
                    activity!!.runOnUiThread {
                        (activity as? Activity)?.let {
                            getMGovApplication().startSessionExpiredActivity(it)
                        }
                    }
                }
            }
        }, "mobapp")
    }

    /**
     * Called once per view creation; every later screen change is driven by the states observed
     * here.
     */
    private fun setData() {
        userExist = mainServicesViewModel.isUserExist
        // Bound to viewLifecycleOwner, so the observer goes away with the view and a recreated
        // view does not add a second one.
        mainServicesViewModel.liveData.observe(viewLifecycleOwner, { state ->
            @Suppress("NestedBlockDepth")
            when (state) {
                is MainServicesViewModel.State.ShowLoading -> {
                    showProgress()
                }
                is MainServicesViewModel.State.HideLoading -> {
                    dismissProgress()
                }
                is MainServicesViewModel.State.AuthCode -> {
                    setCookieParams()
                    authCodeHandler(state.mainUrl, state.authCode)
                }
                is MainServicesViewModel.State.CurrentUserResult -> {
                    // Uses serviceId, graphQlId and isWeb stored earlier by openDynamicService to
                    // decide how to open the service for the fetched user.
                    SingleServiceChecker.checkService(
                        state.serviceResponse,
                        requireContext(),
                        mainServicesViewModel,
                        serviceId, graphQlId, null, null,
                        isWeb.toBoolean()
                    )
                }
                is MainServicesViewModel.State.DynamicUIJson -> {
                    // Fills the parameter with id "iin" from the stored iin before passing the
                    // form on, then opens it with request code 777.
                    val dynamicUiJson = state.json
                    dynamicUiJson.parameters?.firstOrNull { it.id == "iin" }?.value = iin
                    val bundle = Bundle().apply {
                        putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                        putSerializable("DYNAMIC_VIEW_DATA", dynamicUiJson)
                        putInt("VERSION", 2)
                        putString("serviceId", state.serviceId)
                    }
                    DynamicContainerActivity.start(context, bundle, 777)
                    // Cleared so a later login result with code 100 does not start the same
                    // dynamic service again.
                    iin = null
                    serviceId = null
                    objectId = null
                }
                is MainServicesViewModel.State.AuthError -> {
                    // Any auth error sends the user to login with code 100, which refreshes
                    // cookies and resumes pending flows.
                    AuthActivity.start(requireContext(), null, 100)
                }
                is MainServicesViewModel.State.Error -> {
                    val cause = state.error.cause
                    // Plain connectivity failures are left out of the crash log; every other error
                    // message is logged.
                    if (cause !is NoNetworkException && cause !is ApolloNetworkException) {
                        FirebaseCrashlytics.getInstance().log(state.error.message.toString())
                    }
                }
                is MainServicesViewModel.State.LocalProfileResult -> {
                    // Each non-null profile result stores the profile, asks for the client ID
                    // needed by openVideoConWidget and launches the video widget with the profile
                    // data.
                    profileData = state.profileData
                    mainProfileData = state.profileData
                    state.profileData?.let { mainServicesViewModel.getClientID(it) }
                    state.profileData?.let { openLaunchVideoCon(profileData = it) }
                }
                is MainServicesViewModel.State.ClientIdResult -> {
                    // toString is applied to the whole nullable chain, so the stored text is the
                    // ID as a string.
                    clientID = state.clientInfo?.data?.customer?.id.toString()
                }
                is MainServicesViewModel.State.ShareLink -> {
                    share(state.url)
                }
                is MainServicesViewModel.State.UserProfile -> {
                    setProfileData(state.data)
                }
                else -> {}
            }
        })
        // Every new pause list is redrawn, and the redraw also resets the total-off flag read by
        // handleUrl.
        mainServicesViewModel.technicalPauses.observe(viewLifecycleOwner, { data -> showTechnicalPauses(data) })
    }

    /**
     * Runs inside with(profileData), so unqualified names such as avatar and getMainFullName refer
     * to the profile object.
     */
    private fun setProfileData(profileData: ProfileData) = with(profileData) {
        // The authorization flag is taken from the view model each time, not from what the profile
        // carried.
        isAuthorized = mainServicesViewModel.isAuthorized
        if (isAuthorized) {
            checkAndExecutionProfileUpdate()
            mainProfileData = profileData
            val displayName = getMainFullName().uppercase()
            tvName.text = displayName
            // Glide tied to this fragment stops the request with the fragment lifecycle; the
            // placeholder shows until the avatar loads or if it fails.
            GlideApp.with(this@MainServicesFragment)
                .load(avatar)
                .placeholder(R.drawable.ic_circle_place_holder)
                .into(ivAvatar)
        } else {
            tvName.text = getString(R.string.registration_main_page)
        }
    }

    /**
     * Starts a data update only when remote config turns auto-sync on and the stored time is 0 or
     * at least 432,000,000 ms old, which is 5 × 24 × 60 × 60 × 1000.
     */
    private fun checkAndExecutionProfileUpdate() {
        val currentTime = System.currentTimeMillis()
        val lastSyncDate = mainServicesViewModel.lastSyncDate as Long
        logger("isAutoSync_value", isAutoSync.toString())
        // Синхронизация при первом запуске или если прошло не меньше 5 дней
        if (isAutoSync && (lastSyncDate == 0L || currentTime - lastSyncDate >= 432000000L)) {
            // Saving currentTime right after starting restarts the window; with a last sync 4 days
            // ago (345,600,000 ms) nothing runs, 6 days ago it runs.
            mainServicesViewModel.updateDataLoad()
            mainServicesViewModel.saveLastSyncDate(currentTime)
        }
    }

    /**
     * Writes the session cookies for pwaLink, saves them, reloads the page and installs a fresh
     * ServicesWebClient; it runs before each replay of a link after login.
     */
    private fun setCookieParams() {
        val userJson = mainServicesViewModel.userJson
        val sso = mainServicesViewModel.sso
        // NO_WRAP keeps the Base64 text on one line, because the default mode inserts line breaks
        // that a cookie value cannot hold.
        val authCode64 = Base64.encodeToString(userJson.toByteArray(), Base64.NO_WRAP)
        Timber.tag("user_64").d(authCode64)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Each setCookie call sets one name for the host of pwaLink, and path=/ makes it apply to
        // every path on that host.
        cookieManager.setCookie(pwaLink, "user_data=$authCode64; path=/")
        cookieManager.setCookie(".egov", "sso_token=$sso; path=/")
        cookieManager.setCookie(pwaLink, "sso_token=$sso; path=/")
        cookieManager.setCookie(pwaLink, "device=android; path=/")
        cookieManager.setCookie(pwaLink, "lang=${Locale.getDefault().language}; path=/")
        cookieManager.setCookie(pwaLink, "platformType=Android; path=/") { logger("setting platformType: ", "$it") }
        cookieManager.setCookie(pwaLink, "appVersion=1060091; path=/") { logger("setting appVersion: ", "$it") }
        cookieManager.setCookie(pwaLink, "X-Egov-Frame-Type=MOBILE; path=/")
        // Also lets the embedded page send cookies to other hosts it loads from.
        cookieManager.setAcceptThirdPartyCookies(mainServiceWebView, true)
        // Writes the cookie store to disk at once instead of waiting for the WebView's own later
        // save.
        cookieManager.flush()
        mainServiceWebView.reload()
        // The client is swapped for a new instance on each call; all its state lives in the
        // fragment, so nothing is lost.
        mainServiceWebView.webViewClient = ServicesWebClient()
    }

    /**
     * Passes the URL twice, inside a MobileIdServiceCategory and as "url", to the smart-contract
     * screen.
     */
    private fun openSmartContract(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "PWA_SMART_CONTRACT")
            putParcelable("mobile_id_data", MobileIdServiceCategory(-1, null, null, null, url))
            putString("url", url)
        }
        ContainerActivity.start(context, bundle = bundle)
    }

    private fun openPostKz(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "POST_KZ")
        }
        ContainerActivity.start(context, bundle = bundle)
    }

    /**
     * Started from each non-null LocalProfileResult; unlike openVideoConWidget it needs no client
     * ID, takes the birthday from getParsedBirthday and sends "service_code" as a call attribute.
     */
    private fun openLaunchVideoCon(profileData: ProfileData) {
        // "en" and "ru" map to their languages; any other device language, including Kazakh, falls
        // back to Kazakh.
        val language = when (Locale.getDefault().language) {
            "en" -> Language.ENGLISH
            "ru" -> Language.RUSSIAN
            else -> Language.KAZAKH
        }
        Widget.Builder
            .VideoCall(requireContext())
            .setLoggingEnabled(true)
            .setUrl(AppSettings.url("https://kenes.1414.kz/widget/video-call"))
            .setLanguage(language)
            .setCall(
                call = Call(
                    destination = "android.mobile.egov.kz",
                    type = Call.Type.VIDEO,
                    version = "videotson",
                    location = Location(0.0, 0.0),
                    attrs = DynamicAttrs(
                        "service_code" to "1"
                    )
                )
            )
            .setUser(
                User(
                    firstName = profileData.firstname,
                    lastName = profileData.lastname,
                    birthDate = profileData.getParsedBirthday(),
                    icn = profileData.iin,
                    telephone = profileData.phone
                )
            )
            .launch()
    }

    private fun openCovid(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "COVID")
            putString("url", url)
            putString("sso", mainServicesViewModel.sso)
            putString("auth_code", mainServicesViewModel.sso)
            putString("user_json", mainServicesViewModel.userJson)
        }
        WebViewContainerActivity.start(context, bundle = bundle)
    }

    /**
     * Also the fallback branch of dynamicUrlHandler, so any URL no other rule claims opens here
     * with the SSO token and user JSON.
     */
    private fun openGeneralUrlOpener(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "GENERAL_URL_OPENER")
            putString("url", url)
            putString("sso", mainServicesViewModel.sso)
            putString("auth_code", mainServicesViewModel.sso)
            putString("user_json", mainServicesViewModel.userJson)
        }
        WebViewContainerActivity.start(context, bundle = bundle)
    }

    private fun openAshyq(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "ASHYQ")
            putString("ashyq_url", url)
            putString("title", getString(R.string.ashyq_page))
        }
        ContainerActivity.start(context, bundle = bundle)
    }

    private fun openUniversalWebSignFragment(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "UNIVERSAL_WEB_SIGN_FRAGMENT")
            putString("url", url)
            putString("sso", mainServicesViewModel.sso)
            putString("auth_code", mainServicesViewModel.sso)
            putString("user_json", mainServicesViewModel.userJson)
        }
        WebViewContainerActivity.start(context, bundle = bundle)
    }

    /**
     * Requests profile data first, then opens the widget at once if both camera and phone
     * permissions are held; otherwise asks for both with request code 1001.
     */
    private fun startLaunchVideoCONWidget() {
        mainServicesViewModel.getProfileData()
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openVideoConWidget(requireContext())
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE), 1001)
        }
    }

    /**
     * Returns early until the ClientIdResult state has set clientID; the profile may still be
     * null, in which case the user fields are sent as null.
     */
    private fun openVideoConWidget(context: Context) {
        val language = when (Locale.getDefault().language) {
            "en" -> Language.ENGLISH
            "ru" -> Language.RUSSIAN
            else -> Language.KAZAKH
        }
        if (!::clientID.isInitialized) return
        // Birthday text must look like "05.03.1990"; SimpleDateFormat.parse throws ParseException
        // for text that does not fit the pattern.
        val format = SimpleDateFormat("dd.MM.yyyy")
        val date: Date? = profileData?.birthday?.let { format.parse(it.toString()) }
        Widget.Builder
            .VideoCall(context)
            .setLoggingEnabled(true)
            .setUrl(AppSettings.url("https://kenes.1414.kz/widget/video-call"))
            .setLanguage(language)
            .setCall(
                call = Call(
                    destination = "android.mobile.egov.kz",
                    type = Call.Type.VIDEO,
                    version = "videotson",
                    location = Location(0.0, 0.0)
                )
            )
            .setUser(
                User(
                    ID = clientID.toLong(),
                    firstName = profileData?.firstname,
                    lastName = profileData?.lastname,
                    birthDate = date,
                    icn = profileData?.iin,
                    telephone = profileData?.phone,
                    attrs = DynamicAttrs(
                        "external_id" to clientID
                    )
                )
            )
            .launch()
    }

    /**
     * Payment links open in their own activity container rather than the WebView containers.
     */
    private fun openPayment(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "PAYMENT_EPAY")
            putString("url", url)
        }
        PaymentActivityContainer.start(context, bundle = bundle)
    }

    /**
     * A when with case-insensitive substring tests where the first match wins; a URL holding both
     * "websign" and "covid" goes to the integration screen because that branch comes first, and
     * "video_con" is only reached when no earlier text such as "enis" matched.
     */
    private fun dynamicUrlHandler(url: String) {
        logger("dynamic_url_handler", url)
        when {
            // This host and the one further down do not open a screen here; they ask for an
            // authorization code, which returns as the AuthCode state and opens in
            // authCodeHandler.
            url.contains("https://mgov.eisz.kz", true) -> {
                mainServicesViewModel.getAuthorizationCode("e-health", "https://mgov.eisz.kz/")
            }
            // Any of these four texts opens the integration screen with the SSO token and user
            // JSON.
            url.contains("ELICENSE&url=http://elicense.kz", true) ||
                url.contains("websign", true) ||
                url.contains("ijetisu", true) ||
                url.contains("235/elicense", true) -> {
                val bundle = Bundle().apply {
                    putString("SCREEN", "EL_INTEGRATION_SCREEN")
                    putString("url", url)
                    putString("sso", mainServicesViewModel.sso)
                    putString("auth_code", mainServicesViewModel.sso)
                    putString("user_json", mainServicesViewModel.userJson)
                }
                WebViewContainerActivity.start(context, bundle = bundle)
            }
            url.contains("web-app.scw", true) -> {
                openSocialWidget(url)
            }
            // Also reached straight from handleUrl without Base64 decoding, since that rule checks
            // the same text.
            url.contains("services-page", true) -> {
                openAllServices()
            }
            url.contains("https://www.enbek.kz", true) -> {
                mainServicesViewModel.getAuthorizationCode("enbek", "https://www.enbek.kz/redirect")
            }
            url.contains("https://m.egov.kz/digilocker-app/", true) -> {
                openDigiLocker()
            }
            // openDynamicService returns false when the required query parameters are missing; the
            // result is ignored here, so such a link opens nothing.
            url.contains("mgov.fenvomex.kz/service", true) -> {
                val uri: Uri = Uri.parse(url)
                openDynamicService(uri)
            }
            url.contains("sc.egov.kz", true) -> {
                openSmartContract(url)
            }
            url.contains("https://mgov.post.kz", true) -> {
                openPostKz(url)
            }
            url.contains("https://m.egov.kz/survey", true) -> {
                openGeneralUrlOpener(url)
            }
            url.contains("covid", true) -> {
                openCovid(url)
            }
            url.contains("https://ashyq.valrinix.kz/login", true) -> {
                openAshyq(url)
            }
            url.contains("suraqtar", true) -> {
                openUniversalWebSignFragment(url)
            }
            url.contains("coronavirus", true) -> {
                openCovid(url)
            }
            url.contains("https://epay", true) -> {
                openPayment(url)
            }
            url.contains("life-situations", true) -> {
                openLifeSituation(url)
            }
            url.contains("/esalyq/www/", true) -> {
                openEsalyq(url)
            }
            url.contains("/eotinish", true) -> {
                openUniversalWebSignFragment(url)
            }
            url.contains("mobile-islo", true) -> {
                openRecipes(url)
            }
            url.contains("enis", true) -> {
                openEnis(url)
            }
            url.contains("video_con", true) -> {
                startLaunchVideoCONWidget()
            }
            else -> {
                // Fallback for every URL no rule above matched.
                openGeneralUrlOpener(url)
            }
        }
        logger("URL_WEBVIEW", url)
    }

    /**
     * Opens a universal WebView screen with only the URL and no session data.
     */
    private fun openEnis(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "UNIVERSAL_WEBVIEW_FRAGMENT")
            putString("UNIVERSAL_URL", url)
        }
        WebViewContainerActivity.start(context, bundle = bundle)
    }

    /**
     * Registered as a property initializer because the activity result API needs registration
     * before the fragment is created; a RESULT_OK carrying "EGOV_MOBILE_URL" opens that URL in the
     * web-sign screen.
     */
    private val socialWalletLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("EGOV_MOBILE_URL")?.let { callBackUrl ->
                openUniversalWebSignFragment(callBackUrl)
            }
        }
    }

    /**
     * The target is set by class name inside this application's package, and the SSO token, device
     * language and build number are passed as extras; the result returns to socialWalletLauncher.
     */
    private fun openSocialWidget(url: String) {
        val intent = Intent().apply {
            putExtra("URL", url)
            putExtra("SSO", mainServicesViewModel.sso)
            putExtra("lang", Locale.getDefault().language)
            putExtra("buildVersion", 1060091)
            setClassName(
                requireActivity(),
                "com.example.social_wallet.SocialWalletActivity"
            )
        }
        socialWalletLauncher.launch(intent)
        logger("url openSocialWidget", url)
    }

    /**
     * openEsalyq and openRecipes share one OAuth screen and differ only by the client_id passed to
     * it.
     */
    private fun openEsalyq(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "OAUTH_SERVICE")
            putString("url", url)
            putString("client_id", "esalyq")
        }
        ContainerActivity.start(context, bundle = bundle)
    }

    private fun openLifeSituation(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "LIFE_SITUATION")
            putString("url", url)
        }
        ContainerActivity.start(context, bundle = bundle)
    }


    private fun openRecipes(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "OAUTH_SERVICE")
            putString("url", url)
            putString("client_id", "eisz")
        }
        ContainerActivity.start(context, bundle = bundle)
    }


    /**
     * Maps the first-party URL to a screen and start URL; the e-health case carries the code in
     * the query, so a code "abc" yields a URL ending in "?authcode=abc" with screen E_HEALTH.
     */
    private fun authCodeHandler(url: String, authCode: String) {
        logger("authCodeHandler", url)
        var cookieUrl = ""
        var cookieScreen: String? = null
        if (url.contains("https://mgov.eisz.kz", true)) {
            cookieUrl = "https://mgov.eisz.kz/home/index?authcode=$authCode"
            cookieScreen = "E_HEALTH"
        }
        if (url.contains("https://www.enbek.kz", true)) {
            cookieScreen = "ENBEK"
            cookieUrl = "https://www.enbek.kz"
        }
        val sso = mainServicesViewModel.sso
        val bundle = Bundle().apply {
            putString("sso", sso)
            putString("auth_code", authCode)
            putString("url", cookieUrl)
            putString("SCREEN", cookieScreen)
        }
        Timber.tag("cookie_data").d("screen: $cookieScreen")
        // Only the "ENBEK" screen opens in the WebView container; E_HEALTH, and a URL matching
        // neither host (null screen, empty URL), go to ContainerActivity.
        if (cookieScreen == "ENBEK") {
            WebViewContainerActivity.start(context, bundle = bundle)
        } else {
            ContainerActivity.start(context, bundle = bundle)
        }
    }

    /**
     * Shown from onReceivedError when offline; checkInternet reverses it once the connection is
     * back.
     */
    private fun showNoInternetPlaceholder() {
        srlWebview.isVisible = false
        noInternetPlaceholder.isVisible = true
    }

    /**
     * Reads the dynamic service parameters from the link into fields the later states use; it
     * returns true only when objectId and serviceId are both present and non-empty.
     */
    private fun openDynamicService(uri: Uri): Boolean {
        graphQlId = uri.getQueryParameter("graphQLId")
        val encodedObjectId = uri.getQueryParameter("objectId")
        val encodedServiceId = uri.getQueryParameter("serviceId")
        isWeb = uri.getQueryParameter("isWeb")
        iin = uri.getQueryParameter("iin")
        if (!encodedObjectId.isNullOrEmpty() && !encodedServiceId.isNullOrEmpty()) {
            // Flag 0 is Base64.DEFAULT; a serviceId of "MTIz" becomes "123", and text that is not
            // Base64 makes decode throw IllegalArgumentException.
            objectId = String(Base64.decode(encodedObjectId.toByteArray(charset("UTF-8")), 0), charset("UTF-8"))
            serviceId = String(Base64.decode(encodedServiceId.toByteArray(charset("UTF-8")), 0), charset("UTF-8"))

            // Logged-out users log in with code 100; onActivityResult then sees objectId set and
            // requests the user with the same serviceId.
            if (mainServicesViewModel.isAuthorized) {
                mainServicesViewModel.getCurrentUser(serviceId)
            } else {
                AuthActivity.start(requireContext(), null, 100)
            }
            return true
        }
        return false
    }

    private fun openAllServices() {
        val bundle = Bundle().apply { putString("SCREEN", "SERVICES_PAGE") }
        ContainerActivity.start(context, bundle = bundle)
    }

    /**
     * The link goes out as plain text through the system chooser so the user picks the app to
     * share with.
     */
    private fun share(url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        requireActivity().startActivity(Intent.createChooser(intent, getString(R.string.main_share_button_text)))
    }

    /**
     * Rebuilds the pause banners from the list; a null list leaves the old banners untouched, and
     * only pauses with a start, an end, a message and a current time inside the window are shown.
     */
    private fun showTechnicalPauses(data: List<GetTechnicalPausesQuery.Technical_pause>?) {
        // Reset first so the flag only stays on while an active pause sets it; with no active
        // pause, handleUrl stops blocking.
        mainServicesViewModel.isTotalOff = false
        data?.let {
            technicalPausesListView.removeAllViews()
            val inflater = LayoutInflater.from(context)
            for (item in it) {
                val start = item.start() as String
                val end = item.end() as String
                // Pauses with an empty start or end are skipped before any date parsing.
                if (start.isEmpty().not() && end.isEmpty().not()) {
                    val message = item.message()
                    if (!message.isNullOrEmpty()) {
                        val startCalendar = TimeUtils.getCalendar(start)
                        val endCalendar = TimeUtils.getCalendar(end)
                        val currentTimeKalendar = Calendar.getInstance().apply {
                            timeZone = TimeZone.getTimeZone("GMT+6")
                        }
                        // The current moment must lie strictly between start and end; a pause
                        // starting exactly now is not yet shown.
                        if (currentTimeKalendar.time.after(startCalendar.time) && currentTimeKalendar.time.before(endCalendar.time)) {
                            // Each active pause overwrites the flag, so the last active one in the
                            // list decides; a missing value counts as total off.
                            mainServicesViewModel.isTotalOff = item.is_total_off() ?: true
                            // The type code picks the banner style: "warn", "info" or a default
                            // layout for any other or missing code.
                            when (item.type()?.code()) {
                                "warn" -> inflater.inflate(R.layout.view_technical_alert_warning, null)
                                "info" -> inflater.inflate(R.layout.view_technical_alert_info, null)
                                else -> inflater.inflate(R.layout.view_technical_alert, null)
                            }.also { view ->
                                // Calendar.MONTH начинается с нуля
                                view.findViewById<TextView>(R.id.title).text =
                                    String.format(
                                        message.replace("%@", "%s"),
                                        String.format("%02d", startCalendar.get(Calendar.DAY_OF_MONTH)),
                                        String.format("%02d", startCalendar.get(Calendar.MONTH) + 1),
                                        String.format("%02d", startCalendar.get(Calendar.HOUR_OF_DAY)),
                                        String.format("%02d", startCalendar.get(Calendar.MINUTE)),
                                        String.format("%02d", endCalendar.get(Calendar.DAY_OF_MONTH)),
                                        String.format("%02d", endCalendar.get(Calendar.MONTH) + 1),
                                        String.format("%02d", endCalendar.get(Calendar.HOUR_OF_DAY)),
                                        String.format("%02d", endCalendar.get(Calendar.MINUTE))
                                    )
                                // Banners are added in list order, below any added earlier in the
                                // same pass.
                                technicalPausesListView.addView(view)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Request code 114 makes onActivityResult retry the stored serviceURL after login.
     */
    private fun startAuthActivity() {
        AuthActivity.start(requireContext(), null, 114)
    }

    /**
     * Inner so it can use the fragment's view model, fields and launch helpers;
     * navigateOfServiceURL and onActivityResult also call handleUrl on new instances without any
     * navigation taking place.
     */
    inner class ServicesWebClient : WebViewClient() {

        /**
         * Older callback; "tel:" links open the dialer and are not loaded, anything else goes
         * through handleUrl.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url.toString().startsWith("tel:")) {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url.toString())))
                return true
            }
            return if (view != null) handleUrl(view, url.toString()) else true
        }

        /**
         * Newer callback; it has no "tel:" check and sends every URL to handleUrl, and a null view
         * blocks the load by returning true.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            if (view != null) handleUrl(view, request?.url.toString()) else true

        /**
         * isAdded is checked first because the callback can arrive after detach, when
         * requireContext would throw.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (isAdded && NetworkChecker(requireContext()).isConnected.not()) {
                showNoInternetPlaceholder()
            } else if (view != null && request?.isForMainFrame == true && request?.url?.toString() != pwaLink) {
                view.loadUrl(pwaLink)
            }
        }

        /**
         * Any certificate error cancels the load after logging, so the page stops rather than
         * continuing.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            val cert = error?.certificate
            val url = error?.url
            logger("ssl error", "WebView SSL error, certificate: $cert, url=$url")
            handler?.cancel()
        }

        /**
         * Ends both the top progress bar and the pull-to-refresh spinner once a page has loaded.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar.isVisible = false
            srlWebview.isRefreshing = false
        }

        /**
         * Returns true when the link was handled natively or is blocked, so the WebView does not
         * load it; false comes only from handleActionWebView, letting the WebView load the URL
         * itself.
         */
        fun handleUrl(webView: WebView, originalUrl: String): Boolean {
            Timber.d(" isTotalOff ${mainServicesViewModel.isTotalOff}")
            // While a total-off pause is active every link only shows the technical dialog and
            // nothing opens.
            if (mainServicesViewModel.isTotalOff) {
                context?.let {
                    it.showDialogMessageWithTitleAndListener(
                        getString(R.string.technical_window_title),
                        getString(R.string.technical_alert_app)
                    ) { dialog, _ ->
                        dialog?.dismiss()
                    }
                }
            } else {
                Timber.tag("Pwa_origin_url").d(originalUrl)
                var url: String
                when {
                    // These three texts go straight to dynamicUrlHandler without decoding or an
                    // authorization check.
                    originalUrl.contains("https://www.enbek.kz", true) ||
                        originalUrl.contains("life-situations", true) ||
                        originalUrl.contains("services-page", true) -> {
                        dynamicUrlHandler(originalUrl)
                        return true
                    }
                    originalUrl.isNotBlank() && originalUrl.startsWith("action://") -> {
                        return handleActionWebView(originalUrl)
                    }
                    else -> {
                        // Keeps the text after the first '='; for a link ending "?url=aGVsbG8="
                        // this is "aGVsbG8="; with no '=' indexOf gives -1 and the whole URL is
                        // kept.
                        url = originalUrl.substring(originalUrl.indexOf('=') + 1)
                    }
                }
                // A payload of exactly "login" opens the login screen with no request code, so
                // nothing resumes afterwards.
                if (url == "login") {
                    AuthActivity.start(requireContext())
                    return true
                }
                try {
                    // The payload must be Base64; any throw, such as for plain URL text, falls to
                    // the catch, which loads the original URL in the WebView.
                    url = String(Base64.decode(url.toByteArray(charset("UTF-8")), 0), charset("UTF-8"))
                    Timber.tag("encode_url").d(url)
                    when {
                        // This check is case-sensitive, unlike the others; without an SSO token
                        // the user logs in with code 100 first.
                        url.contains("smartcontract") -> {
                            val sso = mainServicesViewModel.sso
                            if (sso.isNullOrEmpty()) {
                                AuthActivity.start(requireContext(), null, 100)
                            } else {
                                openSmartContract(url)
                            }
                            return true
                        }
                        // The host asks for an authorization code whose result opens in
                        // authCodeHandler.
                        url.contains("https://mgov.eisz.kz/", true) || url.equals("https://mgov.eisz.kz/", true) -> {
                            mainServicesViewModel.getAuthorizationCode("e-health", url)
                            return true
                        }
                        else -> {
                            // Every other decoded URL needs a session; logged-out users log in
                            // with code 100, which does not replay this URL because it is not
                            // stored in currentUrl.
                            if (mainServicesViewModel.isAuthorized.not()) {
                                AuthActivity.start(requireContext(), null, 100)
                            } else {
                                dynamicUrlHandler(url)
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // Loading the original URL lets the page open links that are not Base64
                    // payloads.
                    webView.loadUrl(originalUrl)
                    t.printStackTrace()
                }
            }
            logger("URL_WEBVIEW", originalUrl)
            // Reached after the dialog or after a routed link, so the WebView never loads these
            // URLs itself.
            return true
        }

        /**
         * Paths ending in "module" carry either a "page" command or an "id" holding a Base64
         * target; paths ending in "service" start a dynamic service; anything else returns false
         * so the WebView loads the URL.
         */
        private fun handleActionWebView(originalUrl: String): Boolean {
            val uri = originalUrl.toUri()
            // Only the last path segment is compared, so any host or earlier path before "module"
            // matches.
            val contains = uri.lastPathSegment == "module"
            if (contains) {
                val url = uri.getQueryParameter("id")
                if (url == null) {
                    // Unknown page values do nothing but still return true, so the link is
                    // swallowed.
                    uri.getQueryParameter("page")?.let {
                        when (it) {
                            "video_con" -> {
                                if (mainServicesViewModel.isAuthorized) {
                                    // Authorized users only trigger a network profile fetch here;
                                    // what follows depends on the state the view model then emits.
                                    mainServicesViewModel.getProfileDataNetwork()
                                } else {
                                    AuthActivity.start(requireContext(), null, 100)
                                }
                            }
                            "services" -> {
                                listener?.showServiceCatalog()
                            }
                            "invitelink" -> {
                                mainServicesViewModel.shareDynamicLink(getString(R.string.main_share_button_widget_title), getString(R.string.main_share_meta_description))
                            }
                        }
                    }
                } else {
                    // Stored in the field, not a local, so onActivityResult can replay it through
                    // dynamicUrlHandler after a login with code 100.
                    currentUrl = String(Base64.decode(url.toByteArray(charset("UTF-8")), 0), charset("UTF-8"))
                    logger("url_main_page_banner", currentUrl ?: "null")
                    when {
                        // Branch order matters: a target containing "covid" opens without any
                        // authorization check even if it also contains "survey".
                        currentUrl?.contains("covid", true) == true -> {
                            openCovid(currentUrl!!)
                        }
                        currentUrl?.contains("eotinish.kz", true) == true -> {
                            if (mainServicesViewModel.isAuthorized) {
                                openUniversalWebSignFragment(currentUrl!!)
                            } else {
                                AuthActivity.start(requireContext(), null, 100)
                            }
                        }
                        currentUrl?.contains("https://m.egov.kz/survey", true) == true -> {
                            if (mainServicesViewModel.isAuthorized) {
                                openPostKz(currentUrl!!)
                            } else {
                                AuthActivity.start(requireContext(), null, 100)
                            }
                        }
                        // Targets with "coronavirus" need a session only when they also contain
                        // "survey"; other such targets open directly.
                        currentUrl?.contains("coronavirus", true) == true -> {
                            if (currentUrl!!.contains("survey", true)) {
                                if (mainServicesViewModel.isAuthorized) {
                                    openCovid(currentUrl!!)
                                } else {
                                    AuthActivity.start(requireContext(), null, 100)
                                }
                            } else {
                                openCovid(currentUrl!!)
                            }
                        }
                        else -> {
                            // Any other target needs a session before dynamicUrlHandler picks the
                            // screen.
                            if (mainServicesViewModel.isAuthorized) {
                                currentUrl?.let {
                                    dynamicUrlHandler(it)
                                }
                            } else {
                                AuthActivity.start(requireContext(), null, 100)
                            }
                        }
                    }
                }
                return true
            } else {
                // A path ending in "service" returns whether openDynamicService found both
                // required IDs; when it did not, the WebView loads the URL itself.
                val containsService = uri.lastPathSegment == "service"
                return if (containsService) {
                    openDynamicService(uri)
                } else {
                    false
                }
            }
        }
    }
}
