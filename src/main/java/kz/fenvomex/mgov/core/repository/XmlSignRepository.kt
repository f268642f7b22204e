package kz.fenvomex.mgov.core.repository

import androidx.core.util.Pair
import java.security.PrivateKey
import java.security.cert.X509Certificate
import kz.fenvomex.mgov.core.model.Certificate
import kz.fenvomex.mgov.core.security.CertificateUtils

/**
 * Signing operations that each open a certificate file with its password.
 */
interface XmlSignRepository {
    /**
     * Each sign method returns its result as a String.
     */
    fun signXML(
        xml: String?,
        certificateFilePath: String?,
        certificatePassword: String?
    ): String

    fun signCms(
        cmsToSign: String?,
        certificateFilePath: String?,
        certificatePassword: String?,
        withData: Boolean
    ): String

    fun signBytesArray(
        dataForSign: String?,
        certificateFilePath: String?,
        certificatePassword: String?
    ): String

    /**
     * Results may be null, so callers must handle a file and password that give no key or
     * certificate.
     */
    fun getPrivateKeyAndCertificate(
        certificateFilePath: String?,
        certificatePassword: String?
    ): Pair<PrivateKey, X509Certificate>?

    fun getCertificateResponse(
        certificateFilePath: String?,
        certificatePassword: String?
    ): CertificateUtils.CertificateResponse?

    fun getCertificate(certificateFilePath: String?, certificatePassword: String?): Certificate?
}
