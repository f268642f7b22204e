/*
 * Turns one X.509 certificate from a raw resource into trust managers. getKeyStore puts the
 * certificate into a new in-memory PKCS12 store under the alias "ca". getTrustManagers then
 * initialises the platform's default TrustManagerFactory with that store, which makes the
 * certificate its trust anchor.
 */
package kz.fenvomex.mgov.core.security

import android.content.Context
import java.io.BufferedInputStream
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

object AppKeyStore {
    @Throws(
        KeyStoreException::class,
        IOException::class,
        CertificateException::class,
        NoSuchAlgorithmException::class
    )
    fun getKeyStore(context: Context, cert: Int): KeyStore {
        val cf = CertificateFactory.getInstance("X.509")
        val cis = BufferedInputStream(context.resources.openRawResource(cert))
        val keyStore = KeyStore.getInstance("PKCS12")
        val ca = cf.generateCertificate(cis)
        cis.close()
        // An uninitialised KeyStore rejects setCertificateEntry with a KeyStoreException. Loading
        // with a null stream and a null password first creates an empty store.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", ca);
        return keyStore
    }

    fun getTrustManagers(context: Context, cert: Int): Array<TrustManager> {
        var trustManagers: Array<TrustManager> = arrayOf()
        try {
            val tmFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmFactory.init(getKeyStore(context, cert))
            trustManagers = tmFactory.trustManagers

            // The catch below also catches this throw. So an empty factory result and every other
            // failure both end in an empty array, which callers must check for.
            if (trustManagers.isEmpty()) {
                throw NoSuchAlgorithmException("no trust manager found");
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return trustManagers
    }
}
