/*
 * A nested entry of an AdditionalIncomeP1818 option. Unlike its parent type, it implements
 * java.io.Serializable.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AdditionalIncomePayload(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?
) : Serializable
