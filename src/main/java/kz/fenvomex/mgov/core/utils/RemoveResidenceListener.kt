/*
 * A Serializable callback invoked with a non-null PersonP4042 named residence.
 */
package kz.fenvomex.mgov.core.utils

import java.io.Serializable

import kz.fenvomex.mgov.features.dynamic_services.data.PersonP4042

interface RemoveResidenceListener : Serializable {
    fun onRemoveResidence(residence: PersonP4042)
}
