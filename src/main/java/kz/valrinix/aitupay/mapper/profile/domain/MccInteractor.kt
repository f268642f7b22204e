/*
 * Coordinates merchant category codes. loadCodes fetches them from the remote gateway and stores
 * them locally, searches read only local data, and saving a code remotely triggers a profile
 * reload.
 */
package kz.valrinix.aitupay.mapper.profile.domain

import kz.valrinix.aitupay.mapper.profile.domain.gateway.MccLocalGateway
import kz.valrinix.aitupay.mapper.profile.domain.gateway.MccRemoteGateway
import kz.valrinix.aitupay.mapper.profile.domain.model.Mcc

class MccInteractor(
    private val localGateway: MccLocalGateway,
    private val remoteGateway: MccRemoteGateway,
    private val profileInteractor: ProfileInteractor
) {
    suspend fun loadCodes() {
        remoteGateway.loadCodes()
            .also(localGateway::setCodes)
    }

    suspend fun search(query: String): List<Mcc> = localGateway.searchCode(query)

    suspend fun getAllCodes(): List<Mcc> = localGateway.searchCode("")

    suspend fun saveMerchantCategoryCode(code: Mcc) {
        remoteGateway.setMccCode(code)
        // Refetches the profile so the locally cached profile reflects the newly saved code.
        profileInteractor.loadProfile()
    }
}
