package kz.valrinix.aitupay.mapper.contacts.domain.gateway

import kz.valrinix.aitupay.mapper.user.model.Contact
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

interface ContactsLocalGateway {

    /**
     * The return type is non-null, so an unknown number cannot produce null here.
     */
    suspend fun fetchContact(phoneNumber: PhoneNumber): Contact

    suspend fun fetchContacts(searchPattern: String): List<Contact>
}
