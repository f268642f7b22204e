/*
 * Registers LocaleInteractor in Koin.
 */
package kz.valrinix.aitupay.mapper.profile.domain.locale

import kz.valrinix.aitupay.mapper.common.core.di.CommonModule
import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule

import org.koin.dsl.module

object ProfileDomainLocaleModule : InjectionModule {

    override fun create() = module {
        // factory builds a new instance per request, and each instance holds its own customLocale
        // read at construction.
        factory { LocaleInteractor(get(CommonModule.DEFAULT)) }
    }
}
