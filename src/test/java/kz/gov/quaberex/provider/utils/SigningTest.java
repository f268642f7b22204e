package kz.gov.quaberex.provider.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kz.gov.quaberex.kalkan.Storage;
import kz.gov.quaberex.kalkan.jce.provider.cms.CMSException;
import kz.gov.quaberex.kalkan.jce.provider.cms.CMSProcessableByteArray;
import kz.gov.quaberex.kalkan.jce.provider.cms.CMSSignedData;
import kz.gov.quaberex.kalkan.jce.provider.cms.CMSSignedDataGenerator;
import kz.gov.quaberex.kalkan.jce.provider.cms.SignerInformation;
import kz.gov.quaberex.provider.utils.model.SigningEntity;

public class SigningTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static final char[] PWD = "secret1".toCharArray();
    private static final byte[] DATA = "document to sign".getBytes();
    private static TestPki pki;
    private static SigningEntity signer;

    @BeforeClass
    public static void setUp() throws Exception {
        pki = new TestPki();
        KeyPair keys = TestPki.keyPair();
        File p12 = pki.store(tmp.getRoot(), "PKCS12", PWD, "key", keys.getPrivate(), pki.signCert("SIGN USER", keys.getPublic()));
        KeyStore ks = KeyStoreUtil.getKeyStore(Storage.PKCS12, p12.getPath(), PWD, pki.provider);
        signer = KeyStoreUtil.getSigningEntity(ks, "key", PWD);
    }

    @Test
    public void signsCmsAttachedAndDetachedAndVerifies() throws Exception {
        X509Certificate cert = signer.getCertificateChain().get(0);
        CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
        gen.addSigner(signer.getKey(), cert, CMSSignedDataGenerator.DIGEST_SHA256);
        gen.addCertificatesAndCRLs(CertStore.getInstance("Collection",
                new CollectionCertStoreParameters(Collections.singletonList(cert)), "KALKAN"));

        CMSSignedData attached = new CMSSignedData(gen.generate(new CMSProcessableByteArray(DATA), true, "KALKAN").getEncoded());
        CMSSignedData detached = new CMSSignedData(new CMSProcessableByteArray(DATA),
                gen.generate(new CMSProcessableByteArray(DATA), false, "KALKAN").getEncoded());
        CMSSignedData tampered = new CMSSignedData(new CMSProcessableByteArray("other".getBytes()), detached.getEncoded());

        assertArrayEquals(DATA, (byte[]) attached.getSignedContent().getContent());
        assertNull(new CMSSignedData(detached.getEncoded()).getSignedContent());
        assertTrue(verify(attached));
        assertTrue(verify(detached));
        assertFalse(verify(tampered));
    }

    @Test
    public void makesAndChecksRawSignature() throws Exception {
        X509Certificate cert = signer.getCertificateChain().get(0);
        Signature s = Signature.getInstance(cert.getSigAlgName(), "KALKAN");
        s.initSign(signer.getKey());
        s.update(DATA);
        byte[] signature = s.sign();

        Signature v = Signature.getInstance(cert.getSigAlgName(), "KALKAN");
        v.initVerify(cert);
        v.update(DATA);
        assertTrue(v.verify(signature));
    }

    private static boolean verify(CMSSignedData signed) throws Exception {
        CertStore certs = signed.getCertificatesAndCRLs("Collection", "KALKAN");
        SignerInformation info = (SignerInformation) signed.getSignerInfos().getSigners().iterator().next();
        X509Certificate cert = (X509Certificate) certs.getCertificates((X509CertSelector) info.getSID()).iterator().next();
        try {
            return info.verify(cert, "KALKAN");
        } catch (CMSException digestMismatch) {
            return false;
        }
    }
}
