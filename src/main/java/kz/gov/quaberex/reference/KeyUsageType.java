/*
 * Names the nine key-usage bits, each constant carrying its bit index from 0 to 8, and maps an
 * index back to its constant through get.
 */
package kz.gov.quaberex.reference;

import java.util.HashMap;
import java.util.Map;

/**
 * В данном классе хранятся типы использования ключа
 *
 */
public enum KeyUsageType {
	DIGITAL_SIGNATURE(0), // 0
	NONREPUDIATION(1), //1
	KEY_ENCIPHERMENT(2), // 2
	DATA_ENCIPHERMENT(3), // 3
	KEY_AGREEMENT(4), // 4
	KEY_CERT_SIGN(5), // 5
	CRL_SIGN(6), // 6
	ENCIPHER_ONLY(7), // 7
	DECIPHER_ONLY(8); // 8

	private int intValue;

	private KeyUsageType(int intValue) {
		this.intValue = intValue;
	}

	public int getIntValue() {
		return intValue;
	}

	/**
	 * Builds a fresh map on each call; an index outside 0 to 8 or a null argument returns null,
	 * since HashMap.get accepts a null key.
	 */
	public static KeyUsageType get(Integer intValue) {
		Map<Integer, KeyUsageType> map = new HashMap<Integer, KeyUsageType>();
		map.put(0, DIGITAL_SIGNATURE); 
		map.put(1, NONREPUDIATION);
		map.put(2, KEY_ENCIPHERMENT); 
		map.put(3, DATA_ENCIPHERMENT);
		map.put(4, KEY_AGREEMENT);
		map.put(5, KEY_CERT_SIGN); 
		map.put(6, CRL_SIGN);
		map.put(7, ENCIPHER_ONLY);
		map.put(8, DECIPHER_ONLY);

		return map.get(intValue);
	}
}
