/*
 * Declares a Koin module that provides the bridges and clients as singletons. Each is also bound
 * to its Bridge or Client interface, so it resolves by that type as well as by its own class.
 */
package kz.valrinix.aitupay.mapper.web.core

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import kz.valrinix.aitupay.mapper.web.core.bridge.SmsRetrieverBridge
import kz.valrinix.aitupay.mapper.web.core.bridge.core.CoreBridge
import kz.valrinix.aitupay.mapper.web.core.client.AndroidClient
import kz.valrinix.aitupay.mapper.web.core.client.Client
import kz.valrinix.aitupay.mapper.web.core.client.CoreClient
import kz.valrinix.aitupay.mapper.web.core.client.PermissionClient
import org.koin.dsl.bind
import org.koin.dsl.module

object WebCoreModule : InjectionModule {

    override fun create() = module {

        single {
            // Koin resolves each get() from the parameter type, so matching definitions must exist
            // in loaded modules.
            SmsRetrieverBridge(
                get(),
                get()
            )
        } bind Bridge::class

        single {
            CoreBridge(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        } bind Bridge::class

        // These clients take no dependencies, and Koin keeps one shared instance of each.
        single { AndroidClient() } bind Client::class
        single { CoreClient() } bind Client::class
        single { PermissionClient() } bind Client::class
    }
}
