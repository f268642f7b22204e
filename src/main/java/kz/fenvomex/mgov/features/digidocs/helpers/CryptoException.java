package kz.fenvomex.mgov.features.digidocs.helpers;

/**
 * Thrown by CryptoUtils when the offline document cache cannot be encrypted or decrypted; the
 * cause is the underlying security or I/O error.
 */
public class CryptoException extends Exception {

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
