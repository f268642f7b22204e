/*
 * Pairs one certificate check with its outcome code. Neither value can change after construction,
 * and toString prints them as type:code.
 */
package kz.gov.quaberex.provider.utils.verifier;

public class VerifierResult {

    private VerifierResultCode code;
    private VerifierType type;

    public VerifierResult(VerifierType type, VerifierResultCode code) {
        this.type = type;
        this.code = code;
    }

    public VerifierResultCode getCode() {
        return code;
    }

    public VerifierType getType() {
        return type;
    }

    @Override
    public String toString() {
        return type + ":" + code;
    }
}
