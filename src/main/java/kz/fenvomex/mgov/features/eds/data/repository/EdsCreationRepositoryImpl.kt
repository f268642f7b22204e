/*
 * Implements the repository by forwarding each body to the matching EdsCreationApi call and
 * filling in the other parameters that call needs. Each method passes its endpoint through
 * AppSettings.url, sends a fixed build number and reads lang from the default locale at call time.
 * Content-Type and platform are left to the interface defaults. The returned Single is passed on
 * unchanged, so no request runs until a caller subscribes, and errors reach that caller as they
 * are.
 */
package kz.fenvomex.mgov.features.eds.data.repository

import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.features.eds.data.api.EdsCreationApi
import okhttp3.RequestBody
import okhttp3.ResponseBody

class EdsCreationRepositoryImpl @Inject constructor(
    private val edsCreationApi: EdsCreationApi
) : EdsCreationRepository {
    /**
     * lang takes only the language part of the default locale and uppercases it, so a device set
     * to ru_KZ sends RU. Because the locale is read on every call, a language change shows up in
     * the next request. The build number is written out in each of the seven methods, so changing
     * it means editing all of them.
     */
    override fun sendRequestXml(body: RequestBody): Single<ResponseBody> {
        return edsCreationApi.sendRequestXml(
            body = body,
            endpoint = AppSettings.url("https://m.egov.kz/egovmobile/services/UserAPIService/userapi/api/userapi"),
            build = 1060091,
            lang = Locale.getDefault().language.uppercase(Locale.getDefault())
        )
    }

    override fun revokeCertificate(body: RequestBody): Single<ResponseBody> {
        return edsCreationApi.revokeCertificate(
            body = body,
            endpoint = AppSettings.url("https://m.egov.kz/egovmobile/services/UserAPIService/userapi/api/userapi"),
            build = 1060091,
            lang = Locale.getDefault().language.uppercase(Locale.getDefault())
        )
    }

    override fun checkRequestStatus(body: RequestBody): Single<ResponseBody> {
        return edsCreationApi.checkRequestStatus(
            body = body,
            endpoint = AppSettings.url("https://m.egov.kz/egovmobile/services/UserAPIService/userapi/api/userapi"),
            build = 1060091,
            lang = Locale.getDefault().language.uppercase(Locale.getDefault())
        )
    }

    /**
     * Uses a different endpoint path from the other POST calls. It leaves out the sign argument,
     * so that header is sent as true.
     */
    override fun generateSignedXml(body: RequestBody): Single<ResponseBody> {
        return edsCreationApi.generateSignedXml(
            body = body,
            endpoint = AppSettings.url("https://m.egov.kz/egovmobile/services/UserAPIService/api/userapi/"),
            build = 1060091,
            lang = Locale.getDefault().language.uppercase(Locale.getDefault())
        )
    }

    override fun getAgreementXml(body: RequestBody): Single<ResponseBody> {
        return edsCreationApi.getAgreementXml(
            body = body,
            endpoint = AppSettings.url("https://m.egov.kz/egovmobile/services/UserAPIService/userapi/api/userapi"),
            build = 1060091,
            lang = Locale.getDefault().language.uppercase(Locale.getDefault())
        )
    }

    override fun getUserAllCertificates(body: RequestBody): Single<ResponseBody> {
        return edsCreationApi.getUserAllCertificates(
            body = body,
            endpoint = AppSettings.url("https://m.egov.kz/egovmobile/services/UserAPIService/userapi/api/userapi"),
            build = 1060091,
            lang = Locale.getDefault().language.uppercase(Locale.getDefault())
        )
    }

    /**
     * Passes no body, since the API call is a GET; only endpoint, build and lang are supplied.
     */
    override fun isEdsCreationAvailable(): Single<ResponseBody> {
        return edsCreationApi.isEdsCreationAvailable(
            endpoint = AppSettings.url("https://m.egov.kz/egovmobile/egov/isEdsProductionAvailable"),
            build = 1060091,
            lang = Locale.getDefault().language.uppercase(Locale.getDefault())
        )
    }
}
