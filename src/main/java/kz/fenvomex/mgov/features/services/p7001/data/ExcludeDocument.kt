/*
 * Unlike ExcludeCurrScanDoc, scanDoc is non-null here and both constructor arguments are required.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class ExcludeDocument(
        var name: String?,
        var scanDoc: Scan
) : Serializable
