/*
 * Joins nullable first and last names into one trimmed full name.
 */
package kz.valrinix.aitupay.mapper.profile.domain.model

interface FullNameContainer {
    /**
     * A null name becomes empty and trim drops the leftover space, so only a first name "Ann"
     * yields "Ann", and both null yield "".
     */
    val firstName: String?
    val lastName: String?
    val fullName get() = "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()
}
