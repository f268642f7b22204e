/*
 * Registers the contacts domain with Koin, building a fresh ContactsInteractor per injection
 * around the registered local gateway.
 */
package kz.valrinix.aitupay.mapper.contacts.domain

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import org.koin.dsl.module

object ContactsDomainModule : InjectionModule {

    override fun create() = module(createdAtStart = false) {
        factory { ContactsInteractor(contactsLocalGateway = get()) }
    }
}
