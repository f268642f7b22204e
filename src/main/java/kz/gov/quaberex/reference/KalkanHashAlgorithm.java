/*
 * Maps each digest algorithm to its dotted OID string. The string is read once from the ASN.1
 * identifier constants when the enum loads, and getId returns it unchanged.
 */
package kz.gov.quaberex.reference;

import kz.gov.quaberex.kalkan.asn1.knca.KNCAObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.nist.NISTObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.oiw.OIWObjectIdentifiers;

/**
 * Digest algorithms, by OID.
 */
public enum KalkanHashAlgorithm {
	HASH_SHA1(OIWObjectIdentifiers.idSHA1.getId()),
	HASH_SHA256(NISTObjectIdentifiers.id_sha256.getId()),
	HASH_GOST34311(KNCAObjectIdentifiers.gost34311_95.getId()),
	HASH_GOST3411_2015_512(KNCAObjectIdentifiers.gost3411_2015_512.getId());

	/**
	 * Set once in the constructor.
	 */
	private final String id;

	KalkanHashAlgorithm(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
