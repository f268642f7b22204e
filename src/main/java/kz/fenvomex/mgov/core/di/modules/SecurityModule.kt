/*
 * Provides the security objects built on the application Context. A keystore wrapper backs
 * EncryptionServices, and a private SharedPreferences file is wrapped by SecurePrefUtils. A
 * fingerprint manager and Secrets are provided too. The module takes the Context in its
 * constructor, so the component must be given an instance of it instead of Dagger creating one.
 */
package kz.fenvomex.mgov.core.di.modules

import android.content.Context
import android.content.SharedPreferences
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kz.fenvomex.mgov.core.security.EncryptionServices
import kz.fenvomex.mgov.core.security.KeyStoreWrapper
import kz.fenvomex.mgov.core.security.Secrets
import kz.fenvomex.mgov.core.storage.SecurePrefUtils

const val SECURE = "SECURE"

@Module
class SecurityModule(private val context: Context) {

    @Provides
    @Singleton
    fun provideKeyStoreWrapper(): KeyStoreWrapper {
        return KeyStoreWrapper(context)
    }

    @Provides
    @Singleton
    fun provideEncryptionService(keyStoreWrapper: KeyStoreWrapper): EncryptionServices {
        return EncryptionServices(keyStoreWrapper)
    }

    @Named(SECURE)
    @Provides
    @Singleton
    internal fun provideSecurePreference(): SharedPreferences {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(SECURE, Context.MODE_PRIVATE)
    }

    /**
     * The SECURE qualifier here is on a different type, so it does not clash with the preferences
     * binding above.
     */
    @Named(SECURE)
    @Provides
    @Singleton
    internal fun provideSecurePrefUtils(@Named(SECURE) preferences: SharedPreferences): SecurePrefUtils {
        return SecurePrefUtils(preferences)
    }

    @Provides
    @Singleton
    internal fun provideFingerprintManagerCompat(): FingerprintManagerCompat {
        return FingerprintManagerCompat.from(context)
    }

    @Provides
    @Singleton
    fun provideSecrets(): Secrets {
        return Secrets()
    }

}
