/*
 * Registers the contacts data layer with Koin as one shared ContactsGateway. It is built from the
 * application Context on first request and is handed out for both ContactsGateway and
 * ContactsLocalGateway.
 */
package kz.valrinix.aitupay.mapper.contacts.data

import android.content.Context
import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import kz.valrinix.aitupay.mapper.contacts.data.gateway.ContactsGateway
import kz.valrinix.aitupay.mapper.contacts.domain.gateway.ContactsLocalGateway
import org.koin.dsl.bind
import org.koin.dsl.module

object ContactsDataModule : InjectionModule {

    override fun create() = module {
        // Reads the device address book through the application's content resolver.
        single { ContactsGateway(get<Context>().contentResolver) } bind ContactsLocalGateway::class
    }
}
