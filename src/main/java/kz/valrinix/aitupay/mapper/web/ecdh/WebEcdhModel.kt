/*
 * Registers both ECDH bridges as Koin singletons, each built with the EcdhKeystore from the
 * container and also bound to Bridge, so both resolve as bridges.
 */
package kz.valrinix.aitupay.mapper.web.ecdh

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import org.koin.dsl.bind
import org.koin.dsl.module

object WebEcdhModel : InjectionModule {
    override fun create() = module {
        single {
            EcdhBridge(
                ecdhKeystore = get(),
            )
        } bind Bridge::class
        single {
            LegacyEcdhBridge(
                ecdhKeystore = get(),
            )
        } bind Bridge::class
    }
}
