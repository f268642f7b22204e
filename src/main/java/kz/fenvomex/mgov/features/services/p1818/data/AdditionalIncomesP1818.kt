/*
 * Holds an editable list of AdditionalIncomeSingleP1818 entries. Both the property and the list
 * itself can be changed.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import androidx.annotation.Keep

@Keep
data class AdditionalIncomesP1818(
    var additionalIncomeModel: MutableList<AdditionalIncomeSingleP1818>
)
