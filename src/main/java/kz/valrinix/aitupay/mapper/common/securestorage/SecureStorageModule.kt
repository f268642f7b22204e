/*
 * Registers a Koin factory that builds a new SecureStorage on each request, from the app key store
 * and the SharedPreferences bound under the CommonModule.DEFAULT qualifier.
 */
package kz.valrinix.aitupay.mapper.common.securestorage

import kz.valrinix.aitupay.mapper.common.core.di.CommonModule
import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

object SecureStorageModule : InjectionModule {
    override fun create(): Module = module {
        factory {
            SecureStorage(
                appKeyStore = get(),
                sharedPreferences = get(CommonModule.DEFAULT)
            )
        } bind SecureStorage::class
    }
}
