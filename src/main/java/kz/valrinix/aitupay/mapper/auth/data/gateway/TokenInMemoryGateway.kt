/*
 * Keeps the token only in memory, so it is lost when the process ends.
 */
package kz.valrinix.aitupay.mapper.auth.data.gateway

import java.util.concurrent.atomic.AtomicReference

internal class TokenInMemoryGateway: TokenGateway {

    private val tokenRef = AtomicReference<String>()

    /**
     * Reads return an empty string until a token is set.
     */
    override var token: String
        get() = tokenRef.get() ?: ""
        set(value) { tokenRef.set(value) }
}
