/*
 * One additional-income entry whose fields are var, so it can be edited in place. The title
 * backing field is marked transient, so serializers that honour that modifier leave it out.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import androidx.annotation.Keep

@Keep
data class AdditionalIncomeSingleP1818(
    @Transient
    var title: String?,
    var type: String?,
    var size: Int,
    var startDate: String?,
    var endDate: String?
)
