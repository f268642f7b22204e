/*
 * Declares suspending lookups of local contacts: one contact by phone number, or a list matching a
 * text pattern.
 */
package kz.valrinix.aitupay.mapper.user.gateway

import kz.valrinix.aitupay.mapper.user.model.Contact
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

interface ContactLocalGateway {

    suspend fun fetchContact(phoneNumber: PhoneNumber): Contact

    suspend fun fetchContacts(searchPattern: String): List<Contact>
}
