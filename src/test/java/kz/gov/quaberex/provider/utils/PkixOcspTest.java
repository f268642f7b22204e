/*
 * Tests chain checks in PKIXUtil with CRLs and with OCSP, and direct status checks in
 * OCSPUtil.verify. They run against a TestPki and a local OCSP responder signing with the CA's
 * key. setUp starts the responder before issuing "good" and "revoked", so both certificates carry
 * its address. "revoked" is then marked revoked at the responder. The CRL tests add its serial to
 * each CRL they build. The responder is closed after the class.
 */
package kz.gov.quaberex.provider.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.security.KeyPair;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import kz.gov.quaberex.kalkan.ocsp.RevokedStatus;
import kz.gov.quaberex.provider.exception.ProviderUtilExceptionCode;
import kz.gov.quaberex.reference.KNCAServiceRequestMethod;
import kz.gov.quaberex.reference.KalkanHashAlgorithm;
import stubs.crypto.pki.OcspResponder;

public class PkixOcspTest {

    private static TestPki pki;
    private static OcspResponder ocsp;
    private static X509Certificate good;
    private static X509Certificate revoked;
    private static List<X509Certificate> caCerts;

    @BeforeClass
    public static void setUp() throws Exception {
        pki = new TestPki();
        ocsp = new OcspResponder(pki.caKeys.getPrivate(), pki.caCert);
        // Must be set before issuing: TestPki.issue writes an OCSP access entry only while ocspUrl
        // is non-null.
        pki.ocspUrl = ocsp.start();
        KeyPair keys = TestPki.keyPair();
        good = pki.signCert("GOOD", keys.getPublic());
        // Both certificates share one key pair; they differ by serial number, which the CRL and
        // responder use to tell them apart.
        revoked = pki.signCert("REVOKED", keys.getPublic());
        ocsp.revoke(revoked.getSerialNumber(), new Date());
        caCerts = Collections.singletonList(pki.caCert);
    }

    @AfterClass
    public static void tearDown() {
        ocsp.close();
    }

    @Test
    public void buildsAndChecksChainWithCrl() throws Exception {
        // This CRL's next update is a day ahead, and it lists only the revoked certificate's
        // serial.
        X509CRL crl = pki.crl(new Date(System.currentTimeMillis() + TestPki.DAY), revoked.getSerialNumber());
        PKIXUtil pkix = new PKIXUtil(good, caCerts).withCRL(Collections.singletonList(crl));

        assertNotNull(pkix.validate());
        assertEquals(Arrays.asList(good, pki.caCert), pkix.getCertificateChain());
        // The revoked certificate's chain fails to build against that CRL.
        KeyStoreUtilTest.assertCode(ProviderUtilExceptionCode.CERTPATH_BUILDING_FAILURE,
                () -> new PKIXUtil(revoked, caCerts).withCRL(Collections.singletonList(crl)).validate());
        // The next update lies one second in the past and no serial is listed, yet even the good
        // certificate fails with OUTDATED_CRL.
        X509CRL outdated = pki.crl(new Date(System.currentTimeMillis() - 1000));
        KeyStoreUtilTest.assertCode(ProviderUtilExceptionCode.OUTDATED_CRL,
                () -> new PKIXUtil(good, caCerts).withCRL(Collections.singletonList(outdated)).validate());
    }

    @Test
    public void checksCertificateByOcsp() throws Exception {
        URL responder = new URL(ocsp.getUrl());
        // A good status comes back as null and a revoked one as RevokedStatus; the two calls also
        // use POST and GET.
        assertNull(OCSPUtil.verify(good, pki.caCert, responder, KalkanHashAlgorithm.HASH_SHA1, KNCAServiceRequestMethod.POST, true, pki.provider));
        assertTrue(OCSPUtil.verify(revoked, pki.caCert, responder, KalkanHashAlgorithm.HASH_SHA1, KNCAServiceRequestMethod.GET, false,
                pki.provider) instanceof RevokedStatus);
    }

    @Test
    public void chainCheckAsksOcsp() throws Exception {
        // Without a CRL, withOCSP asks the responder, so the good chain validates and the revoked
        // one fails path building.
        assertNotNull(new PKIXUtil(good, caCerts).withOCSP().validate());
        KeyStoreUtilTest.assertCode(ProviderUtilExceptionCode.CERTPATH_BUILDING_FAILURE,
                () -> new PKIXUtil(revoked, caCerts).withOCSP().validate());
    }
}
