/*
 * Holds one city name with a mutable checked flag that starts as false.
 */
package kz.fenvomex.mgov.features.eds.data.model

data class City(
    val name: String,
    var isChecked: Boolean = false
)
