/*
 * Registers the interactor as a Koin singleton with lazily created initializers.
 */
package kz.valrinix.aitupay.mapper.initialization.domain

import org.koin.core.module.Module
import org.koin.dsl.module

object InitializationModule {

    fun create(initializerFactory: () -> List<Initializer>): Module = module {
        single { InitializationInteractor(initializerFactory(), get()) }
    }

}
