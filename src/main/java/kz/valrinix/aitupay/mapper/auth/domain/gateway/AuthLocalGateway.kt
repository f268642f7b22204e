/*
 * Supplies the locally held unique user identifier through one suspending lookup.
 */
package kz.valrinix.aitupay.mapper.auth.domain.gateway

interface AuthLocalGateway {
    suspend fun getUserUniqueId(): String
}
