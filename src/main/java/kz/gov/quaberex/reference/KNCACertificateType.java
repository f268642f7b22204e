package kz.gov.quaberex.reference;

/**
 * The roles a KNCA certificate can serve.
 */
public enum KNCACertificateType {
	AUTHENTICATION,
	SIGNATURE
}
