/*
 * Opens a PKCS12 key store file through a named security provider and returns it loaded with the
 * given password. The public method opens the file and closes the stream in every case, and the
 * private overload creates and loads the store. Load failures surface as
 * DigitalSignatureException, except IOException, which surfaces as
 * DigitalSignaturePasswordException.
 */
package kz.fenvomex.mgov.core.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import kz.fenvomex.mgov.core.exceptions.DigitalSignatureException;
import kz.fenvomex.mgov.core.exceptions.DigitalSignaturePasswordException;

public class KeyStoreLoader {
    private static final String KEY_STORE_TYPE = "PKCS12";
    /**
     * getInstance asks for this provider by name, so it must be registered, or else it throws
     * NoSuchProviderException, which is wrapped as DigitalSignatureException.
     */
    private static final String KEY_STORE_PROVIDER = "IOLA";

    public KeyStore loadKeyStore(File keyStoreFile, char[] password) throws FileNotFoundException,
            DigitalSignatureException, DigitalSignaturePasswordException {
        // A missing or unreadable file throws FileNotFoundException here, before the try, so in
        // that case there is no stream to close.
        FileInputStream keyStoreInputStream = new FileInputStream(keyStoreFile);
        try {
            return loadKeyStore(keyStoreInputStream, password);
        } finally {
            try {
                keyStoreInputStream.close();
            } catch(IOException e) {
                // The key store is already loaded or has failed; a close error changes nothing.
            }
        }
    }

    private KeyStore loadKeyStore(InputStream ketStoreInputStream, char[] password)
            throws DigitalSignatureException, DigitalSignaturePasswordException {
        KeyStore keyStore = null;

        try {
            keyStore = KeyStore.getInstance(KEY_STORE_TYPE, KEY_STORE_PROVIDER);
            keyStore.load(ketStoreInputStream, password);
        } catch(KeyStoreException e) {
            handleException(e);
        } catch(NoSuchProviderException e) {
            handleException(e);
        } catch(NoSuchAlgorithmException e) {
            handleException(e);
        } catch(CertificateException e) {
            handleException(e);
        } catch(IOException e) {
            // KeyStore.load reports a wrong password as IOException, but it also uses IOException
            // for read and format problems, and all of these are reported as a password error.
            handlePasswordException(e);
        }

        return keyStore;
    }

    private void handleException(Throwable e) throws DigitalSignatureException {
        throw new DigitalSignatureException(e);
    }

    private void handlePasswordException(Throwable e) throws DigitalSignaturePasswordException {
        throw new DigitalSignaturePasswordException(e);
    }
}
