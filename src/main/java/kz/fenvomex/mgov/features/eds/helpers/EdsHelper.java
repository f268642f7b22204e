/*
 * Parses the first PEM object in a string and returns it as an X509Certificate, or null on any
 * failure.
 */
package kz.fenvomex.mgov.features.eds.helpers;

import java.io.StringReader;
import java.security.cert.X509Certificate;

import kz.gov.quaberex.kalkan.openssl.PEMReader;

import timber.log.Timber;

public class EdsHelper {
    public static X509Certificate loadCertificateFromPem(String pem) {
        X509Certificate x509Certificate = null;
        try {
            StringReader sr = new StringReader(pem);
            final PEMReader rd = new PEMReader(sr);
            Object pemObject = rd.readObject();
            // A PEM block holding another object type fails this cast; the catch logs the message
            // and returns null, as it also does for a null or unreadable input.
            x509Certificate = (X509Certificate) pemObject;
        } catch (Exception e) {
            Timber.tag("eds_prod_exception").d(e.getLocalizedMessage());
            x509Certificate = null;
        }
        return x509Certificate;
    }
}
