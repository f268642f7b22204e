/*
 * Builds the app-wide Dagger object graph: a device identifier, the Room database, WorkManager,
 * signing and socket helpers, and one repository per feature, each given its API interfaces and
 * storage helpers. Every provider is marked singleton, so each object is created once per
 * component that installs this module and then reused at every injection site. API interfaces,
 * OkHttp clients and builders, Gson and the preference helpers arrive as parameters bound
 * elsewhere, many under @Named qualifiers that must match their bindings exactly. The module keeps
 * one Context from its constructor and passes it to the providers that need it, so the component
 * must be given a module instance when it is built.
 */
package kz.fenvomex.mgov.core.di.modules

import android.content.Context
import android.provider.Settings

import androidx.room.Room
import androidx.work.WorkManager

import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.TrustManager

import kz.fenvomex.mgov.core.database.Database
import kz.fenvomex.mgov.core.network.api.FileApi
import kz.fenvomex.mgov.core.network.api.IdpApi
import kz.fenvomex.mgov.core.repository.IdpRepository
import kz.fenvomex.mgov.core.repository.IdpRepositoryImpl
import kz.fenvomex.mgov.core.repository.ProfileRepository
import kz.fenvomex.mgov.core.repository.ProfileRepositoryImpl
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.XmlSignRepository
import kz.fenvomex.mgov.core.repository.XmlSignRepositoryImpl
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepositoryImpl
import kz.fenvomex.mgov.core.repository.user.UserApi
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.repository.user.UserRepositoryImpl
import kz.fenvomex.mgov.core.security.GlobalUtils
import kz.fenvomex.mgov.core.session.SessionManager
import kz.fenvomex.mgov.core.socket.SocketUtils
import kz.fenvomex.mgov.core.storage.AppFileUtils
import kz.fenvomex.mgov.core.storage.LocalPrefUtils
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.core.utils.GlideLazyHeader
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.auth.data.AuthApi
import kz.fenvomex.mgov.features.auth.data.AuthRepository
import kz.fenvomex.mgov.features.auth.data.AuthRepositoryImpl
import kz.fenvomex.mgov.features.digidocs.data.api.DigitalDocsApi
import kz.fenvomex.mgov.features.digidocs.data.repository.DigitalDocsRepository
import kz.fenvomex.mgov.features.digidocs.data.repository.DigitalDocsRepositoryImpl
import kz.fenvomex.mgov.features.digital_id.data.DigitalIdRepository
import kz.fenvomex.mgov.features.digital_id.data.DigitalIdRepositoryImpl
import kz.fenvomex.mgov.features.digital_id.data.api.DigitalIdApi
import kz.fenvomex.mgov.features.digital_id.data.api.DigitalIdQAApi
import kz.fenvomex.mgov.features.document.data.api.DocumentApi
import kz.fenvomex.mgov.features.document.data.repository.DocumentRepository
import kz.fenvomex.mgov.features.document.data.repository.DocumentRepositoryImpl
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicServiceApi
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceApi
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepositoryImpl
import kz.fenvomex.mgov.features.dynamic_stories.data.DynamicShowCaseServiceApi
import kz.fenvomex.mgov.features.dynamic_stories.repository.DynamicShowCaseRepository
import kz.fenvomex.mgov.features.dynamic_stories.repository.DynamicShowCaseRepositoryImpl
import kz.fenvomex.mgov.features.eds.data.api.EdsCreationApi
import kz.fenvomex.mgov.features.eds.data.repository.EdsCreationRepository
import kz.fenvomex.mgov.features.eds.data.repository.EdsCreationRepositoryImpl
import kz.fenvomex.mgov.features.map.repository.MapRepository
import kz.fenvomex.mgov.features.map.repository.MapRepositoryImpl
import kz.fenvomex.mgov.features.notifications.data.NewNotificationApi
import kz.fenvomex.mgov.features.notifications.data.NotificationApi
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepositoryImpl
import kz.fenvomex.mgov.features.profile.presentation.my_cards.CardApi
import kz.fenvomex.mgov.features.profile.presentation.settings.data.api.SettingsApi
import kz.fenvomex.mgov.features.profile.presentation.settings.data.repository.SettingsRepository
import kz.fenvomex.mgov.features.profile.presentation.settings.data.repository.SettingsRepositoryImpl
import kz.fenvomex.mgov.features.request_history.data.InboxApi
import kz.fenvomex.mgov.features.request_history.data.InboxRepository
import kz.fenvomex.mgov.features.request_history.data.InboxRepositoryImpl
import kz.fenvomex.mgov.features.scanner.data.QrScannerApi
import kz.fenvomex.mgov.features.scanner.data.QrScannerApiSign
import kz.fenvomex.mgov.features.scanner.repository.QrScannerRepository
import kz.fenvomex.mgov.features.scanner.repository.QrScannerRepositoryImpl
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepositoryImpl
import kz.fenvomex.mgov.features.service_catalog.data.UIServicesRepository
import kz.fenvomex.mgov.features.service_catalog.data.UIServicesRepositoryImpl
import kz.fenvomex.mgov.features.service_catalog.data.api.ServiceEvaluationApi
import kz.fenvomex.mgov.features.service_catalog.data.api.UIServiceApi
import kz.fenvomex.mgov.features.service_catalog.repository.UITemplatesRepository
import kz.fenvomex.mgov.features.service_catalog.repository.UITemplatesRepositoryImpl
import kz.fenvomex.mgov.features.services.data.MainServicesRepository
import kz.fenvomex.mgov.features.services.data.MainServicesRepositoryImpl
import kz.fenvomex.mgov.features.services.p18position.data.P18PositionServiceApi
import kz.fenvomex.mgov.features.services.p18position.data.P18Repository
import kz.fenvomex.mgov.features.services.p18position.data.P18RepositoryImpl
import kz.fenvomex.mgov.features.services.p2019.data.DefaultTaxStatementRepository
import kz.fenvomex.mgov.features.services.p2019.data.P2019ApiService
import kz.fenvomex.mgov.features.services.p2019.domain.TaxStatementRepository
import kz.fenvomex.mgov.features.services.p4007.viewmodel.MainServiceApi

import okhttp3.OkHttpClient

import kz.fenvomex.mgov.features.services.p250.data.P250Api
import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepository
import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepositoryImpl
import kz.fenvomex.mgov.features.services.p6132.data.P6132Repository
import kz.fenvomex.mgov.features.services.p6132.data.P6132RepositoryImpl
import kz.fenvomex.mgov.features.services.p6132.data.P6132ServiceApi
import kz.fenvomex.mgov.features.services.p7001.data.P7001Repository
import kz.fenvomex.mgov.features.services.p7001.data.P7001RepositoryImpl
/**
 * Including ViewModelModule puts its bindings in the same graph, so they can depend on anything
 * provided here.
 */
@Module(includes = [ViewModelModule::class])
class AppModule(private val context: Context) {

    /**
     * Published under the DEVICE_ID qualifier; a consumer must ask for a String with exactly that
     * name, because an unqualified String request will not match this binding.
     */
    @Provides
    @Singleton
    @Named("DEVICE_ID")
    internal fun deviceId(): String {
        // ANDROID_ID is read only on first injection and then cached by the singleton scope for
        // the life of the component.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * The header object is built from the string bound as GRAPH_QL_CREDENTIALS, and that one
     * instance serves every injection site.
     */
    @Singleton
    @Provides
    internal fun provideGlideLazyHeaders(@Named("GRAPH_QL_CREDENTIALS") credentials: String): GlideLazyHeader =
        GlideLazyHeader(credentials)

    /**
     * This single database instance is shared by the inbox and profile repositories below, so both
     * work against the same file.
     */
    @Provides
    @Singleton
    internal fun provideDatabase(): Database {
        // Opens the file named "database"; with destructive fallback, a schema version change that
        // has no migration drops and recreates the tables, erasing stored rows instead of failing
        // on open.
        return Room.databaseBuilder(context, Database::class.java, "database")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * The session and user repositories and the schedulers are all resolved from the graph; the
     * user repository is the one built by provideUserRepository below.
     */
    @Provides
    @Singleton
    internal fun provideSessionManger(
        sessionRepository: SessionRepository,
        userRepository: UserRepository,
        schedulers: RxSchedulers
    ): SessionManager {
        // Receives the Context that was passed when this module was constructed.
        return SessionManager(context, sessionRepository, userRepository, schedulers)
    }

    @Provides
    @Singleton
    internal fun provideWorkerManger(): WorkManager {
        // The no-argument getInstance relies on WorkManager having been initialized before the
        // graph first requests it, and throws IllegalStateException otherwise.
        return WorkManager.getInstance()
    }

    @Provides
    @Singleton
    internal fun provideXmlDocumentUtils(): GlobalUtils {
        // GlobalUtils has a no-argument constructor; the one instance created here is the same
        // object handed to the XML-sign, auth and user repositories.
        return GlobalUtils()
    }

    /**
     * Every qualifier requested here needs a matching binding somewhere in the component, or the
     * graph fails to compile.
     */
    @Provides
    @Singleton
    internal fun provideSocketUtils(
        @Named("SOCKET_OK_HTTP") sslOkHttpClient: OkHttpClient,
        @Named("TRUST_MANAGERS") array: Array<TrustManager>,
        @Named("TRUST_MANAGERS_RAW") trustManager: Array<TrustManager>,
        gson: Gson
    ): SocketUtils {
        // The socket helper is built from the SOCKET_OK_HTTP client and Gson; that client is a
        // separate binding from the SIMPLE_OK_HTTP builder used by several repositories.
        return SocketUtils(sslOkHttpClient, gson)
    }

    @Provides
    @Singleton
    internal fun provideXmlSignRepository(
        globalUtils: GlobalUtils,
        appResourceUtils: AppResourceUtils
    ): XmlSignRepository {
        // Combines the shared GlobalUtils instance with the resource helper; both are resolved
        // from the graph.
        return XmlSignRepositoryImpl(globalUtils, appResourceUtils)
    }

    /**
     * Four AuthApi values are told apart only by their qualifiers, so each name must be bound
     * exactly as spelled here.
     */
    @Singleton
    @Provides
    internal fun provideAuthRepository(
        @Named("AUTH_API") authApi: AuthApi,
        @Named("AUTH_API_XML") sslAuthApi: AuthApi,
        @Named("AUTH_API_JSON") jsonAuthApi: AuthApi,
        @Named("AUTH_API_TEST_IDP") testAuthApi: AuthApi,
        socketUtils: SocketUtils,
        prefUtils: PrefUtils,
        localPrefUtils: LocalPrefUtils,
        securePrefUtils: SecurePrefUtils,
        appResourceUtils: AppResourceUtils,
        globalUtils: GlobalUtils,
        gson: Gson
    ): AuthRepository {
        // Arguments are positional and the four AuthApi values share one type, so swapping two of
        // them still compiles; keep this order aligned with the constructor.
        return AuthRepositoryImpl(
            authApi,
            sslAuthApi,
            jsonAuthApi,
            testAuthApi,
            socketUtils,
            prefUtils,
            localPrefUtils,
            securePrefUtils,
            appResourceUtils,
            globalUtils,
            gson,
        )
    }

    /**
     * Four UserApi values come in under distinct qualifiers, and SIMPLE_OK_HTTP supplies an
     * OkHttpClient.Builder rather than a built client.
     */
    @Singleton
    @Provides
    internal fun provideUserRepository(
        @Named("MY_PROFILE_API") profileApi: UserApi,
        @Named("M_PROFILE_API") mProfileApi: UserApi,
        @Named("PROFILE_SERVICE_API") profileServiceApi: UserApi,
        @Named("TEST_PROFILE_API") testProfileApi: UserApi,
        @Named("SIMPLE_OK_HTTP") okHttpClient: OkHttpClient.Builder,
        prefUtils: PrefUtils,
        securePrefUtils: SecurePrefUtils,
        appFileUtils: AppFileUtils,
        cardApi: CardApi,
        globalUtils: GlobalUtils,
        gson: Gson
    ): UserRepository {
        // The call order differs from the parameter list: cardApi goes fourth and testProfileApi
        // last. Because four arguments are UserApi, only their position tells the constructor
        // which is which.
        return UserRepositoryImpl(
            profileApi,
            mProfileApi,
            profileServiceApi,
            cardApi,
            prefUtils,
            securePrefUtils,
            appFileUtils,
            globalUtils,
            okHttpClient,
            gson,
            testProfileApi,
        )
    }

    /**
     * Takes the same SIMPLE_OK_HTTP builder binding as the user, main-service, P6132 and P7001
     * repositories.
     */
    @Singleton
    @Provides
    internal fun provideTaxStatementRepository(
        @Named("SIMPLE_OK_HTTP") okHttpClient: OkHttpClient.Builder,
        @Named("P2019_SERVICE_API") p2019ApiService: P2019ApiService,
        securePrefUtils: SecurePrefUtils,
        gson: Gson
    ): TaxStatementRepository {
        // Named arguments bind by parameter name, so this call stays correct even if the
        // constructor's parameter order changes.
        return DefaultTaxStatementRepository(
            context = context,
            okHttpClient = okHttpClient,
            gson = gson,
            securePrefUtils = securePrefUtils,
            apiService = p2019ApiService
        )
    }

    /**
     * The UI_SERVICE_API binding is also consumed by provideUITemplatesRepository.
     */
    @Singleton
    @Provides
    internal fun provideUIServiceRepository(
        @Named("UI_SERVICE_API") uiServiceApi: UIServiceApi,
        gson: Gson,
        prefUtils: PrefUtils,
        appFileUtils: AppFileUtils
    ): UIServicesRepository {
        // Named arguments here too, so reordering the constructor cannot silently mix up the
        // dependencies.
        return UIServicesRepositoryImpl(
            uiServiceApi = uiServiceApi,
            gson = gson,
            prefUtils = prefUtils,
            appFileUtils = appFileUtils
        )
    }

    @Singleton
    @Provides
    internal fun provideInboxRepository(
        inboxApi: InboxApi,
        securePrefUtils: SecurePrefUtils,
        gson: Gson,
        notifApi: NotificationApi,
        newNotificationApi: NewNotificationApi,
        database: Database
    ): InboxRepository {
        // Gson is passed before securePrefUtils, the reverse of the parameter list; the two have
        // different types, so the compiler checks this order.
        return InboxRepositoryImpl(
            inboxApi,
            gson,
            securePrefUtils,
            notifApi,
            newNotificationApi,
            database
        )
    }

    /**
     * The ApolloClient is unqualified, while the showcase API must be bound under
     * DYNAMIC_SHOW_CASE_API.
     */
    @Singleton
    @Provides
    internal fun provideDynamicShowCaseRepository(
        @Named("DYNAMIC_SHOW_CASE_API") dynamicShowCaseServiceApi: DynamicShowCaseServiceApi,
        apolloClient: ApolloClient,
        gson: Gson,
    ): DynamicShowCaseRepository {
        return DynamicShowCaseRepositoryImpl(
            dynamicShowCaseServiceApi,
            apolloClient,
            gson
        )
    }

    /**
     * Shares the PROFILE_SERVICE_API qualifier with provideUserRepository and
     * provideMapRepository, so all three receive whatever that binding supplies.
     */
    @Singleton
    @Provides
    internal fun provideUserServiceRepository(
        @Named("PROFILE_SERVICE_API") profileServiceApi: UserApi,
        gson: Gson,
        prefUtils: PrefUtils,
        securePrefUtils: SecurePrefUtils,
        appFileUtils: AppFileUtils,
        appResourceUtils: AppResourceUtils,
    ): UserServiceRepository {
        // Context goes second, after the API, then the preference helpers, file helper, Gson and
        // resource helper.
        return UserServiceRepositoryImpl(
            profileServiceApi,
            context,
            prefUtils,
            securePrefUtils,
            appFileUtils,
            gson,
            appResourceUtils,
        )
    }

    @Singleton
    @Provides
    internal fun provideMapRepository(
        @Named("PROFILE_SERVICE_API") profileServiceApi: UserApi,
        gson: Gson,
        securePrefUtils: SecurePrefUtils,
        prefUtils: PrefUtils,
        appFileUtils: AppFileUtils,
    ): MapRepository {
        // securePrefUtils is passed before prefUtils, the reverse of the parameter list; their
        // types differ, so a mismatch would not compile.
        return MapRepositoryImpl(
            profileServiceApi,
            securePrefUtils,
            prefUtils,
            appFileUtils,
            gson,
        )
    }

    /**
     * Needs both UI_SERVICE_API and DYNAMIC_SERVICE_API; the latter is also used by
     * provideDynamicServiceRepository.
     */
    @Singleton
    @Provides
    internal fun provideUITemplatesRepository(
        @Named("UI_SERVICE_API") uiServiceApi: UIServiceApi,
        gson: Gson,
        @Named("DYNAMIC_SERVICE_API") dynamicServiceApi: DynamicServiceApi,
        appFileUtils: AppFileUtils,
        securePrefUtils: SecurePrefUtils
    ): UITemplatesRepository {
        // Context leads, then the two APIs, Gson, the file helper and the secure preferences,
        // which differs from the parameter order.
        return UITemplatesRepositoryImpl(
            context,
            uiServiceApi,
            dynamicServiceApi,
            gson,
            appFileUtils,
            securePrefUtils
        )
    }

    /**
     * ServiceApi is requested without a qualifier, while DynamicServiceApi needs
     * DYNAMIC_SERVICE_API.
     */
    @Singleton
    @Provides
    internal fun provideDynamicServiceRepository(
        @Named("DYNAMIC_SERVICE_API") dynamicServiceApi: DynamicServiceApi,
        serviceApi: ServiceApi,
        securePrefUtils: SecurePrefUtils
    ): DynamicServicesRepository {
        return DynamicServicesRepositoryImpl(dynamicServiceApi, serviceApi, securePrefUtils)
    }

    @Singleton
    @Provides
    internal fun provideEdsCreationRepository(
        @Named("EDS_CREATION_API") edsCreationApi: EdsCreationApi
    ): EdsCreationRepository {
        // The EDS creation repository depends only on the EDS_CREATION_API binding.
        return EdsCreationRepositoryImpl(edsCreationApi)
    }

    /**
     * Three FileApi values are distinguished only by FILE_API, FILE_API_XML and FILE_API_SSL_DOC.
     */
    @Singleton
    @Provides
    internal fun provideRemoteFileRepository(
        @Named("FILE_API") fileApi: FileApi,
        @Named("FILE_API_XML") fileApiXml: FileApi,
        @Named("FILE_API_SSL_DOC") sslFileApi: FileApi,
        securePrefUtils: SecurePrefUtils
    ): RemoteFileRepository {
        // Positional arguments of the same FileApi type follow Context, so their order here is the
        // only thing matching each to its constructor parameter.
        return RemoteFileRepositoryImpl(
            context,
            fileApi,
            fileApiXml,
            sslFileApi,
            securePrefUtils,
        )
    }

    @Singleton
    @Provides
    internal fun provideDocumentRepository(
        @Named("DOCUMENT_API") documentApi: DocumentApi,
        gson: Gson,
        prefUtils: PrefUtils,
        securePrefUtils: SecurePrefUtils
    ): DocumentRepository {
        // Context comes first; Gson moves to the end of the call, though it is second in the
        // parameter list.
        return DocumentRepositoryImpl(
            context,
            documentApi,
            prefUtils,
            securePrefUtils,
            gson
        )
    }

    @Singleton
    @Provides
    internal fun provideIdpRepository(
        @Named("IDP_API") idpApi: IdpApi,
        gson: Gson,
        prefUtils: PrefUtils,
        securePrefUtils: SecurePrefUtils,
        appResourceUtils: AppResourceUtils
    ): IdpRepository {
        // The IDP repository receives the IDP_API interface, Gson, both preference helpers and the
        // resource helper, in the parameter order.
        return IdpRepositoryImpl(
            idpApi,
            gson,
            prefUtils,
            securePrefUtils,
            appResourceUtils,
        )
    }

    @Singleton
    @Provides
    internal fun provideProfileRepository(
        database: Database
    ): ProfileRepository {
        // Reads and writes through the shared singleton database, the same one the inbox
        // repository uses.
        return ProfileRepositoryImpl(
            database
        )
    }

    /**
     * QrScannerApiSign is unqualified, whereas the plain scanner API needs QR_SCANNER_API.
     */
    @Singleton
    @Provides
    internal fun provideQrScannerRepository(
        @Named("QR_SCANNER_API") qrScannerApi: QrScannerApi,
        qrApiSign: QrScannerApiSign,
        gson: Gson,
        prefUtils: PrefUtils,
        securePrefUtils: SecurePrefUtils,
        appResourceUtils: AppResourceUtils
    ): QrScannerRepository {
        // The signing API, second in the parameter list, is passed last in the call.
        return QrScannerRepositoryImpl(
            qrScannerApi,
            gson,
            prefUtils,
            securePrefUtils,
            appResourceUtils,
            qrApiSign
        )
    }

    /**
     * MAIN_SERVICE_API and the SIMPLE_OK_HTTP builder are also handed to provideP7001Repository.
     */
    @Singleton
    @Provides
    internal fun provideMainServiceRepository(
        @Named("MAIN_SERVICE_API") mainServiceApi: MainServiceApi,
        @Named("SIMPLE_OK_HTTP") okHttpClient: OkHttpClient.Builder,
        gson: Gson,
        securePrefUtils: SecurePrefUtils,
        prefUtils: PrefUtils,
    ): MainServicesRepository {
        return MainServicesRepositoryImpl(
            mainServiceApi,
            okHttpClient,
            gson,
            securePrefUtils,
            prefUtils,
        )
    }

    @Singleton
    @Provides
    internal fun provideP18PositionServiceRepository(
        serviceApi: P18PositionServiceApi,
        securePrefUtils: SecurePrefUtils,
    ): P18Repository {
        // P18PositionServiceApi is requested without a qualifier, so it must be bound without one.
        return P18RepositoryImpl(serviceApi, securePrefUtils)
    }

    @Singleton
    @Provides
    internal fun provideP250ServiceRepository(
        p250Api: P250Api,
        securePrefUtils: SecurePrefUtils,
        appResourceUtils: AppResourceUtils
    ): P250ServiceRepository {
        // Context comes first, ahead of the unqualified P250Api, the secure preferences and the
        // resource helper.
        return P250ServiceRepositoryImpl(context, p250Api, securePrefUtils, appResourceUtils)
    }

    @Singleton
    @Provides
    internal fun provideP6132ServiceRepository(
        serviceApi: P6132ServiceApi,
        @Named("SIMPLE_OK_HTTP") okHttpClient: OkHttpClient.Builder,
        gson: Gson,
        securePrefUtils: SecurePrefUtils,
        prefUtils: PrefUtils
    ): P6132Repository {
        // P6132ServiceApi is unqualified; the builder, Gson and both preference helpers are passed
        // in parameter order.
        return P6132RepositoryImpl(serviceApi, okHttpClient, gson, securePrefUtils, prefUtils)
    }

    /**
     * Uses the same MAIN_SERVICE_API binding and OkHttp builder as provideMainServiceRepository,
     * but without PrefUtils.
     */
    @Singleton
    @Provides
    internal fun provideP7001Repository(
        @Named("MAIN_SERVICE_API") mainServiceApi: MainServiceApi,
        @Named("SIMPLE_OK_HTTP") okHttpClient: OkHttpClient.Builder,
        gson: Gson,
        securePrefUtils: SecurePrefUtils
    ): P7001Repository {
        return P7001RepositoryImpl(mainServiceApi, okHttpClient, gson, securePrefUtils)
    }

    @Singleton
    @Provides
    internal fun provideDigitalIdRepository(
        @Named("DIGITAL_ID_API") digitalIdApi: DigitalIdApi,
        @Named("DIGITAL_ID_QA_API") digitalIdQAApi: DigitalIdQAApi,
        gson: Gson
    ): DigitalIdRepository {
        // The production and QA APIs have different types, so the compiler keeps them from being
        // swapped; Context goes first.
        return DigitalIdRepositoryImpl(context, digitalIdApi, digitalIdQAApi, gson)
    }

    @Singleton
    @Provides
    internal fun provideDigitalDocsRepository(
        @Named("DIGITAL_DOCS_API") digitalDocsApi: DigitalDocsApi,
        prefUtils: PrefUtils,
        securePrefUtils: SecurePrefUtils,
        gson: Gson
    ): DigitalDocsRepository {
        // Context first, then DIGITAL_DOCS_API, both preference helpers and Gson.
        return DigitalDocsRepositoryImpl(context, digitalDocsApi, prefUtils, securePrefUtils, gson)
    }

    @Singleton
    @Provides
    internal fun provideServiceEvaluationRepository(
        @Named("SERVICE_EVALUATION_API") serviceEvaluationApi: ServiceEvaluationApi,
        securePrefUtils: SecurePrefUtils
    ): ServiceEvaluationRepository {
        // Builds the evaluation repository from Context, SERVICE_EVALUATION_API and the secure
        // preferences.
        return ServiceEvaluationRepositoryImpl(context, serviceEvaluationApi, securePrefUtils)
    }

    @Singleton
    @Provides
    internal fun provideSettingsRepository(
        @Named("SETTINGS_API") settingsApi: SettingsApi,
        securePrefUtils: SecurePrefUtils
    ): SettingsRepository {
        // The settings repository takes only SETTINGS_API and the secure preferences, without a
        // Context.
        return SettingsRepositoryImpl(settingsApi, securePrefUtils)
    }
}
