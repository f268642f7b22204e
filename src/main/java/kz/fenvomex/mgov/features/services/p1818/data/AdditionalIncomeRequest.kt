/*
 * Request body for getAdditionalIncome. Its single field, type, may be null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import androidx.annotation.Keep

@Keep
data class AdditionalIncomeRequest(
    val type: String?,
)
