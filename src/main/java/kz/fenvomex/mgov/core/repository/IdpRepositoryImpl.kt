/*
 * Fetches an authorization code and the approved scopes for a client from the IdP API, sending the
 * stored SSO value both as a cookie and as a parameter. Each result is a string taken from the
 * JSON body: the code field, or the scope array joined by spaces.
 */
package kz.fenvomex.mgov.core.repository

import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.network.api.IdpApi
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils

class IdpRepositoryImpl @Inject constructor(
    private val idpApi: IdpApi,
    private val gson: Gson,
    private val prefUtils: PrefUtils,
    private val securePrefUtils: SecurePrefUtils,
    private val appResourceUtils: AppResourceUtils
) : IdpRepository {
    override fun getAuthorizationCode(clientId: String, scope: String?): Single<String> {
        val sso = securePrefUtils.getSso()
        // A null or empty SSO means nobody is logged in, so this fails at once with the localized
        // log-in message and sends no request.
        return if (sso.isNullOrEmpty()) {
            Single.error(Throwable(appResourceUtils.getString(R.string.log_in)))
        } else {
            // A null scope falls back to basic and email read, while an empty string is passed on
            // unchanged.
            val scopeValue: String =
                if (scope == null) "user:basic:read user:email:read" else scope
            // The second parameter of getAuthCode keeps its default value
            idpApi.getAuthCode("SSO=$sso", sso = sso, clientId = clientId, scope = scopeValue).map {
                it.body()?.getAsJsonPrimitive("code")?.asString
            }
        }
    }

    override fun getApprovals(clientId: String): Single<String> {
        val sso = securePrefUtils.getSso()
        return idpApi.getApprovals(
            "SSO=$sso",
            sso,
            clientId
        ).map { body ->
            body.body()?.getAsJsonArray("scope")?.map { it.asString }?.joinToString(" ")
        }
    }
}
