/*
 * Serializable status holder that defaults to status "Success", code SD-001 and no message.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class ProcessStatus(
    var status: String = "Success",
    var code: String = "SD-001",
    var message: String? = null,
) : Serializable
