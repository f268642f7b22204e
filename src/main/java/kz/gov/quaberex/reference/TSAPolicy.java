/*
 * Pairs each time-stamp policy with its dotted OID string from the KNCA identifiers; getId returns
 * it unchanged.
 */
package kz.gov.quaberex.reference;

import kz.gov.quaberex.kalkan.asn1.knca.KNCAObjectIdentifiers;

/**
 * Time-stamp policies, by OID.
 */
public enum TSAPolicy {
	TSA_RSA(KNCAObjectIdentifiers.tsa_rsa_policy.getId()),
	TSA_GOST(KNCAObjectIdentifiers.tsa_gost_policy.getId());

	private final String id;

	TSAPolicy(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
