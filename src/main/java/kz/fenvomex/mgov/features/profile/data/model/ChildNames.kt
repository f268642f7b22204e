package kz.fenvomex.mgov.features.profile.data.model

/**
 * Surname, name and patronymic of the child, skipping the missing ones.
 */
val Child.fullName: String
    get() = listOfNotNull(surname, name, patronymic).filter { it.isNotBlank() }.joinToString(" ")

fun Child.getFullNameUppercase(): String = fullName.uppercase()
