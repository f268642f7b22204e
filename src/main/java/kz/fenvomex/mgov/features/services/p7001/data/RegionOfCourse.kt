/*
 * Serializable region record of one code, two names and two region codes, all nullable and
 * defaulting to null.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class RegionOfCourse(
    var knoCode: String? = null,
    var nameKaz: String? = null,
    var nameRus: String? = null,
    var regCodeCon: String? = null,
    var regCodeShep: String? = null,
) : Serializable
