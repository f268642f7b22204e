/*
 * Result of getAddedFinInstitutes and setDefaultFinInstitute: verified institutes and unverified
 * user entries, kept in separate lists.
 */
package kz.valrinix.aitupay.mapper.fininstitute.domain.model

import kz.valrinix.aitupay.mapper.fininstitute.model.FinInstitute
import kz.valrinix.aitupay.mapper.fininstitute.model.UserFinInstitute

class AddedFinInstitutesResult(
    val verified: List<FinInstitute.Verified>,
    val unverified: List<UserFinInstitute.Unverified>
)
