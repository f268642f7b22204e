/*
 * Request body carrying one signed XML string, which stays null when not set.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class P7001SignedXMLRequest(
    var xml: String? = null,
)
