/*
 * Keystore for the JACARTA store type that differs from AbstractTokenKeyStore only in engineLoad.
 * That method reads the whole stream as the terminal name and puts a token from TokenDispatcher
 * into the inherited token field.
 */
package kz.gov.quaberex.kalkan.pcsc.keystores;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import kz.gov.quaberex.kalkan.exception.KalkanException;
import kz.gov.quaberex.kalkan.pcsc.Smartcard;
import kz.gov.quaberex.kalkan.pcsc.TokenDispatcher;
import kz.gov.quaberex.kalkan.util.io.Streams;

/**
 * Reference implementation of keystore for JaCarta
 *
 *
 */
public class AKJaCartaStore extends AbstractTokenKeyStore {

    @Override
    public void engineLoad(
            InputStream stream, char[] password)
            throws IOException, NoSuchAlgorithmException, CertificateException {
        if (stream == null) {
            throw new IOException("Stream is null");
        }
        // The bytes are decoded with the platform default charset; the password goes on to
        // instantiateToken unchanged, so a null password fails there when it is made into a
        // String.
        String name = new String(Streams.readAll(stream));
        try {
            Smartcard smartcard = new Smartcard(TokenDispatcher.JACARTA, name);
            token = TokenDispatcher.INSTANCE.instantiateToken(smartcard, password);
        } catch (KalkanException e) {
            throw new IOException(e);
        }
    }
}
