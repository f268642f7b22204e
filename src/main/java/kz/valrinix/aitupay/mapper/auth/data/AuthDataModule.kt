/*
 * Koin module for the auth data layer. It binds each implementation to the interface other layers
 * ask for, and every binding is a single, so the whole graph shares one instance of each. The
 * Retrofit instance and the unnamed constructor arguments are resolved from the surrounding Koin
 * graph by type.
 */
package kz.valrinix.aitupay.mapper.auth.data

import kz.valrinix.aitupay.mapper.auth.data.api.AuthApi
import kz.valrinix.aitupay.mapper.auth.data.gateway.AuthLocalGatewayImpl
import kz.valrinix.aitupay.mapper.auth.data.gateway.AuthRestGateway
import kz.valrinix.aitupay.mapper.auth.data.gateway.TokenGateway
import kz.valrinix.aitupay.mapper.auth.data.gateway.TokenInMemoryGateway
import kz.valrinix.aitupay.mapper.auth.data.gateway.UserUniqueIdSourceImpl
import kz.valrinix.aitupay.mapper.auth.domain.gateway.AuthLocalGateway
import kz.valrinix.aitupay.mapper.auth.domain.gateway.AuthRemoteGateway
import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import kz.valrinix.aitupay.mapper.common.network.createService
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

object AuthDataModule : InjectionModule {

    override fun create(): Module = module {
        // Being a single, this is the one in-memory token holder seen by every consumer of
        // TokenGateway.
        single { TokenInMemoryGateway() } bind TokenGateway::class

        // Needs a Retrofit definition in another loaded module, or resolution fails the first time
        // this is requested.
        single { get<Retrofit>().createService(AuthApi::class.java) } bind AuthApi::class

        single { UserUniqueIdSourceImpl(get()) } bind UserUniqueIdSource::class

        // Both arguments are looked up by their parameter types, so each must be bound somewhere
        // in the graph.
        single {
            AuthLocalGatewayImpl(
                get(),
                get(),
            )
        } bind AuthLocalGateway::class

        single { AuthRestGateway(get(), get()) } bind AuthRemoteGateway::class
    }
}
