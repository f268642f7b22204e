/*
 * Pairs StatusData with P1818Error, matching the shape of SignXMLResponse but with a different
 * payload type.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import java.io.Serializable

data class StatusResponse (
    val data: StatusData,
    val error: P1818Error
) : Serializable
