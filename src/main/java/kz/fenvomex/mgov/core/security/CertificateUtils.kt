/*
 * Reads certificate details into the app's Certificate model, either from a password-protected
 * PKCS12 file or from an X509Certificate the caller already has. Both paths call the same setters
 * and parse the subject and issuer names with addToHashMap. getCertificateData turns each listed
 * failure into null. getCertificateResponse instead returns null plus a CertificateExceptions
 * text, so callers can tell failures apart. The private getCertificateDatas does the file work and
 * lets its exceptions through, while getCertificateDatasFromX509 checks the validity period first
 * and throws.
 */
package kz.fenvomex.mgov.core.security

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.Principal
import java.security.cert.CertificateException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate
import kz.fenvomex.mgov.core.model.Certificate
import timber.log.Timber

object CertificateUtils {

    /**
     * On success this holds a certificate and an empty exceptionMessage. On failure it holds null
     * and one of the CertificateExceptions values.
     */
    data class CertificateResponse(
        val certificate: Certificate?,
        val exceptionMessage: String
    )

    fun getCertificateData(certificateFilePath: String, certificatePassword: String): Certificate? {
        /**
         * Handlers are tried in order. The expired and not-yet-valid exceptions are subclasses of
         * CertificateException, and FileNotFoundException is a subclass of IOException, so each
         * must stay above its parent to be matched. Exception types not listed here reach the
         * caller.
         */
        try {
            return getCertificateDatas(
                certificateFilePath,
                certificatePassword
            )
        } catch (e: CertificateExpiredException) {
            Timber.tag("Sign_request").d(e.toString())
        } catch (e: CertificateNotYetValidException) {
            Timber.tag("Sign_request").d(e.toString())
        } catch (e: KeyStoreException) {
            Timber.tag("Sign_request").d(e.toString())
        } catch (e: NoSuchAlgorithmException) {
            Timber.tag("Sign_request").d(e.toString())
        } catch (e: CertificateException) {
            Timber.tag("Sign_request").d(e.toString())
        } catch (e: FileNotFoundException) {
            Timber.tag("Sign_request").d(e.toString())
        } catch (e: IOException) {
            Timber.tag("Sign_request").d(e.toString())
            e.printStackTrace()
        }
        /**
         * Reached after any caught failure, so the caller gets null without the cause. Use
         * getCertificateResponse when the cause matters.
         */
        return null
    }

    fun getCertificateResponse(
        certificateFilePath: String,
        certificatePassword: String
    ) : CertificateResponse {

        var certificate : Certificate?
        var exceptionMessage = ""

        try {
            certificate = getCertificateDatas(
                certificateFilePath,
                certificatePassword
            )
        } catch (e: CertificateExpiredException) {
            certificate = null
            exceptionMessage = CertificateExceptions.CertificateExpiredException.value
            Timber.tag("Sign_request").d(e.toString())
        } catch (e: CertificateNotYetValidException) {
            certificate = null
            exceptionMessage = CertificateExceptions.CertificateNotYetValidException.value
            Timber.tag("Sign_request").d(e.toString())
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            certificate = null
            exceptionMessage = CertificateExceptions.KeyStoreException.value
            Timber.tag("Sign_request").d(e.toString())
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            certificate = null
            exceptionMessage = CertificateExceptions.NoSuchAlgorithmException.value
            Timber.tag("Sign_request").d(e.toString())
            e.printStackTrace()
        } catch (e: CertificateException) {
            certificate = null
            exceptionMessage = CertificateExceptions.CertificateException.value
            Timber.tag("Sign_request").d(e.toString())
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            certificate = null
            exceptionMessage = CertificateExceptions.FileNotFoundException.value
            Timber.tag("Sign_request").d(e.toString())
            e.printStackTrace()
        } catch (e: IOException) {
            certificate = null
            exceptionMessage = CertificateExceptions.IOException.value
            Timber.tag("Sign_request").d(e.toString())
            e.printStackTrace()
        }

        return CertificateResponse(certificate, exceptionMessage)
    }

    @Throws(
        CertificateExpiredException::class,
        CertificateNotYetValidException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class,
        FileNotFoundException::class,
        IOException::class
    )
    private fun getCertificateDatas(certificateFilePath: String, certificatePassword: String): Certificate {

        Timber.tag("certificate_data_info")
            .d(certificateFilePath)

        val certificate = Certificate()

        val keyStore = KeyStore.getInstance("PKCS12")

        // A missing or unreadable path throws FileNotFoundException here, before use takes
        // ownership of the stream.
        val fis = FileInputStream(certificateFilePath)

        val password = certificatePassword.toCharArray()

        // use closes the stream even when load throws. A wrong password makes KeyStore.load fail
        // with an IOException.
        fis.use { keyStore.load(it, password) }

        val aliases = keyStore.aliases()
        // Calls aliases() again so that this check does not consume the enumeration the loop below
        // walks.
        Timber.tag("certificate_data_info").d(" ${keyStore.aliases().hasMoreElements()}")
        // Every X509 alias runs the same setters on one Certificate object, so later entries are
        // applied after earlier ones. With no aliases, the blank Certificate() is returned without
        // any setter called.
        while (aliases.hasMoreElements()) {

            val alias = aliases.nextElement()
            Timber.tag("certificate_data_info").d("alias: $alias")

            if (keyStore.getCertificate(alias) is X509Certificate) {

                val x = keyStore.getCertificate(alias) as X509Certificate

                Timber.tag("certificate_data_info").d(x.toString())

                certificate.setTemplateAlias(x.extendedKeyUsage)

                certificate.setKeyUsage(x.keyUsage)

                certificate.setSerialNumber(x.serialNumber)

                val principal = x.subjectDN

                certificate.setSubjectData(addToHashMap(principal, hashMapOf()))

                val principalIssuer = x.issuerDN

                certificate.setIssuerData(addToHashMap(principalIssuer, hashMapOf()))

                certificate.setCertificateExpirationDate(x.notAfter)

                certificate.setStartDate(x.notBefore)

                certificate.setPem(x)
            } else {
                Timber.tag("certificate_data_info").d("alias not X509Certificate")
            }
        }

        return certificate
    }

    // Parses "KEY=VALUE" pairs of a distinguished name; SERIALNUMBER is kept only when it holds an IIN.
    private fun addToHashMap(
        principal: Principal,
        hashMap: HashMap<String, String>
    ): HashMap<String, String> {
        // Example: "CN=Test, SERIALNUMBER=IIN1, C=KZ" splits on commas into three parts. Each part
        // is trimmed and split on "=", giving CN→Test, SERIALNUMBER→IIN1 and C→KZ. dropLastWhile
        // removes the trailing empty pieces left by a final comma.
        val dnn = principal.toString().split(",".toRegex()).dropLastWhile { it.isEmpty() }
        var keyValueStrs: List<String>
        for (s in dnn) {
            if (s.contains("=")) {
                keyValueStrs = s.trim { it <= ' ' }.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                // A part such as "OU=" becomes a single element after dropLastWhile, so this guard
                // skips it instead of reading past the end of the list.
                if (keyValueStrs.size > 1) {
                    if (keyValueStrs[0] == "SERIALNUMBER") {
                        if (keyValueStrs[1].startsWith("IIN")) {
                            hashMap[keyValueStrs[0]] = keyValueStrs[1]
                        }
                    } else {
                        // A key that appears twice keeps the value from its last occurrence,
                        // because HashMap assignment replaces the earlier value.
                        hashMap[keyValueStrs[0]] = keyValueStrs[1]
                    }
                }
            }
        }
        return hashMap
    }

    fun getCertificateDatasFromX509(x509Cert: X509Certificate): Certificate {
        val certificate = Certificate()
        // checkValidity compares the certificate against the current time. It throws
        // CertificateExpiredException or CertificateNotYetValidException before any field is set,
        // and neither is caught here.
        x509Cert.checkValidity()
        certificate.setTemplateAlias(x509Cert.extendedKeyUsage)
        certificate.setKeyUsage(x509Cert.keyUsage)
        certificate.setSerialNumber(x509Cert.serialNumber)
        val principal = x509Cert.subjectDN
        certificate.setSubjectData(addToHashMap(principal, hashMapOf()))
        val principalIssuer = x509Cert.issuerDN
        certificate.setIssuerData(addToHashMap(principalIssuer, hashMapOf()))
        certificate.setCertificateExpirationDate(x509Cert.notAfter)
        certificate.setStartDate(x509Cert.notBefore)
        certificate.setPem(x509Cert)
        return certificate
    }

    enum class CertificateExceptions(val value: String) {
        CertificateExpiredException("CertificateExpiredException"),
        CertificateNotYetValidException("CertificateNotYetValidException"),
        KeyStoreException("KeyStoreException"),
        NoSuchAlgorithmException("NoSuchAlgorithmException"),
        /**
         * This text differs from the constant's name. Code that compares exceptionMessage against
         * a string must use "SignCertificateException" for a generic CertificateException.
         */
        CertificateException("SignCertificateException"),
        FileNotFoundException("FileNotFoundException"),
        IOException("IOException")
    }
}
