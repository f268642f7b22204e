/*
 * Registers Koin singletons for the app key store and an ECDH key store built on top of it. The
 * AppKeyStore singleton wraps one loaded platform KeyStore and picks its implementation by OS
 * level; EcdhKeystore then receives that same singleton.
 */
package kz.valrinix.aitupay.mapper.common.keystore

import android.os.Build
import java.security.KeyStore
import kz.valrinix.aitupay.mapper.common.core.di.CommonModule
import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import kz.valrinix.aitupay.mapper.common.keystore.appkeystore.AppKeyStore
import kz.valrinix.aitupay.mapper.common.keystore.appkeystore.AppKeyStoreMarshmallow
import kz.valrinix.aitupay.mapper.common.keystore.appkeystore.AppKeyStorePreMarshmallow
import kz.valrinix.aitupay.mapper.common.keystore.ecdh.EcdhKeystore
import org.koin.dsl.bind
import org.koin.dsl.module

object KeystoreModule : InjectionModule {

    override fun create() = module {

        single<AppKeyStore> {
            val keyStore = KeyStore.getInstance(AppKeyStore.PROVIDER_NAME).apply {
                // A KeyStore must be loaded before use, and the Android provider takes null since
                // it has no file to read.
                load(null)
            }
            // On API 23 and above no preferences are injected; older versions also get a Context
            // and the CommonModule.DEFAULT shared preferences.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppKeyStoreMarshmallow(
                    keyStore = keyStore,
                    appCoroutineScope = get()
                )
            } else {
                AppKeyStorePreMarshmallow(
                    context = get(),
                    sharedPreferences = get(CommonModule.DEFAULT),
                    keyStore = keyStore,
                    appCoroutineScope = get()
                )
            }
        } bind AppKeyStore::class

        // get() resolves the AppKeyStore singleton above.
        single { EcdhKeystore(appKeyStore = get(), appCoroutineScope = get()) } bind EcdhKeystore::class

    }
}
