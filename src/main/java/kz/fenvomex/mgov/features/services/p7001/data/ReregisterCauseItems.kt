/*
 * Wraps a nullable, mutable list of ReregisterCause entries, null by default.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.util.ArrayList

data class ReregisterCauseItems(
    var dicList : ArrayList<ReregisterCause>? =null
)
