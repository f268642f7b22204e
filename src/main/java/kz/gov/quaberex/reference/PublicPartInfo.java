package kz.gov.quaberex.reference;

/**
 * The card holder's fields on an ID card.
 */
public enum PublicPartInfo {
	IIN,
	LASTNAME,
	FIRSTNAME,
	MIDDLENAME
}
