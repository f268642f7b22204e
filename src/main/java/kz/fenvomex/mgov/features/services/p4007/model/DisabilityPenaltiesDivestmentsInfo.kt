/*
 * Mutable holder for three title/value pairs (disability, penalties and divestments), each with a
 * state flag defaulting to true, plus an optional error message.
 */
package kz.fenvomex.mgov.features.services.p4007.model

data class DisabilityPenaltiesDivestmentsInfo(
    var disabilityInfoState: Boolean = true,
    var disabilityInfoTitle: String? = null,
    var disabilityInfoValue: String? = null,
    var penaltiesInfoState: Boolean = true,
    var penaltiesInfoTitle: String? = null,
    var penaltiesInfoValue: String? = null,
    var divestmentsInfoState: Boolean = true,
    var divestmentsInfoTitle: String? = null,
    var divestmentsInfoValue: String? = null,
    var error: String? = null
)
