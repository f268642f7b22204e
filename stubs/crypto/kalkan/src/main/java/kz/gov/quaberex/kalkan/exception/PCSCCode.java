// KALKAN provider stand-in: the error codes of its PC/SC token layer.
package kz.gov.quaberex.kalkan.exception;

public enum PCSCCode {
    CARD_EXCEPTION,
    INVALID_PRIVKEY,
    INVALID_PIN_VALUE,
    GENKEYPAIR_FAILURE,
    WRONG_PIN,
    BLOCKED_PIN,
    UNKNOWN_ALGORITHM,
    SIGN_FAILURE,
    INVALID_PUBKEY,
    INAPPROPRIATE_CERT,
    DELETE_FAILURE,
    SETCERT_FAILURE,
    NOT_ETOKEN5110,
    LARGE_GZCERT,
    IOEXCEPTION,
    INVALID_DATA,
    CHANGEPIN_FAILURE
}
