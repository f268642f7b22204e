package kz.gov.quaberex.provider.utils.verifier;

/**
 * The outcome of one check; NOT_VERIFIED means it did not run.
 */
public enum VerifierResultCode {
	SUCCESS,
	FAILURE,
	NOT_VERIFIED
}
