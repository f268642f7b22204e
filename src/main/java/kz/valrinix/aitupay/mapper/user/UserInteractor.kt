/*
 * Passes user lookups straight to the remote gateway, keyed by the identifier string.
 */
package kz.valrinix.aitupay.mapper.user

import kz.valrinix.aitupay.mapper.user.gateway.UserRemoteGateway
import kz.valrinix.aitupay.mapper.user.model.UserId
import kz.valrinix.aitupay.mapper.user.model.UserSearchResult

class UserInteractor(
    private val userRemoteGateway: UserRemoteGateway
) {

    /**
     * Any UserId is sent by its string alone; its validation is not checked here.
     */
    suspend fun getUserById(userId: UserId): UserSearchResult {
        return userRemoteGateway.getUserByValue(userId.userId)
    }
}
