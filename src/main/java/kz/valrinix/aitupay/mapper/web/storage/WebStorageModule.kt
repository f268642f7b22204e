/*
 * Registers three storage bridges as Koin singletons: a persistent one backed by the
 * SharedPreferences qualified by CommonModule.DEFAULT, an in-memory one, and a secure one built
 * from SecureStorage and AppKeyStore. Each is also bound to Bridge, so a lookup of all Bridge
 * instances returns all three.
 */
package kz.valrinix.aitupay.mapper.web.storage

import android.content.SharedPreferences
import kz.valrinix.aitupay.mapper.common.core.di.CommonModule
import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import kz.valrinix.aitupay.mapper.common.keystore.appkeystore.AppKeyStore
import kz.valrinix.aitupay.mapper.common.securestorage.SecureStorage
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

object WebStorageModule : InjectionModule {
    override fun create(): Module = module {
        single<PersistentStorageBridge> {
            PersistentStorageBridge(get<SharedPreferences>(CommonModule.DEFAULT))
        } bind Bridge::class

        single<InMemoryStorageBridge> {
            InMemoryStorageBridge()
        } bind Bridge::class

        single<SecureStorageBridge> {
            SecureStorageBridge(
                get<SecureStorage>(),
                get<AppKeyStore>()
            )
        } bind Bridge::class
    }
}
