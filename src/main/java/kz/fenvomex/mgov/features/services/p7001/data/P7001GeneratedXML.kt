/*
 * Holds an XML string with its timestamp, both nullable and mutable.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class P7001GeneratedXML(
    var xml: String? = null,
    var timestamp: String? = null
)
