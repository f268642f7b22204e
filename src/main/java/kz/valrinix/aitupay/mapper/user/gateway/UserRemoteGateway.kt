/*
 * Declares suspending remote calls that either search a user by an identifier string or fetch the
 * current user.
 */
package kz.valrinix.aitupay.mapper.user.gateway

import kz.valrinix.aitupay.mapper.user.model.CurrentUser
import kz.valrinix.aitupay.mapper.user.model.UserSearchResult

interface UserRemoteGateway {

    suspend fun getUserByValue(value: String): UserSearchResult

    suspend fun getCurrentUser(): CurrentUser
}
