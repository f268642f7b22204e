/*
 * Reply to getAdditionalIncome. data is declared non-null, while error is nullable.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import androidx.annotation.Keep

@Keep
data class AdditionalIncomeResponse(
    val data: AdditionalIncomeData,
    val error: P1818Error?
)
