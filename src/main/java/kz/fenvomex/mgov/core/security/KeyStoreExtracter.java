/*
 * Reads an alias, a private key and an X.509 certificate from an already loaded key store, and the
 * alias from extractAlias can be passed to the other two methods. Key store failures are rethrown
 * as DigitalSignatureException, and an unrecoverable key is rethrown as
 * DigitalSignaturePasswordException.
 */
package kz.fenvomex.mgov.core.security;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import kz.fenvomex.mgov.core.exceptions.DigitalSignatureException;
import kz.fenvomex.mgov.core.exceptions.DigitalSignaturePasswordException;

public class KeyStoreExtracter {

  /**
   * Returns the last alias of the key store.
   */
  public String extractAlias(KeyStore keyStore) throws DigitalSignatureException {
    String alias = null;

    try {
      Enumeration<String> aliasIterator = keyStore.aliases();
      // At least one alias is required: on an empty store this first nextElement throws
      // NoSuchElementException, which is not caught here. The loop then keeps only the final alias
      // in the store's enumeration order.
      alias = aliasIterator.nextElement();

      while (aliasIterator.hasMoreElements()) {
        alias = aliasIterator.nextElement();
      }

    } catch (KeyStoreException e) {
      handleException(e);
    }

    return alias;
  }

  public PrivateKey extractPrivateKey(KeyStore keyStore, String alias, char[] password)
      throws DigitalSignatureException, DigitalSignaturePasswordException {
    PrivateKey privateKey = null;

    try {
      // getKey returns null for an unknown alias, and that null is returned as is; a key that is
      // not a PrivateKey makes the cast throw ClassCastException.
      privateKey = (PrivateKey) keyStore.getKey(alias, password);
    } catch (UnrecoverableKeyException e ) {
      handlePasswordException(e);
    } catch (KeyStoreException e) {
        handleException(e);
    } catch (NoSuchAlgorithmException e) {
      handleException(e);
    }

    return privateKey;
  }

  public X509Certificate extractCertificate(KeyStore keyStore, String alias) throws DigitalSignatureException {
    X509Certificate cert = null;

    try {
      Certificate certs = keyStore.getCertificate(alias);

      // A missing alias gives null, which casts to null, while a certificate of another type
      // throws ClassCastException.
      cert = (X509Certificate) certs;
    } catch (KeyStoreException e) {
      handleException(e);
    }

    return cert;
  }

  private void handleException(Throwable e) throws DigitalSignatureException {
    throw new DigitalSignatureException(e);
  }

  private void handlePasswordException(Throwable e) throws DigitalSignaturePasswordException {
    throw new DigitalSignaturePasswordException(e);
  }
}
