package kz.fenvomex.mgov.core.exceptions;

/**
 * A key store or certificate of a digital signature that cannot be read.
 */
public class DigitalSignatureException extends Exception {

    public DigitalSignatureException(String message) {
        super(message);
    }

    public DigitalSignatureException(Throwable cause) {
        super(cause);
    }
}
