/*
 * Domain entry point for contact lookups: each suspending call passes its argument unchanged to
 * the injected local gateway and returns its result.
 */
package kz.valrinix.aitupay.mapper.contacts.domain

import kz.valrinix.aitupay.mapper.contacts.domain.gateway.ContactsLocalGateway
import kz.valrinix.aitupay.mapper.user.model.Contact
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

class ContactsInteractor(
    private val contactsLocalGateway: ContactsLocalGateway
) {

    suspend fun getContact(phoneNumber: PhoneNumber): Contact? = contactsLocalGateway.fetchContact(phoneNumber)

    /**
     * No filtering or normalising happens here, so any matching rules for the pattern come from
     * the gateway.
     */
    suspend fun getContacts(searchPattern: String): List<Contact> = contactsLocalGateway.fetchContacts(searchPattern)
}
