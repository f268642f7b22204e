/*
 * Contract for keeping the user's fin institutes locally: suspend calls replace, read or add
 * entries, and getUserFinInstitutesFlow exposes the list as a Flow.
 */
package kz.valrinix.aitupay.mapper.fininstitute.domain.gateway

import kotlinx.coroutines.flow.Flow
import kz.valrinix.aitupay.mapper.fininstitute.model.UserFinInstitute

interface FinInstituteLocalGateway {
    suspend fun setUserFinInstitutes(userFinInstitutes: List<UserFinInstitute>)
    fun getUserFinInstitutesFlow(): Flow<List<UserFinInstitute>>
    suspend fun getUserFinInstitutes(): List<UserFinInstitute>
    suspend fun addFinInstitute(userFinInstitute: UserFinInstitute)
}
