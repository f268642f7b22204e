/*
 * Holds one non-null XML string in an immutable value that, unlike the response types, is not
 * Serializable.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class SignXMLRequest (
    val xml: String
)
