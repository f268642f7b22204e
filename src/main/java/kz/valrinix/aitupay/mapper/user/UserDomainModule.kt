/*
 * Registers a Koin factory that builds a new UserInteractor on every request, taking its remote
 * gateway from the container.
 */
package kz.valrinix.aitupay.mapper.user

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import org.koin.core.module.Module
import org.koin.dsl.module

object UserDomainModule : InjectionModule {
    override fun create(): Module = module {
        factory<UserInteractor> {
            UserInteractor(
                userRemoteGateway = get()
            )
        }
    }
}
