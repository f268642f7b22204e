/*
 * One additional-income option. Every field may be null, and payload holds its nested
 * AdditionalIncomePayload entries.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import androidx.annotation.Keep

@Keep
data class AdditionalIncomeP1818(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?,
    val payload: List<AdditionalIncomePayload>?
)
