/*
 * Local profile holder that exposes the Profile through a suspending getter, a flow and a mutable
 * property, plus an observable user-agreement flag.
 */
package kz.valrinix.aitupay.mapper.profile.domain.gateway

import kotlinx.coroutines.flow.Flow

import kz.valrinix.aitupay.mapper.profile.domain.model.Profile

interface ProfileLocalGateway {

    suspend fun awaitProfile(): Profile

    val profileFlow: Flow<Profile>

    var profile: Profile

    val userAgreementStateFlow: Flow<Boolean>

    fun setUserAgreementState(isAccepted: Boolean)
}
