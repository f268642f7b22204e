/*
 * Decides whether a WebView SSL error may be accepted by matching the failing certificate against
 * certificates bundled as raw resources. validateSSLError loads each named certificate through
 * loadSSLCertificates and keeps the ones that load. It picks the one whose string form equals the
 * error's certificate, then compares the two saved-state bundles key by key. Load and parse
 * failures are reported to Crashlytics and yield null. If no bundled certificate can be read, the
 * result is false.
 */
package kz.fenvomex.mgov.common.utils

import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Arrays

object WebViewUtils {
    private const val CER_NAME_EPAY_GOV_KZ = "epaygovkz"
    private const val CER_NAME_EPAY_NITEC_KZ = "epayniteckz"

    /**
     * Validates [error] by comparing its certificate with the epaygov.kz and epay.nitec.kz certificates
     * read from the raw directory.
     */

    fun validateSSLError(view: WebView, error: SslError?): Boolean {
        // Requires a non-null error; a null one throws NullPointerException here.
        val certificate = error!!.certificate
        val state: Bundle = SslCertificate.saveState(certificate)
        val certList = mutableListOf<SslCertificate>()

        loadSSLCertificates(view, name = CER_NAME_EPAY_GOV_KZ)?.let {
            certList.add(it)
        }

        loadSSLCertificates(view, name = CER_NAME_EPAY_NITEC_KZ)?.let {
            certList.add(it)
        }

        // The toString comparison only picks a candidate; the bundle comparison below decides the
        // result.
        val targetCert = certList.find { TextUtils.equals(certificate.toString(), it.toString()) }

        return if (targetCert != null) {
            val targetState: Bundle = SslCertificate.saveState(targetCert)
            // Every key in the bundled certificate's state must match. A key whose value is
            // missing from the error certificate's state also counts as a match.
            targetState.keySet().all { key ->
                val local = state.get(key)
                val target = targetState.get(key)
                when {
                    // Byte arrays compare by identity with ==, so their contents are compared with
                    // Arrays.equals.
                    local is ByteArray && target is ByteArray -> Arrays.equals(local, target)
                    else -> local == null || local == target
                }
            }
        } else false
    }

    /**
     * Resolves name to a raw resource in the app package, parses it as X.509 and wraps it as an
     * SslCertificate, or returns null.
     */
    fun loadSSLCertificates(view: WebView, name: String): SslCertificate? {
        return try {
            val cf = CertificateFactory.getInstance("X.509")

            val identifier = view.context.resources.getIdentifier(name, "raw", view.context.packageName)
            val inputStream: InputStream = view.context.resources.openRawResource(identifier)
            val bufferedInputStream = BufferedInputStream(inputStream)

            try {
                val certificate = cf.generateCertificate(bufferedInputStream)

                // Only X509Certificate can be wrapped in SslCertificate; any other type is
                // reported and falls through to null.
                if (certificate is X509Certificate) {
                    return SslCertificate(certificate)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(Exception("Wrong Certificate format: $identifier"))
                }
            } catch (e: CertificateException) {
                FirebaseCrashlytics.getInstance().recordException(Exception("Cannot read certificate: $identifier"))
            } finally {
                // Runs on every path, including the early return, so both streams are closed. A
                // close failure is reported, not rethrown.
                try {
                    bufferedInputStream.close()
                    inputStream.close()
                } catch (e: IOException) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("Wrong Certificate format: $identifier"))
                }
            }

            // Reached when the certificate was not X.509 or could not be parsed.
            null
        } catch (e: CertificateException) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Cannot read certificate", e))
            null
        }
    }
}
