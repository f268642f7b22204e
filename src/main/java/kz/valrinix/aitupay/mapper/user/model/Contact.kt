/*
 * Holds a contact whose phones are filtered to valid, distinct numbers, from which the main phone,
 * display name, initial and validity are derived.
 */
package kz.valrinix.aitupay.mapper.user.model

class Contact(
    phones: List<PhoneNumber>,
    val firstName: String,
    val lastName: String,
    val contactDisplayName: String,
    val photo: ByteArray?
) {
    val phones = phones
        .filter { it.isValid }
        .distinctBy { it.value }

    val phone: PhoneNumber = this.phones.firstOrNull() ?: PhoneNumber.EMPTY

    val displayName = contactDisplayName.trim().ifEmpty { phone.value }
    val initial = displayName.firstOrNull()?.toString() ?: ""

    val isValid = this.phones.isNotEmpty()
}
