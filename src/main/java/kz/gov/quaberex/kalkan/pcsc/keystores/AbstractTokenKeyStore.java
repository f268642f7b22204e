/*
 * Implements KeyStoreSpi operations on top of a card token. A subclass's engineLoad fills the
 * protected token field through TokenDispatcher, and every other method reads or writes through
 * that field, so load has to run first. Entries are the keys of token.getAliases(), a map from
 * alias name to a byte id that the token uses when reading public keys. Read methods print a
 * KalkanException to standard error and fall back to null, false, zero or an empty enumeration,
 * while write methods wrap failures in KeyStoreException. engineStore ends the session by
 * optionally changing the PIN and then disconnecting and unregistering the token.
 */
package kz.gov.quaberex.kalkan.pcsc.keystores;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.Set;

import kz.gov.quaberex.kalkan.exception.KalkanException;
import kz.gov.quaberex.kalkan.exception.PCSCCode;
import kz.gov.quaberex.kalkan.pcsc.AKPublicKeyUtil;
import kz.gov.quaberex.kalkan.pcsc.TokenDispatcher;
import kz.gov.quaberex.kalkan.pcsc.tokens.AKToken;

/**
 * General implementation of token keystore
 * 
 *
 */
abstract class AbstractTokenKeyStore extends KeyStoreSpi {

    /**
     * Set by engineLoad in the subclasses and null until then, so any other call made before
     * loading throws NullPointerException.
     */
    protected AKToken token;

    @Override
    public Key engineGetKey(String alias, char[] password)
            throws NoSuchAlgorithmException, UnrecoverableKeyException {
        try {
            // A null password becomes a null PIN; the PIN is set on the token right before each
            // key read, so every call uses its own password.
            String pass = ((password == null) ? null : String.valueOf(password));
            this.token.setPin(pass);
            return token.getKey(alias);
        } catch (KalkanException ex) {
            // Only the text of the KalkanException is kept; the exception itself is not attached
            // as the cause.
            throw new UnrecoverableKeyException(ex.toString());
        }
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        Certificate cert = null;
        byte[] rawCert = null;
        try {
            // Returns null when the token has no certificate for the alias or when any step fails;
            // unlike the KZIDCard store, no key match is checked.
            rawCert = token.getCertificate(alias);
            if (rawCert != null) {
                CertificateFactory cf =
                        CertificateFactory.getInstance("X509",
                        "KALKAN");
                cert = cf.generateCertificate(new ByteArrayInputStream(rawCert));
            }
        } catch (CertificateException ex) {
            System.err.println(ex);
        } catch (KalkanException ex) {
            System.err.println(ex);
        } catch (NoSuchProviderException ex) {
            System.err.println(ex);
        }
        return cert;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password,
            Certificate[] chain) throws KeyStoreException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain)
            throws KeyStoreException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert)
            throws KeyStoreException {
        try {
            // Maps the certificate's key algorithm name to the name the token expects:
            // ECGOST3410-2015 becomes GOST512, ECGOST34310 becomes GOST, RSA stays RSA, and
            // anything else is rejected with UNKNOWN_ALGORITHM.
            String algorithmName = "RSA";
            String certAlgorithmOID = cert.getPublicKey().getAlgorithm();
            if ("ECGOST3410-2015".equals(certAlgorithmOID)) {
                algorithmName = "GOST512";
            } else if ("ECGOST34310".equals(certAlgorithmOID)) {
                algorithmName = "GOST";
            } else if (!"RSA".equals(certAlgorithmOID)) {
                throw new KalkanException(PCSCCode.UNKNOWN_ALGORITHM);
            }
            // The alias argument is not used; the certificate goes to whichever token entry holds
            // the matching public key.
            Map<String, Byte> aliases = token.getAliases();
            String correctAlias = null;
            boolean isFound = false;
            // find the key entry whose public key matches the certificate
            for (Map.Entry<String, Byte> en : aliases.entrySet()) {
                byte[] bs = null;
                try {
                    bs = this.token.getPublicKey(algorithmName, en.getValue());
                } catch (Exception e) {
                    /* entries without a readable public key are skipped */
                }
                if (bs != null) {
                    PublicKey pk = AKPublicKeyUtil.generatePublic(
                            algorithmName, bs);
                    // The first match wins: with aliases a→1 and b→2, if the key read from id 2
                    // equals the certificate's key, the certificate is stored under b. The search
                    // order is the iteration order of the map that getAliases returns.
                    if (pk != null && pk.equals(cert.getPublicKey())) {
                        correctAlias = en.getKey();
                        isFound = true;
                        break;
                    }
                }
            }
            if (!isFound) {
                // No matching key gives INAPPROPRIATE_CERT, which reaches the caller as a
                // KeyStoreException.
                throw new KalkanException(PCSCCode.INAPPROPRIATE_CERT);
            }
            // getEncoded supplies the certificate's DER bytes, which are written to the card under
            // the matched alias.
            this.token.setCertificate(correctAlias, cert.getEncoded());
        } catch (CertificateEncodingException ex) {
            throw new KeyStoreException(ex);
        } catch (KalkanException ex) {
            throw new KeyStoreException(ex);
        }
    }

    @Override
    public void engineDeleteEntry(String alias) throws KeyStoreException {
        try {
            // Deletion is handed to the token, and its failures are wrapped in KeyStoreException.
            this.token.deleteEntry(alias);
        } catch (KalkanException ex) {
            throw new KeyStoreException(ex);
        }
    }

    @Override
    public Enumeration<String> engineAliases() {
        // If the aliases cannot be read, this returns an empty enumeration, as engineSize reports 0.
        Enumeration<String> aliases = Collections.emptyEnumeration();
        try {
            // The enumeration walks the key set of the map returned by getAliases.
            Set<String> ka = token.getAliases().keySet();
            aliases = Collections.enumeration(ka);

        } catch (KalkanException ex) {
            System.err.println(ex);
        }
        return aliases;
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        boolean success = false;
        try {
            // Reports false when the aliases cannot be read, so a card error looks the same as an
            // absent alias.
            success = token.getAliases().keySet().contains(alias);
        } catch (KalkanException ex) {
            System.err.println(ex);
        }
        return success;
    }

    @Override
    public int engineSize() {
        int size = 0;
        try {
            size = token.getAliases().size();
        } catch (KalkanException ex) {
            System.err.println(ex);
        }
        return size;
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void engineStore(
            OutputStream stream, char[] password)
            throws IOException, NoSuchAlgorithmException, CertificateException {
        // A null password leaves the PIN alone; otherwise changePin receives 2 and the new
        // password.
        if (password != null) {
            try {
                token.changePin((byte) (2), new String(password));
            } catch (KalkanException ex) {
                // If the PIN change fails, the IOException is thrown before removeToken runs, so
                // the token stays connected and registered.
                throw new IOException(ex);
            }
        }
        //close stubs
        TokenDispatcher.INSTANCE.removeToken(token);
    }
}
