// KALKAN provider stand-in: the token layer's exception, an error code plus named details ("SW", "RetryCount").
package kz.gov.quaberex.kalkan.exception;

import java.util.HashMap;
import java.util.Map;

public class KalkanException extends Exception {

    private final PCSCCode errorCode;
    private final Map<String, Object> details = new HashMap<String, Object>();

    public KalkanException(PCSCCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }

    public KalkanException(String message, PCSCCode errorCode) {
        super(errorCode.name() + ": " + message);
        this.errorCode = errorCode;
    }

    public KalkanException(Throwable cause, PCSCCode errorCode) {
        super(errorCode.name() + ": " + cause, cause);
        this.errorCode = errorCode;
    }

    public KalkanException set(String key, Object value) {
        details.put(key, value);
        return this;
    }

    public Object get(String key) {
        return details.get(key);
    }

    public PCSCCode getErrorCode() {
        return errorCode;
    }
}
