/*
 * Keystore for the AKEY store type. engineLoad reads the whole stream as a terminal name, obtains
 * a token of that type from TokenDispatcher and keeps it in the inherited token field. engineStore
 * repeats the base class steps, except that changePin gets 0 as its first argument instead of 2.
 */
package kz.gov.quaberex.kalkan.pcsc.keystores;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import kz.gov.quaberex.kalkan.exception.KalkanException;
import kz.gov.quaberex.kalkan.pcsc.Smartcard;
import kz.gov.quaberex.kalkan.pcsc.TokenDispatcher;
import kz.gov.quaberex.kalkan.util.io.Streams;

/**
 * Reference implemenation of PC/SC keystore for AKtoken
 *
 *
 */
public class AKAKEYStore extends AbstractTokenKeyStore {

    @Override
    public void engineStore(
            OutputStream stream, char[] password)
            throws IOException, NoSuchAlgorithmException, CertificateException {
        if (password != null) {
            try {
                // A null password skips the PIN change; a failed change is rethrown as IOException
                // before the token is released.
                token.changePin((byte) (0), new String(password));
            } catch (KalkanException ex) {
                throw new IOException(ex);
            }
        }
        //close stubs
        TokenDispatcher.INSTANCE.removeToken(token);
    }

    @Override
    public void engineLoad(
            InputStream stream, char[] password)
            throws IOException, NoSuchAlgorithmException, CertificateException {
        // The stream carries a terminal name, not keystore data, so a null stream is rejected.
        if (stream == null) {
            throw new IOException("Terminal name is null");
        }
        String terminalName = new String(Streams.readAll(stream));
        try {
            Smartcard smartcard = new Smartcard(TokenDispatcher.AKEY, terminalName);
            token = TokenDispatcher.INSTANCE.instantiateToken(smartcard, password);
        } catch (KalkanException e) {
            throw new IOException(e);
        }
    }
}
