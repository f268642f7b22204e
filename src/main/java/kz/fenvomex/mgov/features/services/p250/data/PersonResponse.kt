package kz.fenvomex.mgov.features.services.p250.data

/**
 * Both fields are non-null, and the name arrives as a Name object.
 */
data class PersonResponse(
    val iin: String,
    val name: Name
)
