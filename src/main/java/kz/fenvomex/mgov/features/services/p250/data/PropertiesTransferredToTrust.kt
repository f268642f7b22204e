/*
 * Stores a property's name, number, trusteeIinBin, and begin and end dates, all kept as plain
 * strings.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class PropertiesTransferredToTrust(
    val propertyName: String,
    val propertyNumber: String,
    val trusteeIinBin: String,
    val beginDate: String,
    val endDate: String
)
