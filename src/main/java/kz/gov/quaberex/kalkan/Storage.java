/*
 * Lists the key store kinds, each pairing a store type name with a flag for hardware tokens.
 * Lookups go two ways: get resolves a store type name through a map filled once at class load, and
 * getByOid matches an OID built from the constant's position.
 */
package kz.gov.quaberex.kalkan;

import java.util.HashMap;
import java.util.Map;

import kz.gov.quaberex.kalkan.asn1.knca.KNCAObjectIdentifiers;

public enum Storage {
	/**
	 * The entries with token set to true are the hardware stores. JKS and PKCS12 are file-based.
	 */
	KAZTOKEN("AKKaztokenStore", true),
	KZIDCARD("AKKZIDCardStore", true),
	ETOKEN_72K("AKEToken72KStore", true),
	JACARTA("AKJaCartaStore", true),
	JKS("JKS", false),
	PKCS12("PKCS12", false),
	AKEY("AKAKEYStore", true),
	ETOKEN_5110("AKEToken5110Store", true);

	private final String name;
	private final boolean token;

	Storage(String name, boolean token) {
		this.name = name;
		this.token = token;
	}

	public String getName() {
		return name;
	}

	public boolean isToken() {
		return token;
	}

	/**
	 * The storage's OID under the key store branch, as written into certificate requests.
	 */
	public String getOid() {
		// The last arc is the declaration position plus one, so KAZTOKEN ends in .1 and JKS in .5;
		// reordering or inserting constants changes every later OID.
		return KNCAObjectIdentifiers.keystore_branch.getId() + "." + (ordinal() + 1);
	}

	public static Storage getByOid(String oid) {
		// Linear scan over all constants, rebuilding each OID; an unknown or null oid falls
		// through to null.
		for (Storage storage : values()) {
			if (storage.getOid().equals(oid)) {
				return storage;
			}
		}
		return null;
	}

	private static final Map<String, Storage> values = new HashMap<>();

	static {
		values.put(KAZTOKEN.getName(), KAZTOKEN);
		values.put(KZIDCARD.getName(), KZIDCARD);
		values.put(ETOKEN_72K.getName(), ETOKEN_72K);
		values.put(JACARTA.getName(), JACARTA);
		values.put(PKCS12.getName(), PKCS12);
		values.put(JKS.getName(), JKS);
		values.put(AKEY.getName(), AKEY);
		values.put(ETOKEN_5110.getName(), ETOKEN_5110);
	}

	public static Storage get(String name) {
		return values.get(name);
	}
}
