/*
 * Sets up a single global Koin container for the SDK. initKoin starts it with the application
 * context, two modules built here and the feature modules, all loaded in one startKoin call.
 * getKoinOrElseThrowException reads that global instance later and fails if initKoin has not run,
 * so initKoin must come first. The web module gathers every Bridge and Client definition into
 * containers, and sends both app restart and exit to the host's onExitCallback.
 */
@file:JvmName("KoinHelperKt")
@file:OptIn(KoinInternalApi::class)

package kz.valrinix.aitupay.mapper.web.sdk

import android.content.Context
import kz.valrinix.aitupay.mapper.auth.data.AuthDataModule
import kz.valrinix.aitupay.mapper.auth.data.TokenServerErrorListener
import kz.valrinix.aitupay.mapper.auth.domain.AuthInteractor
import kz.valrinix.aitupay.mapper.auth.domain.applock.AppLockInteractor
import kz.valrinix.aitupay.mapper.common.core.AppCoroutineScope
import kz.valrinix.aitupay.mapper.common.core.AppDataCleaner
import kz.valrinix.aitupay.mapper.common.core.AppRestarter
import kz.valrinix.aitupay.mapper.common.core.R
import kz.valrinix.aitupay.mapper.common.core.di.CommonModule
import kz.valrinix.aitupay.mapper.common.files.CommonFilesModule
import kz.valrinix.aitupay.mapper.common.json.JsonModule
import kz.valrinix.aitupay.mapper.common.keystore.KeystoreModule
import kz.valrinix.aitupay.mapper.common.network.AnalyticsModule
import kz.valrinix.aitupay.mapper.common.network.NetworkModule
import kz.valrinix.aitupay.mapper.common.network.environment.EnvironmentManager
import kz.valrinix.aitupay.mapper.common.securestorage.SecureStorageModule
import kz.valrinix.aitupay.mapper.common.sms.SmsModule
import kz.valrinix.aitupay.mapper.contacts.data.ContactsDataModule
import kz.valrinix.aitupay.mapper.contacts.domain.ContactsDomainModule
import kz.valrinix.aitupay.mapper.profile.domain.locale.ProfileDomainLocaleModule
import kz.valrinix.aitupay.mapper.profile.domain.theme.ProfileDomainThemeModule
import kz.valrinix.aitupay.mapper.qr.domain.scan.ScanQrDomainModule
import kz.valrinix.aitupay.mapper.qr.screen.scan.ScanQrModule
import kz.valrinix.aitupay.mapper.web.backref.WebBackRefModule
import kz.valrinix.aitupay.mapper.web.biometric.WebBiometricModule
import kz.valrinix.aitupay.mapper.web.card.WebBankCardModule
import kz.valrinix.aitupay.mapper.web.core.BridgeContainer
import kz.valrinix.aitupay.mapper.web.core.ClientContainer
import kz.valrinix.aitupay.mapper.web.core.ExitInteractor
import kz.valrinix.aitupay.mapper.web.core.WebCoreModule
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import kz.valrinix.aitupay.mapper.web.core.client.Client
import kz.valrinix.aitupay.mapper.web.ecdh.WebEcdhModel
import kz.valrinix.aitupay.mapper.web.qr.WebQrModule
import kz.valrinix.aitupay.mapper.web.storage.WebStorageModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * GlobalContext.getOrNull is null until startKoin has run, so any call before initKoin throws
 * IllegalStateException instead of returning a partial container.
 */
internal fun getKoinOrElseThrowException(): Koin {
    return GlobalContext.getOrNull()
        ?: throw IllegalStateException("SocialWalletSDK must be initialized first")
}

/**
 * Инициализировать Di контейнер.
 */
internal fun initKoin(
    context: Context,
    onExitCallback: () -> Unit,
) {
    // startKoin registers the container in GlobalContext and throws if one is already started
    // there, so initKoin can succeed only once per process unless Koin is stopped first.
    startKoin {
        // The application context, not the caller's, becomes the Context definition, so singletons
        // that get<Context>() do not hold on to an Activity.
        androidContext(context.applicationContext)
        // The NetworkModule listener factory is a lambda, so TokenServerErrorListener is looked up
        // in the global container only when NetworkModule invokes it, not while this module list
        // is being built.
        modules(
            createAppModule(),
            createWebModule(onExitCallback),
            JsonModule.create(),
            CommonModule.create(),
            CommonFilesModule.create(),
            ContactsDataModule.create(),
            ContactsDomainModule.create(),
            SmsModule.create(),
            KeystoreModule.create(),
            SecureStorageModule.create(),
            ProfileDomainLocaleModule.create(),
            ProfileDomainThemeModule.create(),
            ScanQrModule.create(),
            ScanQrDomainModule.create(),
            AnalyticsModule.create(),
            WebBiometricModule.create(),
            WebEcdhModel.create(),
            WebQrModule.create(),
            WebBankCardModule.create(),
            WebStorageModule.create(),
            WebCoreModule.create(),
            WebBackRefModule.create(),
            AuthDataModule.create(),
            NetworkModule.create(
                serverErrorListenersFactory = { listOf(getKoinOrElseThrowException().get<TokenServerErrorListener>()) },
            ),
        )
    }
}

/**
 * Создать модуль приложения.
 */
private fun createAppModule(): Module = module {
    // As a single, one AppCoroutineScope is shared by every consumer, including each
    // AuthInteractor created below.
    single { AppCoroutineScope() }

    // The server address is a setting: these resource defaults, overridden by the values that
    // EnvironmentManager.saveEnvironment keeps in the DEFAULT preferences.
    single {
        // The Context here is the application context from androidContext, and these resource
        // values are read only once, when EnvironmentManager is first resolved.
        val resources = get<Context>().resources
        EnvironmentManager(
            defaultAddress = resources.getString(R.string.wallet_server_address),
            defaultPath = resources.getString(R.string.wallet_server_path),
            defaultPort = resources.getInteger(R.integer.wallet_server_port),
            defaultApiSuffix = resources.getString(R.string.wallet_server_api_suffix),
            defaultApiVersion = resources.getInteger(R.integer.wallet_server_api_version),
            defaultIsSslEnabled = resources.getBoolean(R.bool.wallet_server_ssl_enabled),
            defaultCertResName = resources.getString(R.string.wallet_server_cert),
        )
    }

    // Both arguments are resolved by parameter type from the container.
    single { AppLockInteractor(get(), get()) }

    // This single is the same instance that the NetworkModule listener lambda returns, wrapped in
    // a one-element list.
    single { TokenServerErrorListener(get()) }

    // As a factory, each get creates a new AuthInteractor, but its dependencies such as
    // AppCoroutineScope are still the shared singletons.
    factory {
        AuthInteractor(
            appKeyStore = get(),
            secureStorage = get(),
            authRemoteGateway = get(),
            authLocalGateway = get(),
            tokenProvider = get(),
            biometricManager = get(),
            appRestarter = get(),
            appCoroutineScope = get(),
        )
    }
}

/**
 * Создать модуль web.
 */
private fun createWebModule(onExitCallback: () -> Unit): Module = module {
    // getAll collects every root-scope definition bound to Bridge, for example SdkQrBridge from
    // WebQrModule. It runs when BridgeContainer is first requested, after all modules have been
    // loaded. The bind also makes a request for AppDataCleaner return this same container.
    single {
        BridgeContainer(
            bridges = getKoin().scopeRegistry.rootScope.getAll<Bridge>(),
        )
    } bind AppDataCleaner::class

    // Works the same way for Client definitions. If none are bound, the container gets an empty
    // list.
    single {
        ClientContainer(
            clients = getKoin().scopeRegistry.rootScope.getAll<Client>()
        )
    }

    // Restarting the app from inside the SDK means leaving it through the host's exit handler.
    single { AppRestarter { onExitCallback() } }

    // ExitInteractor and AppRestarter call the same host callback, so an exit and a restart have
    // the same effect from the SDK's side.
    single {
        ExitInteractor {
            onExitCallback()
        }
    }
}
