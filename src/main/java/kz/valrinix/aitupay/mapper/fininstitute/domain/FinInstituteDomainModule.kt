/*
 * Registers financial-institute domain objects with Koin lazily, so nothing is built until first
 * requested.
 */
package kz.valrinix.aitupay.mapper.fininstitute.domain

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import org.koin.dsl.module

object FinInstituteDomainModule : InjectionModule {

    override fun create() = module(createdAtStart = false) {
        // One shared key storage for every interactor, its two arguments resolved by type.
        single { FinInstituteKeyStorage(get(), get()) }
        // A new interactor per injection.
        factory { FinInstituteInteractor(get(), get(), get(), get(), get()) }
    }
}
