/*
 * Registers both profile-domain interactors with Koin as factories, so each injection builds a new
 * instance with three resolved dependencies.
 */
package kz.valrinix.aitupay.mapper.profile.domain

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import org.koin.dsl.module

object ProfileDomainModule : InjectionModule {

    override fun create() = module {
        factory { ProfileInteractor(get(), get(), get()) }
        factory { MccInteractor(get(), get(), get()) }
    }
}
