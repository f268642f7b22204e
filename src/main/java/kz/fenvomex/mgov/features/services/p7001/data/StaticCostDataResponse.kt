/*
 * Carries cost, coefficient, kbk, knp and wagon count, each nullable with a null default; error
 * has no default, so every construction must supply one.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class StaticCostDataResponse(
    var costInTenge: String? = null,
    var coefficient: Float? = null,
    var kbk: String? = null,
    var knp: String? = null,
    var wagonCount: Int? = null,
    var error: P7001Error
)
