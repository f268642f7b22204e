/*
 * Keystore for KZIDCard tokens that loads like the other token stores but tightens
 * engineGetCertificate. The certificate read for an alias is parsed with the KALKAN provider and
 * returned only when its public key equals the RSA public key the card holds under that alias's
 * byte id. engineStore releases the token without any PIN change, and deleting entries is refused.
 */
package kz.gov.quaberex.kalkan.pcsc.keystores;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import kz.gov.quaberex.kalkan.exception.KalkanException;
import kz.gov.quaberex.kalkan.pcsc.AKPublicKeyUtil;
import kz.gov.quaberex.kalkan.pcsc.Smartcard;
import kz.gov.quaberex.kalkan.pcsc.TokenDispatcher;
import kz.gov.quaberex.kalkan.util.io.Streams;

/**
 * Reference implementation of PC/SC keystore for KZIDCard
 *
 *
 */
public class AKKZIDCardStore extends AbstractTokenKeyStore {

    @Override
    public Certificate engineGetCertificate(String alias) {
        Certificate cert = null;
        byte[] rawCert = null;
        try {
            // A null raw certificate means the alias has no certificate, and null is returned at
            // once.
            rawCert = token.getCertificate(alias);
            if (rawCert != null) {
                CertificateFactory cf =
                        CertificateFactory.getInstance("X509",
                        "KALKAN");
                cert = cf.generateCertificate(new ByteArrayInputStream(rawCert));
            } else {
                return cert;
            }
            // the certificate must match the RSA key stored under the alias
            PublicKey pk =
                    AKPublicKeyUtil.generatePublic("RSA",
                    token.getPublicKey("RSA", token.getAliases().get(alias)));
            // A mismatch between the certificate and the card key yields null, not an exception.
            if (!pk.equals(cert.getPublicKey())) {
                cert = null;
            }
        } catch (CertificateException ex) {
            // Parse and provider failures are only printed; cert is still null if parsing did not
            // finish.
            System.err.println(ex.getMessage());
        } catch (KalkanException ex) {
            // Here cert is cleared explicitly, because the public-key read can fail after the
            // certificate was already parsed.
            System.err.println(ex);
            cert = null;
        } catch (NoSuchProviderException ex) {
            System.err.println(ex.getMessage());
        }
        return cert;
    }

    @Override
    public void engineDeleteEntry(String alias) throws KeyStoreException {
        // This replaces the base class deletion, so entries on this card cannot be removed through
        // the keystore.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Overrides the base store: the password is ignored, so the PIN never changes, and the token
     * is only disconnected and dropped from the dispatcher.
     */
    @Override
    public void engineStore(
            OutputStream stream, char[] password)
            throws IOException, NoSuchAlgorithmException, CertificateException {
        //close stubs
        TokenDispatcher.INSTANCE.removeToken(token);
    }

    @Override
    public void engineLoad(
            InputStream stream, char[] password)
            throws IOException, NoSuchAlgorithmException, CertificateException {

        if (stream == null) {
            throw new IOException("Terminal name is null");
        }
        // As in the other stores, the stream holds the terminal name, read in full with the
        // default charset.
        String name = new String(Streams.readAll(stream));
        try {
            Smartcard smartcard = new Smartcard(TokenDispatcher.KZIDCARD, name);
            token = TokenDispatcher.INSTANCE.instantiateToken(smartcard, password);
        } catch (KalkanException e) {
            throw new IOException(e);
        }
    }
}
