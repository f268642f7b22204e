/*
 * Registers a Koin factory that builds a new ThemeInteractor on each request, using the
 * SharedPreferences bound under the CommonModule.DEFAULT qualifier.
 */
package kz.valrinix.aitupay.mapper.profile.domain.theme

import kz.valrinix.aitupay.mapper.common.core.di.CommonModule
import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule

import org.koin.core.module.Module
import org.koin.dsl.module

object ProfileDomainThemeModule : InjectionModule {

    override fun create(): Module = module {
        factory<ThemeInteractor> {
            ThemeInteractor(
                sharedPreferences = get(CommonModule.DEFAULT),
            )
        }
    }
}
