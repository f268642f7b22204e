/*
 * Builds the queue position request from values stored in SecurePrefUtils and passes them to the
 * Retrofit API.
 */
package kz.fenvomex.mgov.features.services.p18position.data

import kz.fenvomex.mgov.core.AppSettings
import io.reactivex.Single

import javax.inject.Inject

import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils

class P18RepositoryImpl @Inject constructor(
    private val serviceApi: P18PositionServiceApi,
    private val securePrefUtils: SecurePrefUtils
): P18Repository {
    override fun checkPosition(): Single<P18PositionResponse> {
        // The stored IIN is read twice, once encrypted for the code header and once plain for the
        // iin query; all preferences are read when this method runs.
        return serviceApi.checkPosition(securePrefUtils.getSso(),
                                        SecurityUtils.encryptIin(securePrefUtils.getIin()),
                                        AppSettings.url("https://api.example/e-services/P18.POSITION/rest/app/queue/info"),
                                        securePrefUtils.getIin())
    }
}
