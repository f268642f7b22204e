/*
 * Binds the app's key-value storage and file helpers into the Dagger graph, each as a singleton
 * built from the Context given to the module. Each SharedPreferences file has its own @Named
 * qualifier, and the helper that asks for the same qualifier wraps it, so PrefUtils gets the
 * default preferences while the promo, local and EDS_PRODUCTION helpers each get a separate
 * private file.
 */
package kz.fenvomex.mgov.core.di.modules

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import androidx.biometric.BiometricManager
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.SessionRepositoryImpl
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.file.FileRepositoryImpl
import kz.fenvomex.mgov.core.storage.AppFileUtils
import kz.fenvomex.mgov.core.storage.EdsProductionUtils
import kz.fenvomex.mgov.core.storage.LocalPrefUtils
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.PromoPrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils

@Module
class StorageModule(private val context: Context) {

    @Provides
    @Singleton
    internal fun providePreference(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Provides
    @Singleton
    internal fun providePrefUtils(preferences: SharedPreferences): PrefUtils {
        return PrefUtils(preferences)
    }

    @Named("PROMO_PREF")
    @Provides
    @Singleton
    internal fun providePromoPrefUtils(@Named("PROMO_PREF") preferences: SharedPreferences): PromoPrefUtils {
        return PromoPrefUtils(preferences)
    }


    @Singleton
    @Provides
    internal fun biometricManager(): BiometricManager {
        return BiometricManager.from(context)
    }

    @Named("EDS_PRODUCTION")
    @Provides
    @Singleton
    internal fun provideEdsProductionUtils(@Named("EDS_PRODUCTION") preferences: SharedPreferences): EdsProductionUtils {
        return EdsProductionUtils(preferences)
    }

    @Named("EDS_PRODUCTION")
    @Provides
    @Singleton
    internal fun provideEdsProductionPreference(): SharedPreferences {
        // The file name and the qualifier are separate strings; changing the file name opens a
        // new, empty store even if the qualifier stays the same.
        return context.getSharedPreferences(
            "EDS_PRODUCTION",
            Context.MODE_PRIVATE
        )
    }

    @Named("PROMO_PREF")
    @Provides
    @Singleton
    internal fun providePromoPreference(): SharedPreferences {
        return context.getSharedPreferences("promo_storage", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    internal fun provideFileRepository(): FileRepository {
        // The external storage root is passed as a plain path string and is read once, because the
        // binding is a singleton.
        return FileRepositoryImpl(context, Environment.getExternalStorageDirectory().path)
    }

    @Provides
    @Singleton
    internal fun provideSessionRepository(
        biometricManager: BiometricManager,
        prefUtils: PrefUtils,
        securePrefUtils: SecurePrefUtils,
        localPrefUtils: LocalPrefUtils,
        gson: Gson
    ): SessionRepository {
        // Arguments go in constructor order, with localPrefUtils before securePrefUtils, which
        // differs from the parameter order above.
        return SessionRepositoryImpl(
            biometricManager,
            prefUtils,
            localPrefUtils,
            securePrefUtils,
            gson
        )
    }

    @Provides
    @Singleton
    internal fun provideAppFileUtils(): AppFileUtils {
        return AppFileUtils(context)
    }

    @Named("LOCAL_PREF")
    @Provides
    @Singleton
    internal fun provideLocalUtils(@Named("LOCAL_PREF") preferences: SharedPreferences): LocalPrefUtils {
        return LocalPrefUtils(preferences)
    }

    @Named("LOCAL_PREF")
    @Provides
    @Singleton
    internal fun provideLocalPreference(): SharedPreferences {
        return context.getSharedPreferences("local_storage", Context.MODE_PRIVATE)
    }

}
