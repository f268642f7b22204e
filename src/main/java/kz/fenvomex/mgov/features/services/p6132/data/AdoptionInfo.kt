/*
 * Mutable adoption record; every field defaults to null, so an empty instance can be built and
 * filled later.
 */
package kz.fenvomex.mgov.features.services.p6132.data

data class AdoptionInfo (
    var judgeRegistrationDate: Long? = null,
    var judgeNumber: String? = null,
        var iin: String? = null,
    var judgeNameKz: String? = null,
    var childIin: String? = null
)
