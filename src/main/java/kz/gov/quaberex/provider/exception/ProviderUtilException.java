/*
 * Pairs a ProviderUtilExceptionCode and a retry count with the usual message and cause. Every
 * constructor delegates to the four-argument one, the only way to set a retry count other than -1.
 */
package kz.gov.quaberex.provider.exception;

/**
 * An error of the provider utilities: a code, and for password errors the tries left (-1 when
 * unknown).
 */
public class ProviderUtilException extends Exception {

	private final ProviderUtilExceptionCode code;
	private final int retryCount;

	public ProviderUtilException(ProviderUtilExceptionCode code) {
		this(code, -1, code.name(), null);
	}

	public ProviderUtilException(ProviderUtilExceptionCode code, String message) {
		this(code, -1, message, null);
	}

	public ProviderUtilException(ProviderUtilExceptionCode code, Throwable cause) {
		// The message is the code name, ": ", then the cause's toString. A null cause therefore
		// gives "PROVIDER_INVOCATION_FAILURE: null".
		this(code, -1, code.name() + ": " + cause, cause);
	}

	public ProviderUtilException(ProviderUtilExceptionCode code, String message, Throwable cause) {
		this(code, -1, message, cause);
	}

	public ProviderUtilException(ProviderUtilExceptionCode code, int retryCount, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
		this.retryCount = retryCount;
	}

	public ProviderUtilExceptionCode getCode() {
		return code;
	}

	public int getRetryCount() {
		return retryCount;
	}
}
