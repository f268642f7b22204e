package kz.fenvomex.mgov.features.profile.data.model

/**
 * The child's full name in capitals, as the children list shows it.
 */
fun Child.getFullNameUppercase(): String = fullName.uppercase()
