/*
 * Contract to store Mcc codes locally and search them by a query string.
 */
package kz.valrinix.aitupay.mapper.profile.domain.gateway

import kz.valrinix.aitupay.mapper.profile.domain.model.Mcc

interface MccLocalGateway {
    fun setCodes(codes: List<Mcc>)

    suspend fun searchCode(query: String): List<Mcc>
}
