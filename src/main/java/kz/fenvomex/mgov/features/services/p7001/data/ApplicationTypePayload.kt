/*
 * Holds one payload option, Serializable so it can go into a Bundle.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class ApplicationTypePayload(
    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?
) : Serializable
