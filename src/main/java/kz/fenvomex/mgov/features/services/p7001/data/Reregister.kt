/*
 * Serializable set of re-registration fields, all nullable.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class Reregister(
    var reregisterCause: String? = null,
    var certNumber: String? = null,
    var reregisterConfirm: String? = null,
    @Transient var title: String? = null,
) : Serializable
