/*
 * Gson wrapper that places the list of contacts under the JSON key contacts.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

class ContactsResponse(
    @SerializedName("contacts")
    val contacts: List<ContactInfo>,
)
