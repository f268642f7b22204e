package kz.gov.quaberex.kalkan;

import java.util.HashMap;
import java.util.Map;

public enum Storage {
	/**
	 * The four entries with token set to true are the hardware stores. JKS and PKCS12 are
	 * file-based.
	 */
	KAZTOKEN("AKKaztokenStore", true),
	KZIDCARD("AKKZIDCardStore", true),
	ETOKEN_72K("AKEToken72KStore", true),
	JACARTA("AKJaCartaStore", true),
	JKS("JKS", false),
	PKCS12("PKCS12", false);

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
	 * Maps the string name back to its constant for get(). Each name appears once.
	 */
	private static final Map<String, Storage> values = new HashMap<>();

	static {
		values.put(KAZTOKEN.getName(), KAZTOKEN);
		values.put(KZIDCARD.getName(), KZIDCARD);
		values.put(ETOKEN_72K.getName(), ETOKEN_72K);
		values.put(JACARTA.getName(), JACARTA);
		values.put(PKCS12.getName(), PKCS12);
		values.put(JKS.getName(), JKS);
	}

	public static Storage get(String name) {
		// Returns null for a name not in the map, including null itself.
		return values.get(name);
	}
}
