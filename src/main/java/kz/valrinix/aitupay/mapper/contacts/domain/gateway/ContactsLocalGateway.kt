/*
 * Contract for reading contacts from local storage, either by exact phone number or by a text
 * search pattern, with suspending calls.
 */
package kz.valrinix.aitupay.mapper.contacts.domain.gateway

import kz.valrinix.aitupay.mapper.user.model.Contact
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

interface ContactsLocalGateway {

    /**
     * Null when no contact has the number.
     */
    suspend fun fetchContact(phoneNumber: PhoneNumber): Contact?

    suspend fun fetchContacts(searchPattern: String): List<Contact>
}
