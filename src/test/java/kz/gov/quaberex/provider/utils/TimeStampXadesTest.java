/*
 * Tests TSPUtil and XADESUtil against a local time-stamp authority that signs with a certificate
 * from a TestPki. setUp starts the authority and publishes its URL through the TSA_URL_PROP system
 * property, where the time-stamp calls look for it. tearDown closes the authority and clears the
 * property. One test fetches and checks a token directly. The other signs and verifies XAdES
 * documents, whose signatures carry a token from the same authority.
 */
package kz.gov.quaberex.provider.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kz.gov.quaberex.kalkan.Storage;
import kz.gov.quaberex.kalkan.tsp.TimeStampToken;
import kz.gov.quaberex.provider.exception.ProviderUtilExceptionCode;
import kz.gov.quaberex.provider.utils.model.TSAProfile;
import kz.gov.quaberex.reference.TSAPolicy;
import stubs.crypto.pki.TimeStampAuthority;

public class TimeStampXadesTest {

    /**
     * A class rule, since the folder must outlive single tests for the static setup.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static final byte[] DATA = "data to time-stamp".getBytes();
    private static TestPki pki;
    private static TimeStampAuthority tsa;
    private static X509Certificate tsaCert;

    @BeforeClass
    public static void setUp() throws Exception {
        pki = new TestPki();
        KeyPair tsaKeys = TestPki.keyPair();
        tsaCert = pki.tsaCert(tsaKeys.getPublic());
        // The authority stamps with the TSA_RSA policy id, which getsAndChecksTimeStamp expects in
        // the token.
        tsa = new TimeStampAuthority(tsaKeys.getPrivate(), tsaCert, TSAPolicy.TSA_RSA.getId());
        // start returns the authority's URL; the property must be set before any test asks for a
        // stamp.
        System.setProperty(TSPUtil.TSA_URL_PROP, tsa.start());
    }

    @AfterClass
    public static void tearDown() {
        tsa.close();
        System.clearProperty(TSPUtil.TSA_URL_PROP);
    }

    @Test
    public void getsAndChecksTimeStamp() throws Exception {
        TimeStampToken token = TSPUtil.getTimeStampResponse(DATA, new TSAProfile(), pki.provider).getTimeStampToken();

        assertEquals(tsaCert, TSPUtil.getTSPCertificate(token, pki.provider));
        assertEquals(TSAPolicy.TSA_RSA.getId(), token.getTimeStampInfo().getPolicy());
        // Validating the token against different data fails with DIFF_HASH.
        KeyStoreUtilTest.assertCode(ProviderUtilExceptionCode.DIFF_HASH,
                () -> TSPUtil.validateTimeStampToken(token, "other data".getBytes(), pki.provider));
    }

    @Test
    public void signsAndVerifiesXadesWithTimeStamp() throws Exception {
        char[] pwd = "secret1".toCharArray();
        KeyPair keys = TestPki.keyPair();
        File p12 = pki.store(tmp.getRoot(), "PKCS12", pwd, "key", keys.getPrivate(), pki.signCert("SIGN USER", keys.getPublic()));
        KeyStore ks = KeyStoreUtil.getKeyStore(Storage.PKCS12, p12.getPath(), pwd, pki.provider);
        // XML security is loaded for the provider before any XAdES signing or verifying.
        ProviderUtil.loadXMLSecurity(pki.provider);
        XADESUtil xades = new XADESUtil();

        String signed = xades.createXAdES("<doc><item>42</item></doc>", ks, "key", pwd, pki.provider);

        assertTrue(xades.verifyXAdES(signed, pki.provider));
        // After verifyXAdES, the same instance yields the signer's certificate and the signature's
        // time-stamp token, which must come from the test authority.
        assertEquals(ks.getCertificate("key"), xades.getSignerCert());
        assertEquals(tsaCert, TSPUtil.getTSPCertificate(xades.getTimeStampToken(), pki.provider));
        // A fresh verifier rejects the signature once the signed element's value changes from 42
        // to 43.
        assertFalse(new XADESUtil().verifyXAdES(signed.replace("<item>42</item>", "<item>43</item>"), pki.provider));

        // A document that starts with an XML comment is signed and still verifies.
        String commented = xades.createXAdES("<!-- note --><doc><item>42</item></doc>", ks, "key", pwd, pki.provider);
        assertTrue(new XADESUtil().verifyXAdES(commented, pki.provider));
    }
}
