/*
 * IOException subtype that carries only a message and a cause, so any handler of IOException also
 * catches it.
 */
package kz.fenvomex.mgov.core.exceptions;

import java.io.IOException;

public class DigitalSignaturePasswordException extends IOException {

    private static final long serialVersionUID = 6665014159920555314L;

    public DigitalSignaturePasswordException(String message, Throwable cause) {
        super(message, cause);
    }

    public DigitalSignaturePasswordException(Throwable cause) {
        super(cause);
    }
}
