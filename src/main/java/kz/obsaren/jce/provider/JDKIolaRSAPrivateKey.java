/*
 * Wraps an IolaRSAPrivateKeySpec as a JCA PrivateKey, forwarding format and encoding to the spec
 * and reporting a fixed algorithm name; without a spec both format and encoding are null.
 */
package kz.obsaren.jce.provider;

import java.security.PrivateKey;

import kz.obsaren.jce.spec.IolaRSAPrivateKeySpec;

public class JDKIolaRSAPrivateKey implements PrivateKey
{

	private static final String keyAlgorithm = "SHA1WithRSA";
	private IolaRSAPrivateKeySpec keySpec = null;

	public JDKIolaRSAPrivateKey() {}

	/**
	 * Shares the same spec reference as the source key.
	 */
	public JDKIolaRSAPrivateKey(JDKIolaRSAPrivateKey key)
	{
		this.keySpec = key.keySpec;
	}

	public JDKIolaRSAPrivateKey(IolaRSAPrivateKeySpec key_spec)
	{
		this.keySpec = key_spec;
	}

	public String getFormat()
	{
		return (keySpec == null) ? null : keySpec.getFormat();
	}

	public byte[] getEncoded()
	{
		return (keySpec == null) ? null : keySpec.getEncoded();
	}

	public String	getAlgorithm()
	{
		return keyAlgorithm;
	}

}
