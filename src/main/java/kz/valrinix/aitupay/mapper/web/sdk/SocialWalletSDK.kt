@file:OptIn(KoinInternalApi::class)

package kz.valrinix.aitupay.mapper.web.sdk

import android.content.Context
import java.util.Locale
import kz.valrinix.aitupay.mapper.common.securestorage.SecureStorage
import kz.valrinix.aitupay.mapper.profile.domain.locale.LocaleInteractor
import kz.valrinix.aitupay.mapper.profile.domain.theme.Theme
import kz.valrinix.aitupay.mapper.profile.domain.theme.ThemeInteractor
import kz.valrinix.aitupay.mapper.web.core.client.CoreClient
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Main public API of the SocialWalletSDK
 */
object SocialWalletSDK {
    /**
     * A single tree instance is kept so uproot removes exactly the tree that enableLogs planted.
     */
    private val debugTree: Timber.DebugTree = Timber.DebugTree()

    /**
     * Initializes the SocialWalletSDK and configures the dependency container.
     * A previously initialized instance is deinitialized first.
     *
     * @param context the application context
     * @param onExitCallback a callback passed on to the dependency container
     */
    fun init(context: Context, onExitCallback: () -> Unit) {
        // Koin's global context is non-null only while a container is running; stopping it first
        // lets init be called again instead of starting a second container.
        if (GlobalContext.getOrNull() != null) {
            Timber.tag(SOCIAL_WALLET_SDK)
                .d("SocialWalletSDK is already initialized and will be deinitilized")
            deinit()
        }

        initKoin(context, onExitCallback)

        Timber.tag(SOCIAL_WALLET_SDK).d("SocialWalletSDK is initialized")
    }

    /**
     * Deinitializes the SocialWalletSDK
     */
    fun deinit() {
        GlobalContext.stopKoin()

        Timber.tag(SOCIAL_WALLET_SDK).d("SocialWalletSDK is deinitialized")
        // deinit also uproots the debug tree, so logs must be enabled again after the next init.
        disableLogs()
    }

    /**
     * Clears all the data from local and secured storages
     */
    @Throws(IllegalStateException::class)
    suspend fun logout() {
        // Throws IllegalStateException when no container is running, that is before init or after
        // deinit.
        val secureStorage = getKoinOrElseThrowException()
            .scopeRegistry
            .rootScope
            .get<SecureStorage>()

        secureStorage.clear()

        Timber.tag(SOCIAL_WALLET_SDK).d("Local and secured storages are cleared")
    }

    /**
     * Signal that application is going to background
     */
    @Throws(IllegalStateException::class)
    fun onBackground() {
        // CoreClient is resolved on every call, so after a re-init the signal reaches the instance
        // of the current container.
        getKoinOrElseThrowException()
            .scopeRegistry
            .rootScope
            .get<CoreClient>()
            .onBackground()

        Timber.tag(SOCIAL_WALLET_SDK).d("onBackground")
    }

    /**
     * Signal that application is going to foreground
     */
    @Throws(IllegalStateException::class)
    fun onForeground() {
        getKoinOrElseThrowException()
            .scopeRegistry
            .rootScope
            .get<CoreClient>()
            .onForeground()

        Timber.tag(SOCIAL_WALLET_SDK).d("onForeground")
    }

    /**
     * Enables logging
     */
    fun enableLogs() {
        // Uprooting first keeps at most one copy of the tree planted however often this is called.
        disableLogs()

        Timber.plant(debugTree)

        Timber.tag(SOCIAL_WALLET_SDK).d("Logs enabled")
    }

    /**
     * Disables logging
     */
    fun disableLogs() {
        // Logged before uprooting, so the message still reaches the tree when logs were on.
        Timber.tag(SOCIAL_WALLET_SDK).d("Logs disabled")

        try {
            // Timber throws IllegalArgumentException for a tree that is not planted; ignoring it
            // lets this run when logs are already off.
            Timber.uproot(debugTree)
        } catch (e: IllegalArgumentException) {
            // The debug tree was not planted
        }
    }

    /**
     * Sets a new theme
     *
     * @param theme a desired theme
     */
    @Throws(IllegalStateException::class)
    suspend fun setTheme(theme: Theme) {
        val themeInteractor = getKoinOrElseThrowException()
            .scopeRegistry
            .rootScope
            .get<ThemeInteractor>()

        themeInteractor.setTheme(theme)

        Timber.tag(SOCIAL_WALLET_SDK).d("New theme = $theme")
    }

    /**
     * Sets language's Locale
     *
     * @param locale a desired locale
     */
    @Throws(IllegalStateException::class)
    suspend fun setLocale(locale: Locale) {
        val localeInteractor = getKoinOrElseThrowException()
            .scopeRegistry
            .rootScope
            .get<LocaleInteractor>()

        localeInteractor.setCustomLocale(locale)

        Timber.tag(SOCIAL_WALLET_SDK).d("New locale = ${locale.displayName}")
    }
}
