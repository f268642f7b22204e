/*
 * Builds a throwaway CA for the provider tests. The constructor self-signs a ten-year root,
 * because generator sees caCert still null and makes the issuer equal the subject. Each end-entity
 * method starts from generator and adds its key-usage extensions. It then passes through issue,
 * which adds the optional OCSP address and key store info before signing with the CA key. A single
 * time-seeded counter supplies certificate serials and CRL numbers for all instances. The OCSP and
 * key store info fields must be set before issuing, since they affect only certificates issued
 * later. store writes key store files whose entries hold the leaf followed by the root.
 */
package kz.gov.quaberex.provider.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import javax.security.auth.x500.X500Principal;

import kz.gov.quaberex.kalkan.asn1.knca.KNCAObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.x509.AuthorityInformationAccess;
import kz.gov.quaberex.kalkan.asn1.x509.BasicConstraints;
import kz.gov.quaberex.kalkan.asn1.x509.CRLNumber;
import kz.gov.quaberex.kalkan.asn1.x509.CRLReason;
import kz.gov.quaberex.kalkan.asn1.x509.ExtendedKeyUsage;
import kz.gov.quaberex.kalkan.asn1.x509.GeneralName;
import kz.gov.quaberex.kalkan.asn1.x509.KeyPurposeId;
import kz.gov.quaberex.kalkan.asn1.x509.KeyStoreInfo;
import kz.gov.quaberex.kalkan.asn1.x509.KeyUsage;
import kz.gov.quaberex.kalkan.asn1.x509.X509Extensions;
import kz.gov.quaberex.kalkan.asn1.x509.X509ObjectIdentifiers;
import kz.gov.quaberex.kalkan.x509.X509V2CRLGenerator;
import kz.gov.quaberex.kalkan.x509.X509V3CertificateGenerator;

/**
 * A test CA made at run time: RSA keys, certificates for authentication, signing and
 * time-stamping, CRLs and PKCS#12 / JKS files.
 */
final class TestPki {

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Shared by all instances and seeded with the clock; incrementAndGet hands out seed+1, seed+2
     * and so on. Serials and CRL numbers are therefore distinct within a run, even across several
     * CAs.
     */
    private static final AtomicLong SERIAL = new AtomicLong(System.currentTimeMillis());

    /**
     * Loaded per instance; the "KALKAN" provider name used below depends on it.
     */
    final Provider provider = ProviderUtil.loadKalkanProvider();
    final KeyPair caKeys = keyPair();
    /**
     * Assigned only at the end of the constructor, and generator relies on it being null there to
     * make the root self-issued.
     */
    final X509Certificate caCert;
    /** the OCSP responder written into issued certificates, or null */
    String ocspUrl;
    /** the key store extension of a certificate request, copied into issued certificates, or null */
    KeyStoreInfo keyStoreInfo;

    TestPki() throws Exception {
        // The root is valid for 10 years, against 1 year for end-entity certificates.
        X509V3CertificateGenerator gen = generator(new X500Principal("CN=Test Root CA, C=KZ"), caKeys.getPublic(), 10);
        // A critical basic-constraints CA flag, which lets chain builders use the root as an
        // issuer.
        gen.addExtension(X509Extensions.BasicConstraints, true, new BasicConstraints(true));
        gen.addExtension(X509Extensions.KeyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign | KeyUsage.digitalSignature));
        caCert = gen.generate(caKeys.getPrivate(), "KALKAN");
    }

    static KeyPair keyPair() throws Exception {
        // 1024-bit RSA keys, generated through the KALKAN provider.
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "KALKAN");
        kpg.initialize(1024);
        return kpg.generateKeyPair();
    }

    /** An authentication certificate: digitalSignature + keyEncipherment, clientAuth. */
    X509Certificate authCert(String cn, PublicKey key) throws Exception {
        X509V3CertificateGenerator gen = generator(new X500Principal("CN=" + cn + ", C=KZ"), key, 1);
        gen.addExtension(X509Extensions.KeyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.keyEncipherment));
        // A non-critical extended key usage for client authentication, added beside the critical
        // key usage.
        gen.addExtension(X509Extensions.ExtendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_clientAuth));
        return issue(gen);
    }

    /** A signing certificate: digitalSignature + nonRepudiation. */
    X509Certificate signCert(String cn, PublicKey key) throws Exception {
        X509V3CertificateGenerator gen = generator(new X500Principal("CN=" + cn + ", C=KZ"), key, 1);
        gen.addExtension(X509Extensions.KeyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation));
        return issue(gen);
    }

    /** A time-stamping certificate (critical extended key usage id-kp-timeStamping). */
    X509Certificate tsaCert(PublicKey key) throws Exception {
        X509V3CertificateGenerator gen = generator(new X500Principal("CN=Test TSA, C=KZ"), key, 1);
        // This certificate sets only the critical time-stamping extended key usage and no key
        // usage.
        gen.addExtension(X509Extensions.ExtendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
        return issue(gen);
    }

    /**
     * The CRL's this-update lies a day in the past and its next-update is the caller's date. Each
     * given serial is listed as revoked a day ago for key compromise, and the CRL number comes
     * from the shared counter.
     */
    X509CRL crl(Date nextUpdate, BigInteger... revoked) throws Exception {
        X509V2CRLGenerator gen = new X509V2CRLGenerator();
        gen.setIssuerDN(caCert.getSubjectX500Principal());
        gen.setThisUpdate(new Date(System.currentTimeMillis() - DAY));
        gen.setNextUpdate(nextUpdate);
        gen.setSignatureAlgorithm("SHA256WithRSAEncryption");
        gen.addExtension(X509Extensions.CRLNumber, false, new CRLNumber(BigInteger.valueOf(SERIAL.incrementAndGet())));
        for (BigInteger serial : revoked) {
            gen.addCRLEntry(serial, new Date(System.currentTimeMillis() - DAY), CRLReason.keyCompromise);
        }
        return gen.generate(caKeys.getPrivate(), "KALKAN");
    }

    /** Writes a key store of type ("PKCS12" or "JKS") holding one key entry per alias. */
    File store(File dir, String type, char[] password, Object... aliasKeyCert) throws Exception {
        KeyStore ks = KeyStore.getInstance(type, "KALKAN");
        ks.load(null, null);
        // Arguments come in triples of alias, key and certificate. A count that is not a multiple
        // of three runs past the array, and a wrong type fails the cast.
        for (int i = 0; i < aliasKeyCert.length; i += 3) {
            ks.setKeyEntry((String) aliasKeyCert[i], (PrivateKey) aliasKeyCert[i + 1], password,
                    new Certificate[] { (X509Certificate) aliasKeyCert[i + 2], caCert });
        }
        // The name depends only on the type, such as store.p12, so a second store of the same type
        // in one folder replaces the first.
        File file = new File(dir, "store." + (type.equals("JKS") ? "jks" : "p12"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            ks.store(out, password);
        }
        return file;
    }

    private X509Certificate issue(X509V3CertificateGenerator gen) throws Exception {
        // The OCSP access entry is added only while ocspUrl is set; the key store info below
        // follows the same rule.
        if (ocspUrl != null) {
            gen.addExtension(X509Extensions.AuthorityInfoAccess, false, new AuthorityInformationAccess(
                    X509ObjectIdentifiers.ocspAccessMethod, new GeneralName(GeneralName.uniformResourceIdentifier, ocspUrl)));
        }
        if (keyStoreInfo != null) {
            gen.addExtension(KNCAObjectIdentifiers.keystore_branch, false, keyStoreInfo);
        }
        return gen.generate(caKeys.getPrivate(), "KALKAN");
    }

    private X509V3CertificateGenerator generator(X500Principal subject, PublicKey key, int years) {
        X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
        gen.setSerialNumber(BigInteger.valueOf(SERIAL.incrementAndGet()));
        // caCert is null only while the constructor builds the root, so that one certificate names
        // itself as issuer.
        gen.setIssuerDN(caCert == null ? subject : caCert.getSubjectX500Principal());
        gen.setSubjectDN(subject);
        gen.setNotBefore(new Date(System.currentTimeMillis() - DAY));
        // years × 365 is an int, and multiplying it by the long DAY gives long milliseconds; 1
        // year is 31,536,000,000 ms, with no leap days.
        gen.setNotAfter(new Date(System.currentTimeMillis() + years * 365 * DAY));
        gen.setPublicKey(key);
        gen.setSignatureAlgorithm("SHA256WithRSAEncryption");
        return gen;
    }
}
