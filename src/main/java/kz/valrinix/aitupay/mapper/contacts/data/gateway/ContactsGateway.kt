/*
 * Reads the device contact book on the IO dispatcher and turns it into Contact objects. Each fetch
 * first collects phone numbers grouped by contact lookup key, and can keep only the numbers equal
 * to a given PhoneNumber. It then queries structured-name data rows for those keys, optionally
 * narrowed by a display-name substring. Each name row whose key has numbers in the map becomes a
 * Contact with its given, family and display names plus photo bytes, in ascending display-name
 * order.
 */
package kz.valrinix.aitupay.mapper.contacts.data.gateway

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.valrinix.aitupay.mapper.contacts.domain.gateway.ContactsLocalGateway
import kz.valrinix.aitupay.mapper.user.model.Contact
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

/**
 * These selection fragments are joined in this order by matchNamesToPhones, and their leading
 * spaces keep the clauses apart.
 */
private const val KEYS_SELECTION = "lookup IN "

private const val NAME_SELECTION = " AND display_name LIKE "

private const val MIME_TYPE_SELECTION = " AND mimetype = '${ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}'"

class ContactsGateway(
        private val contentResolver: ContentResolver
) : ContactsLocalGateway {

    override suspend fun fetchContact(phoneNumber: PhoneNumber): Contact? = withContext(Dispatchers.IO) {
        val phoneNumbers = getPhoneNumbers(phoneNumber = phoneNumber)

        // A blank pattern adds no name clause, so any name row of a contact owning the number
        // qualifies. firstOrNull yields null when none does, and no isValid check is applied here.
        return@withContext matchNamesToPhones(
                searchPattern = "",
                phoneNumbers = phoneNumbers
        ).firstOrNull()
    }

    override suspend fun fetchContacts(searchPattern: String): List<Contact> = withContext(Dispatchers.IO) {
        val phoneNumbers = getPhoneNumbers()

        // Unlike fetchContact, this drops results whose isValid is false.
        return@withContext matchNamesToPhones(
                searchPattern = searchPattern,
                phoneNumbers = phoneNumbers
        ).filter { it.isValid }
    }

    private fun matchNamesToPhones(
            searchPattern: String,
            phoneNumbers: Map<String, List<String>>
    ): List<Contact> {
        val contacts: MutableList<Contact> = mutableListOf()

        // Lookup keys are quoted inline, so keys a and b give ('a','b').
        val keys = phoneNumbers.keys.joinToString(separator = ",", prefix = "(", postfix = ")") { "'$it'" }
        val projection = arrayOf(
                ContactsContract.Data.LOOKUP_KEY,
                ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                ContactsContract.Data.DISPLAY_NAME
        )

        // For a non-blank pattern the result reads lookup IN ('a','b') AND display_name LIKE ?
        // followed by the mimetype clause, which restricts rows to structured-name records.
        val selection = buildString {
            append(KEYS_SELECTION)
            append(keys)
            if (searchPattern.isNotBlank()) {
                append(NAME_SELECTION)
                append("?")
            }
            append(MIME_TYPE_SELECTION)
        }
        // The search pattern is passed as an argument so it can't alter the query
        val selectionArgs = if (searchPattern.isNotBlank()) arrayOf("%$searchPattern%") else null

        val cursor = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                "${ContactsContract.Data.DISPLAY_NAME} ASC"
        )

        // A null cursor leaves the list empty.
        cursor?.use {
            while (it.moveToNext()) {
                val lookupKey = it.getString(it.getColumnIndex(ContactsContract.Data.LOOKUP_KEY))
                val givenName = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)) ?: ""
                val familyName = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)) ?: ""
                val displayName = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME)) ?: ""
                // This is null when the key has no collected numbers, and in that case the row is
                // skipped below.
                val phones = phoneNumbers[lookupKey]?.map { phone -> PhoneNumber(phone) }

                val contactPhoto = getContactPhoto(lookupKey)

                phones?.let { phoneNumber ->
                    contacts.add(
                            Contact(
                                    phoneNumber,
                                    givenName,
                                    familyName,
                                    displayName,
                                    contactPhoto
                            )
                    )
                }
            }
        }

        return contacts
    }

    /**
     * Collects all phone numbers grouped by lookup key if phoneNumber is null,
     * else collects only the numbers matching the provided phoneNumber
     */
    private fun getPhoneNumbers(
            phoneNumber: PhoneNumber? = null
    ): Map<String, List<String>> {
        // Maps each lookup key to that contact's numbers, kept in cursor order.
        val phoneNumbers = hashMapOf<String, MutableList<String>>()

        val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        )

        val cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                null
        )

        // Get unique numbers
        val uniqueNumbers = hashSetOf<String>()

        cursor?.use {
            while (it.moveToNext()) {
                val number = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                val lookupKey = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY))

                // HashSet.add returns false for a repeat, so a raw number string is kept only
                // under the first lookup key that lists it. The set is filled even for numbers
                // that the filter then rejects.
                if (uniqueNumbers.add(element = number)) {
                    // Both sides are compared through PhoneNumber's value, not as raw strings.
                    if (phoneNumber != null && phoneNumber.value != PhoneNumber(number).value) continue

                    if (phoneNumbers[lookupKey] != null) {
                        phoneNumbers[lookupKey]?.add(element = number)
                    } else {
                        phoneNumbers[lookupKey] = mutableListOf(number)
                    }
                }
            }
        }
        return phoneNumbers
    }

    /**
     * Retrieve photo of the contact by its lookup key
     */
    private fun getContactPhoto(lookupKey: String): ByteArray? {
        // Builds a lookup URI from the key. A null stream means the contact has no photo;
        // otherwise the whole stream is read and then closed by use.
        return ContactsContract.Contacts.openContactPhotoInputStream(
                contentResolver,
                Uri.withAppendedPath(
                        ContactsContract.Contacts.CONTENT_LOOKUP_URI,
                        lookupKey
                )
        )?.use {
            it.readBytes()
        }
    }
}
