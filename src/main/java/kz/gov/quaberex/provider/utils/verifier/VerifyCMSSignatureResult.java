/*
 * Holds the outcome of a CMS signature check: the signer certificate result, a combined validity
 * flag, and a timestamp token that is only set through setTsToken. The flag is decided once in the
 * constructor. setValid and setVerifyX509CertifcateResult change their fields independently,
 * without recomputing each other.
 */
package kz.gov.quaberex.provider.utils.verifier;

import kz.gov.quaberex.kalkan.tsp.TimeStampToken;

public class VerifyCMSSignatureResult {

    private VerifyX509CertifcateResult verifyX509CertifcateResult;
    private boolean valid = true;
    private TimeStampToken tsToken;

    /**
     * Sole constructor.
     *
     * @param verifyX509CertifcateResult verify certificate result
     * @param tsaValidStatus validity status, combined with the certificate result when it is present
     */
    public VerifyCMSSignatureResult(VerifyX509CertifcateResult verifyX509CertifcateResult, boolean tsaValidStatus) {
        this.verifyX509CertifcateResult = verifyX509CertifcateResult;
        // With a null certificate result the passed status is kept as is. For example, (null,
        // true) is valid, while (an invalid result, true) is not.
        if (this.verifyX509CertifcateResult != null) {
            if (tsaValidStatus && this.verifyX509CertifcateResult.isValid()) {
                tsaValidStatus = true;
            } else {
                tsaValidStatus = false;
            }
        }
        this.valid = tsaValidStatus;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public VerifyX509CertifcateResult getVerifyX509CertifcateResult() {
        return verifyX509CertifcateResult;
    }

    /**
     * Swapping the certificate result leaves valid as it was computed from the old one.
     */
    public void setVerifyX509CertifcateResult(VerifyX509CertifcateResult verifyX509CertifcateResult) {
        this.verifyX509CertifcateResult = verifyX509CertifcateResult;
    }

    public TimeStampToken getTsToken() {
        return tsToken;
    }

    public void setTsToken(TimeStampToken tsToken) {
        this.tsToken = tsToken;
    }
}
