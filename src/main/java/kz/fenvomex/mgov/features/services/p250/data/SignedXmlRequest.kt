/*
 * Wraps one XML string as the sole field of a request object.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class SignedXmlRequest(
    val xml: String
)
