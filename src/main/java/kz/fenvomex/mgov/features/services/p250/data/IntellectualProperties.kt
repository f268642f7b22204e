/*
 * Plain value record of four strings, so the registration date stays unparsed text.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class IntellectualProperties(
    val objectType: String,
    val patentNumber: String,
    val countryCode: String,
    val regDate: String
)
