/*
 * Registers one shared SdkQrBridge in Koin, bound to the Bridge type so that lookups of all Bridge
 * definitions include it.
 */
package kz.valrinix.aitupay.mapper.web.qr

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

internal object WebQrModule : InjectionModule {

    override fun create(): Module = module {
        single { SdkQrBridge() } bind Bridge::class
    }
}
