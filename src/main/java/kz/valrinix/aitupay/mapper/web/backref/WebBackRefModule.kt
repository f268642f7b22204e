/*
 * Registers one BackRefBridge as a Koin singleton, bound as well to the Bridge type for lookup.
 */
package kz.valrinix.aitupay.mapper.web.backref

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import org.koin.dsl.bind
import org.koin.dsl.module

object WebBackRefModule : InjectionModule {

    override fun create() = module {
        single { BackRefBridge() } bind Bridge::class
    }
}
