/*
 * Builds PKCS#12 key store files from a digital ID certificate's PEM strings: one for the
 * authentication certificate and one for the signing certificate. createP12Pem calls
 * createP12FromPem once for each certificate, passing key type 0 for authentication and 1 for
 * signing. Each call reads the PEM into a one-certificate chain and loads the matching private key
 * from tmpPath by alias and type. It then stores both under the alias with the password and writes
 * the file into rootPath.
 */
package kz.fenvomex.mgov.features.digital_id.utils

import java.io.FileOutputStream
import java.io.IOException
import java.io.StringReader
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kz.gov.quaberex.kalkan.openssl.PEMReader
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.digital_id.data.models.certificate.DigitalIdCertificate
import kz.fenvomex.mgov.features.eds.helpers.P12Helper
import timber.log.Timber

private const val TAG = "p_12_digital_id"

class P12DigitalHelper: P12Helper() {

    fun createP12Pem(
        rootPath: String,
        tmpPath: String,
        alias: String,
        certificate: DigitalIdCertificate,
        password: String
    ): HashMap<String, String> {
        val pathList = HashMap<String, String>()
        logger(TAG, "auth_cert:\n${certificate.getAuthCert()}")
        logger(TAG, "sign_cert:\n${certificate.getSignCert()}")
        // A missing PEM becomes an empty string, and a failed build is stored as "" rather than
        // null, so callers must treat an empty path as no file.
        pathList["auth_path"] = createP12FromPem(rootPath, tmpPath, alias, certificate.getAuthCert().orEmpty(), password, 0) ?: ""
        pathList["rsa_path"] =  createP12FromPem(rootPath, tmpPath, alias, certificate.getSignCert().orEmpty(), password, 1) ?: ""
        logger(TAG, "certs paths: $pathList")
        return pathList
    }

    private fun createP12FromPem(
        rootPath: String,
        tmpPath: String,
        alias: String,
        pem: String,
        password: String,
        rsaType: Int
    ): String? {
        var filename = ""
        try {
            val chain = getCertificateChainFromPem(pem) ?: run {
                println("Faild create Certificate[] chain")
                Timber.tag(TAG).d("Faild create Certificate[] chain")
                return null
            }

            val privKey = P12Helper.loadPrivKey(tmpPath, alias, rsaType) ?: run {
                println("Faild create PrivateKey privKey")
                Timber.tag(TAG).d("Faild create PrivateKey privKey")
                return null
            }

            val ks = KeyStore.getInstance("PKCS12", provider)
            // Loading with null initializes an empty key store, which must happen before
            // setKeyEntry can be called.
            ks.load(null, null)

            // The same password protects the key entry here and the whole file when it is stored
            // below.
            ks.setKeyEntry(alias, privKey, password.toCharArray(), chain)

            // The name is rsa_ plus a timestamp to the second; a second file of the same type
            // written within the same second overwrites the first.
            filename = "rsa_${SimpleDateFormat("dd-MM-yyyy_HH_mm_ss").format(Date())}.p12"

            if (rsaType == 0) {
                filename = "auth_${SimpleDateFormat("dd-MM-yyyy_HH_mm_ss").format(Date())}.p12"
            }

            // use closes the stream even when store throws.
            FileOutputStream("$rootPath/$filename").use { fos ->
                ks.store(fos, password.toCharArray())
            }

            return "$rootPath/$filename"

        } catch (e: Exception) {
            // Any failure, including a failed cast in the PEM reader, is only logged here.
            Timber.tag(TAG).d(e.message)
        }
        // Reached only after a caught exception; no usable file path is returned.
        return null
    }

    //Метод получения Certificate[] из openssl pem
    @Throws(CertificateException::class, IOException::class)
    private fun getCertificateChainFromPem(pem: String): Array<Certificate> {
        Timber.tag(TAG).d("input pem: $pem")
        // Only the first PEM object is read and cast to X509Certificate, so the chain has exactly
        // one element, and any other object type makes the cast throw.
        val certPemReader = PEMReader(StringReader(pem))
        val arr: Array<Certificate>?

        arr = arrayOf(certPemReader.readObject() as X509Certificate)
        Timber.tag(TAG).d("chain array data: $arr")

        return arr
    }

}
