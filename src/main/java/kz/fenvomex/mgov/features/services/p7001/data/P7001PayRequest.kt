/*
 * Wraps a single nullable string payload, null unless set.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class P7001PayRequest(
    var data: String? = null
)
