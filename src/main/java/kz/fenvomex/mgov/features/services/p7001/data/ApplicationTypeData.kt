/*
 * Wraps the list of parameter entries of an application type result.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class ApplicationTypeData(
    var params: List<ApplicationTypeParams>
)
