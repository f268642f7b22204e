/*
 * Contract for getting an authorization code and the approved scopes for a client id.
 */
package kz.fenvomex.mgov.core.repository

import io.reactivex.Single

interface IdpRepository {
    fun getAuthorizationCode(clientId: String, scope: String?): Single<String>
    fun getApprovals(clientId: String): Single<String>
}
