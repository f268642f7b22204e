/*
 * Wraps a nullable list of ServiceItem entries, so null and empty are distinct cases.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

data class Service (
    val items: List<ServiceItem>?
)
