/*
 * Exposes one read-write session token string shared by its callers.
 */
package kz.valrinix.aitupay.mapper.auth.data.gateway

internal interface TokenGateway {
    var token: String
}
