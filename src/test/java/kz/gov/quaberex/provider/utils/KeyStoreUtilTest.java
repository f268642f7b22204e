/*
 * JUnit tests of KeyStoreUtil and neighbouring helpers against a test CA built at run time by
 * TestPki once for the class. They cover listing entries by certificate type, reading a key with
 * its chain, and the generate-request, install-certificate, change-password cycle. They also cover
 * the error codes that bad input raises. Each test writes its key store files into its own
 * temporary folder. assertCode is the shared helper that PkixOcspTest and TimeStampXadesTest also
 * use to expect a ProviderUtilException with a given code.
 */
package kz.gov.quaberex.provider.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kz.gov.quaberex.kalkan.Storage;
import kz.gov.quaberex.kalkan.asn1.pkcs.PKCSObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.x509.X509Name;
import kz.gov.quaberex.kalkan.jce.PKCS10CertificationRequest;
import kz.gov.quaberex.provider.exception.ProviderUtilException;
import kz.gov.quaberex.provider.exception.ProviderUtilExceptionCode;
import kz.gov.quaberex.provider.utils.data.CsrExtensions;
import kz.gov.quaberex.provider.utils.model.SigningEntity;
import kz.gov.quaberex.reference.KNCACertificateType;
import kz.gov.quaberex.reference.KeyStoreEntry;

public class KeyStoreUtilTest {

    /**
     * Password for every store and key entry these tests write and open.
     */
    private static final char[] PWD = "secret1".toCharArray();
    /**
     * Built once in setUp: its constructor loads the provider and makes the CA's keys and root
     * certificate, which all tests share.
     */
    private static TestPki pki;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void setUp() throws Exception {
        pki = new TestPki();
    }

    @Test
    public void listsPkcs12EntriesByCertificateType() throws Exception {
        KeyPair auth = TestPki.keyPair();
        KeyPair sign = TestPki.keyPair();
        // One PKCS12 file holds two entries, an authentication certificate under "auth" and a
        // signing certificate under "sign", each chained to the CA.
        File p12 = pki.store(tmp.getRoot(), "PKCS12", PWD,
                "auth", auth.getPrivate(), pki.authCert("AUTH USER", auth.getPublic()),
                "sign", sign.getPrivate(), pki.signCert("SIGN USER", sign.getPublic()));

        // A null certificate type applies no filter, so both entries come back; filtering by
        // AUTHENTICATION leaves only "auth".
        Map<String, KeyStoreEntry> all = KeyStoreUtil.getKeyStoreEntries(Storage.PKCS12, p12.getPath(), null, PWD, pki.provider);
        Map<String, KeyStoreEntry> authOnly = KeyStoreUtil.getKeyStoreEntries(Storage.PKCS12, p12.getPath(),
                KNCACertificateType.AUTHENTICATION, PWD, pki.provider);

        assertEquals(2, all.size());
        // TestPki.keyPair makes RSA keys, so the entry reports RSA.
        assertEquals("RSA", all.get("sign").getAlgorithm());
        assertEquals(Collections.singleton("auth"), authOnly.keySet());
    }

    @Test
    public void getsKeyWithChainFromJks() throws Exception {
        KeyPair keys = TestPki.keyPair();
        X509Certificate cert = pki.signCert("SIGN USER", keys.getPublic());
        File jks = pki.store(tmp.getRoot(), "JKS", PWD, "key", keys.getPrivate(), cert);

        // The chain is the stored certificate followed by the given CA certificates, so the
        // expected order is leaf first, then the root.
        SigningEntity entity = KeyStoreUtil.getSigningEntityChained(
                KeyStoreUtil.getKeyStore(Storage.JKS, jks.getPath(), PWD, pki.provider), "key", PWD,
                Collections.singletonList(pki.caCert));

        assertEquals(keys.getPrivate(), entity.getKey());
        assertEquals(Arrays.asList(cert, pki.caCert), entity.getCertificateChain());
    }

    @Test
    public void generatesCsrInstallsCertificateAndChangesPassword() throws Exception {
        String dir = tmp.getRoot().getPath();
        // Generates a key pair into a new PKCS12 store under dir and returns the request as text:
        // SHA-256 with RSA, 1024 bits, and a subject with an IIN serial number.
        String csr = KeyStoreUtil.genKeyPairAndGetCSR(Storage.PKCS12, dir, PWD, PKCSObjectIdentifiers.sha256WithRSAEncryption.getId(),
                1024, new X509Name("CN=IVANOV IVAN, SERIALNUMBER=IIN123456789012"), null, pki.provider);
        PKCS10CertificationRequest request = CSRUtil.getPKCS10CertificationRequest(csr);
        // A second CA whose issued certificates carry the key store info read from the request's
        // extensions.
        TestPki ca = new TestPki();
        ca.keyStoreInfo = new CsrExtensions(request).getKeyStoreInfo();
        X509Certificate issued = ca.authCert("IVANOV IVAN", request.getPublicKey("KALKAN"));

        // The key was generated into a PKCS12 store, so installing the certificate for JKS fails
        // with UNSUITED_STORAGE.
        assertCode(ProviderUtilExceptionCode.UNSUITED_STORAGE,
                () -> KeyStoreUtil.setX509Certificate(Storage.JKS, dir, PWD, issued, pki.provider));
        // Returns the path of the store that received the certificate; the password change then
        // works on that file.
        String path = KeyStoreUtil.setX509Certificate(Storage.PKCS12, dir, PWD, issued, pki.provider);
        KeyStoreUtil.changePassword(Storage.PKCS12, path, PWD, "newPass7".toCharArray(), pki.provider);

        // The authentication certificate issued for a SHA-256 RSA request lands in a file named
        // AUTH_RSA256_…; reading it back needs the new password, and entries are keyed by the
        // certificate's key id.
        assertTrue(new File(path).getName().startsWith("AUTH_RSA256_"));
        Map<String, KeyStoreEntry> entries = KeyStoreUtil.getKeyStoreEntries(Storage.PKCS12, path,
                KNCACertificateType.AUTHENTICATION, "newPass7".toCharArray(), pki.provider);
        assertEquals(issued, entries.get(X509Util.getKeyId(issued)).getCertificate());
    }

    @Test
    public void rejectsWhatTheJobsDoNotAllow() throws Exception {
        KeyPair keys = TestPki.keyPair();
        File p12 = pki.store(tmp.getRoot(), "PKCS12", PWD, "key", keys.getPrivate(), pki.signCert("SIGN USER", keys.getPublic()));
        String dir = tmp.getRoot().getPath();

        assertCode(ProviderUtilExceptionCode.WRONG_KEYSTORE_PASSWORD,
                () -> KeyStoreUtil.getKeyStore(Storage.PKCS12, p12.getPath(), "wrong".toCharArray(), pki.provider));
        // "lettersonly" is rejected as a new password, while "newPass7" in the previous test is
        // accepted.
        assertCode(ProviderUtilExceptionCode.WRONG_PASSWORD_PATTERN,
                () -> KeyStoreUtil.changePassword(Storage.PKCS12, p12.getPath(), PWD, "lettersonly".toCharArray(), pki.provider));
        // An MD5-with-RSA request is refused as an unknown algorithm.
        assertCode(ProviderUtilExceptionCode.UNKNOWN_ALGORITHM, () -> KeyStoreUtil.genKeyPairAndGetCSR(Storage.PKCS12, dir, PWD,
                PKCSObjectIdentifiers.md5WithRSAEncryption.getId(), 1024, new X509Name("CN=X"), null, pki.provider));
        // no key store in the directory holds the key of this certificate
        assertCode(ProviderUtilExceptionCode.KEYSTORE_FILE_NOT_FOUND, () -> KeyStoreUtil.setX509Certificate(Storage.PKCS12, dir, PWD,
                pki.authCert("OTHER", TestPki.keyPair().getPublic()), pki.provider));
        // Slot lists cannot be loaded for file-based PKCS12 storage.
        assertCode(ProviderUtilExceptionCode.UNKNOWN_STORAGE_FOR_THE_CURRENT_OPERATION, () -> KeyStoreUtil.loadSlotList(Storage.PKCS12));
        // The CA root is validated against a list holding only a leaf certificate, so no issuer
        // for the root is found.
        assertCode(ProviderUtilExceptionCode.ISSUER_CERT_NOT_FOUND,
                () -> new PKIXUtil(pki.caCert, Collections.singletonList(pki.signCert("X", keys.getPublic()))).validate());
    }

    /**
     * Lets a lambda throw checked exceptions, which Runnable does not allow.
     */
    interface Call {
        void run() throws Exception;
    }

    /**
     * Passes only when the call throws a ProviderUtilException with exactly this code. If nothing
     * is thrown, fail's AssertionError escapes the catch, and any other exception type propagates
     * and fails the test.
     */
    static void assertCode(ProviderUtilExceptionCode code, Call call) throws Exception {
        try {
            call.run();
            fail("expected " + code);
        } catch (ProviderUtilException e) {
            assertEquals(code, e.getCode());
        }
    }
}
