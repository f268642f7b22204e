/*
 * Remote contract to load the Mcc code list and submit one chosen code.
 */
package kz.valrinix.aitupay.mapper.profile.domain.gateway

import kz.valrinix.aitupay.mapper.profile.domain.model.Mcc

interface MccRemoteGateway {
    suspend fun loadCodes(): List<Mcc>
    suspend fun setMccCode(code: Mcc)
}
