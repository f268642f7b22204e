/*
 * Pairs an optional name with an optional Scan, both defaulting to null.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class ExcludeCurrScanDoc(
        var name: String? = null,
        var scanDoc: Scan? = null
)
