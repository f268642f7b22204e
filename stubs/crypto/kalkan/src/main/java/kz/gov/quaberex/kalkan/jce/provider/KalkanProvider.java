// KALKAN provider stand-in: BouncyCastle 1.45's services (relocated) under the name "KALKAN", plus JKS, the GOST 34.311-95 digest and the token key stores.
package kz.gov.quaberex.kalkan.jce.provider;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;

import kz.gov.quaberex.kalkan.asn1.knca.KNCAObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.pkcs.PKCSObjectIdentifiers;
import kz.gov.quaberex.kalkan.crypto.digests.KalkanGOST3411Digest;

/**
 * Not available here (no native library, no national parameters): GOST 34.310-2004 and
 * GOST 34.10/34.11-2015 signatures and key pairs; asking for them gives NoSuchAlgorithmException.
 */
public final class KalkanProvider extends Provider
{
    public static final String PROVIDER_NAME = "KALKAN";

    private static final String TOKEN_STORES = "kz.gov.quaberex.kalkan.pcsc.keystores.";

    public KalkanProvider()
    {
        super(PROVIDER_NAME, 1.45, "KALKAN stand-in on BouncyCastle 1.45");

        for (Map.Entry<Object, Object> e : new BouncyCastleProvider().entrySet())
        {
            if (!((String)e.getKey()).startsWith("Provider."))
            {
                put(e.getKey(), e.getValue());
            }
        }

        put("KeyStore.JKS", JKS.class.getName());
        for (String store : new String[] { "AKKaztokenStore", "AKKZIDCardStore", "AKEToken72KStore",
            "AKJaCartaStore", "AKAKEYStore", "AKEToken5110Store" })
        {
            put("KeyStore." + store, TOKEN_STORES + store);
        }

        put("MessageDigest.GOST34311", GOST34311.class.getName());
        put("Alg.Alias.MessageDigest." + KNCAObjectIdentifiers.gost34311_95.getId(), "GOST34311");

        // key pairs are asked for by the signature algorithm's OID
        put("Alg.Alias.KeyPairGenerator." + PKCSObjectIdentifiers.sha1WithRSAEncryption.getId(), "RSA");
        put("Alg.Alias.KeyPairGenerator." + PKCSObjectIdentifiers.sha256WithRSAEncryption.getId(), "RSA");

        // the relocated BouncyCastle classes name this provider as their default, so it must be
        // registered before they run
        if (Security.getProvider(PROVIDER_NAME) == null)
        {
            Security.addProvider(this);
        }
    }

    public static class GOST34311 extends JDKMessageDigest implements Cloneable
    {
        public GOST34311()
        {
            super(new KalkanGOST3411Digest());
        }

        public Object clone() throws CloneNotSupportedException
        {
            GOST34311 d = (GOST34311)super.clone();
            d.digest = new KalkanGOST3411Digest((KalkanGOST3411Digest)digest);
            return d;
        }
    }

    /**
     * JKS: the platform's own key store, reached through this provider.
     */
    public static class JKS extends KeyStoreSpi
    {
        private final KeyStore ks;

        public JKS() throws KeyStoreException
        {
            for (Provider p : Security.getProviders("KeyStore.JKS"))
            {
                if (!(p instanceof KalkanProvider))
                {
                    ks = KeyStore.getInstance("JKS", p);
                    return;
                }
            }
            throw new KeyStoreException("no JKS key store on this platform");
        }

        public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException
        {
            try { return ks.getKey(alias, password); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }

        public Certificate[] engineGetCertificateChain(String alias)
        {
            try { return ks.getCertificateChain(alias); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }

        public Certificate engineGetCertificate(String alias)
        {
            try { return ks.getCertificate(alias); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }

        public Date engineGetCreationDate(String alias)
        {
            try { return ks.getCreationDate(alias); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }

        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException
        {
            ks.setKeyEntry(alias, key, password, chain);
        }

        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException
        {
            ks.setKeyEntry(alias, key, chain);
        }

        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException
        {
            ks.setCertificateEntry(alias, cert);
        }

        public void engineDeleteEntry(String alias) throws KeyStoreException
        {
            ks.deleteEntry(alias);
        }

        public Enumeration<String> engineAliases()
        {
            try { return ks.aliases(); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }

        public boolean engineContainsAlias(String alias)
        {
            try { return ks.containsAlias(alias); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }

        public int engineSize()
        {
            try { return ks.size(); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }

        public boolean engineIsKeyEntry(String alias)
        {
            try { return ks.isKeyEntry(alias); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }

        public boolean engineIsCertificateEntry(String alias)
        {
            try { return ks.isCertificateEntry(alias); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }

        public String engineGetCertificateAlias(Certificate cert)
        {
            try { return ks.getCertificateAlias(cert); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }

        public void engineStore(OutputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException
        {
            try { ks.store(stream, password); } catch (KeyStoreException e) { throw new IOException(e); }
        }

        public void engineLoad(InputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException
        {
            ks.load(stream, password);
        }
    }
}
