/*
 * Pairs a SignXMLData payload with a P1818Error; Java serialization of it succeeds only if both
 * field types are serializable too.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import java.io.Serializable

data class SignXMLResponse (
    val data: SignXMLData,
    val error: P1818Error
) : Serializable
