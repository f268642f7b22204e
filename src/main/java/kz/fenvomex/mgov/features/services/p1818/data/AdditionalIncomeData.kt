/*
 * Wraps the list of additional-income options that an AdditionalIncomeResponse carries. @Keep
 * stops code shrinking from removing or renaming it.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import androidx.annotation.Keep

@Keep
data class AdditionalIncomeData(
    val params: List<AdditionalIncomeP1818>
)
