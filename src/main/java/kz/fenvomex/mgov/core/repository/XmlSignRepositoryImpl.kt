package kz.fenvomex.mgov.core.repository

import androidx.core.util.Pair
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.inject.Inject
import kz.fenvomex.mgov.core.model.Certificate
import kz.fenvomex.mgov.core.security.CertificateUtils
import kz.fenvomex.mgov.core.security.GlobalUtils
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils

/**
 * Each method checks its string inputs before using the certificate. A null or empty value fails
 * with a plain Throwable, not an Exception, so callers that catch only Exception will not see
 * these failures.
 */
class XmlSignRepositoryImpl @Inject constructor(
    private val globalUtils: GlobalUtils,
    private val appResourceUtils: AppResourceUtils
) : XmlSignRepository {
    override fun signCms(
        cmsToSign: String?,
        certificateFilePath: String?,
        certificatePassword: String?,
        withData: Boolean
    ): String {
        try {
            // isNullOrEmpty lets Kotlin smart-cast each argument to non-null String for the call
            // below. The checks run in the order data, path, password, so when several are missing
            // the message names the first one.
            if (cmsToSign.isNullOrEmpty()) {
                throw Throwable("Cms for sign is null")
            }
            if (certificateFilePath.isNullOrEmpty()) {
                throw Throwable("certificate path is empty")
            }
            if (certificatePassword.isNullOrEmpty()) {
                throw Throwable("password is empty")
            }
            // withData is passed through unchanged, so globalUtils decides whether the data goes
            // inside the signature.
            return globalUtils.signCms(
                cmsToSign,
                certificateFilePath,
                certificatePassword,
                withData
            )
        } catch (t: Throwable) {
            throw t
        }
    }

    override fun signXML(
        xml: String?,
        certificateFilePath: String?,
        certificatePassword: String?
    ): String {
        try {
            if (xml.isNullOrEmpty()) {
                throw Throwable("Xml for sign is null")
            }
            if (certificateFilePath.isNullOrEmpty()) {
                throw Throwable("certificate path is empty")
            }
            if (certificatePassword.isNullOrEmpty()) {
                throw Throwable("password is empty")
            }
            return globalUtils.signXML(xml, certificateFilePath, certificatePassword)
        } catch (t: Throwable) {
            throw t
        }
    }

    override fun getPrivateKeyAndCertificate(
        certificateFilePath: String?,
        certificatePassword: String?
    ): Pair<PrivateKey, X509Certificate>? {
        try {
            if (certificateFilePath.isNullOrEmpty()) {
                throw Throwable("certificate path is empty")
            }
            if (certificatePassword.isNullOrEmpty()) {
                throw Throwable("password is empty")
            }
            return globalUtils.getPrivateKeyAndCertificate(
                certificateFilePath,
                certificatePassword
            )
        } catch (t: Throwable) {
            throw t
        }
    }

    override fun getCertificate(
        certificateFilePath: String?,
        certificatePassword: String?
    ): Certificate {
        try {
            if (certificateFilePath.isNullOrEmpty()) {
                throw Throwable("certificate path is empty")
            }
            if (certificatePassword.isNullOrEmpty()) {
                throw Throwable("password is empty")
            }
            // A null result becomes a Throwable, so this method never returns null to callers.
            return CertificateUtils.getCertificateData(
                certificateFilePath,
                certificatePassword
            ) ?: throw Throwable("certificate is null")
        } catch (t: Throwable) {
            throw t
        }
    }

    override fun getCertificateResponse(
        certificateFilePath: String?,
        certificatePassword: String?
    ): CertificateUtils.CertificateResponse {
        try {
            if (certificateFilePath.isNullOrEmpty()) {
                throw Throwable("certificate path is empty")
            }
            if (certificatePassword.isNullOrEmpty()) {
                throw Throwable("password is empty")
            }
            // Unlike getCertificate, whatever CertificateUtils returns here is passed through
            // without a null check.
            return CertificateUtils.getCertificateResponse(
                certificateFilePath,
                certificatePassword
            )
        } catch (t: Throwable) {
            throw t
        }
    }

    override fun signBytesArray(
        dataForSign: String?,
        certificateFilePath: String?,
        certificatePassword: String?
    ): String {
        try {
            if (dataForSign.isNullOrEmpty()) {
                throw Throwable("Cms for sign is null")
            }
            if (certificateFilePath.isNullOrEmpty()) {
                throw Throwable("certificate path is empty")
            }
            if (certificatePassword.isNullOrEmpty()) {
                throw Throwable("password is empty")
            }
            return globalUtils.signByteArray(
                dataForSign,
                certificateFilePath,
                certificatePassword
            )
        } catch (t: Throwable) {
            throw t
        }
    }
}
