/*
 * Mutable marriage registration: a Long date, both spouses, act number, and optional duration and
 * zags.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import kz.fenvomex.mgov.core.model.Title

data class MarriageRecord(
        var regDate: Long,
        var woman: MarriagePerson,
        var man: MarriagePerson,
        var durationOfMarriage: Int?,
        var numberAkt: String,
        var zags: Title?
)
