/*
 * Holds an ASN1StreamParser over the given contents stream for subclasses to read from.
 */
package kz.gov.quaberex.kalkan.asn1;

import java.io.InputStream;

public class ASN1ObjectParser {

	ASN1StreamParser _aIn;

	protected ASN1ObjectParser(int baseTag, int tagNo, InputStream contentsElement) {

		_aIn = new ASN1StreamParser(contentsElement);
	}
}
