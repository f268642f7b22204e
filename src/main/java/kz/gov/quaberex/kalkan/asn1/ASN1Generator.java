/*
 * Base for ASN.1 writers that keep the target stream in _out for subclasses.
 */
package kz.gov.quaberex.kalkan.asn1;

import java.io.OutputStream;

public abstract class ASN1Generator {

	protected OutputStream _out;

	public ASN1Generator(OutputStream out) {
		_out = out;
	}

	public abstract OutputStream getRawOutputStream();
}
