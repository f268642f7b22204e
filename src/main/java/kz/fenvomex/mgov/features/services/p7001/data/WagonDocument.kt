/*
 * Holds a nullable document name with its scan as one Serializable value.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class WagonDocument(
    var name: String?,
    var scan: Scan
) : Serializable
