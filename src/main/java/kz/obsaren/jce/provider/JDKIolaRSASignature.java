/*
 * Signs and verifies with RSA over a SHA-1 hash computed in Java, passing the hash, the fixed
 * HashAlg identifier and key bytes to native routines. Signing needs a JDKIolaRSAPrivateKey and
 * verifying needs any RSAPublicKey; each init resets the digest. Signatures are byte-reversed when
 * they leave engineSign and when they enter engineVerify, so callers always see the order opposite
 * to the native one. Before verifying, a header is cut out of the public key's encoding so that
 * only the remaining bytes reach the native code.
 */
package kz.obsaren.jce.provider;

import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;

import kz.obsaren.crypto.Digest;
import kz.obsaren.crypto.digests.SHA1Digest;
import kz.obsaren.util.ByteUtils;

public class JDKIolaRSASignature extends SignatureSpi
{

	/**
	 * Passed unchanged to both native calls as the hash algorithm argument.
	 */
	private static final int HashAlg = 0x8004;

	private Digest digest =	new SHA1Digest();
	/**
	 * Set by engineInitSign; engineSign throws while it is null.
	 */
	private JDKIolaRSAPrivateKey privKey = null;
	/**
	 * Set by engineInitVerify; engineVerify throws while it is null.
	 */
	private PublicKey pubKey = null;

	protected void engineInitVerify(final PublicKey key) throws InvalidKeyException 
	{
		// TODO: check for nulls and the key
		if(!(key instanceof RSAPublicKey))
			throw new InvalidKeyException("Supplied key (" + getType(key) + ") is not a RSAPublicKey instance");

		this.pubKey = key;
		digest.reset();
	}

	protected void engineInitSign(final PrivateKey key) throws InvalidKeyException 
	{
		// TODO: check nulls and key
		if(!(key instanceof JDKIolaRSAPrivateKey))
			throw new InvalidKeyException("Supplied key (" + getType(key) + ") is not a JDKIolaRSAPrivateKey instance");

		this.privKey = (JDKIolaRSAPrivateKey)key;
		digest.reset();
	}

	/**
	 * Gives the class name for error messages, or null, which prints as "null", when no key was
	 * given.
	 */
	private String getType(Object obj)
	{
		if(obj == null) return null;
		return obj.getClass().getName();
	}

	protected void engineUpdate(byte b) throws SignatureException 
	{
		digest.update(b);
	}

	protected void engineUpdate(byte[] b, int off, int len) throws SignatureException 
	{
		digest.update(b, off, len);
	}
	
	protected byte[] engineSign() throws SignatureException 
	{
		if(privKey == null)
			throw new SignatureException("Signer is not ready: private key is empty");

		byte data[] = new byte[digest.getDigestSize()];
		digest.doFinal(data, 0);

		int[] signInfo = new int[16]; // OUT PARAM hSignature [0] - length of signature

		// Offers 1024 bytes of room; the native call writes the real length back into slot 0.
		signInfo[0] = 1024;
		byte[] sign = new byte[1024];

		byte[] key = privKey.getEncoded();
		int ret = SignHash(data, data.length, HashAlg, key, key.length, sign, signInfo);

		if (ret != 0)
		{
			throw new SignatureException("Signature error: "+ new Integer(ret).toString());
		}

		// For example, if the native side reports 256, only bytes 0 to 255 are kept and then
		// reversed, so byte 255 becomes byte 0.
		int sign_len = signInfo[0];
		byte[] tmp = new byte[sign_len];
		System.arraycopy(sign, 0, tmp, 0, sign_len);

		// Reverse the byte order of the native signature
		tmp=ByteUtils.inverseCopyByte(tmp, 0, tmp.length);
		
		return tmp;
	}
	
	protected boolean engineVerify(byte[] sig) throws SignatureException 
	{
		// Reverse the byte order of the signature for the native code
		sig=ByteUtils.inverseCopyByte(sig, 0, sig.length);
		if(pubKey == null)
			throw new SignatureException("Signer is not ready: public key is empty");

		byte data[] = new byte[digest.getDigestSize()];
		digest.doFinal(data, 0);

		byte[] pubKeyData = pubKey.getEncoded();	
		byte pubKeyReal[] = null;

		// Keep the first two bytes and drop the following encoding header
		final int offset = (pubKeyData.length >= 293) ? 24 : 22;
		// Example: a 294-byte encoding uses offset 24, giving 270 bytes: bytes 0 and 1 are kept,
		// and source bytes 26 to 293 fill positions 2 to 269. An encoding shorter than offset plus
		// 2 makes the length or copy count negative and fails here.
		pubKeyReal = new byte[pubKeyData.length - offset];
		System.arraycopy(pubKeyData, 0, pubKeyReal, 0, 2);
		System.arraycopy(pubKeyData, 2 + offset, pubKeyReal, 2, pubKeyData.length - offset - 2);
		pubKeyData = pubKeyReal;

		// Unlike signing, the signature length goes as a plain int, not through a signInfo array.
		int ret = VerifyHash(data, data.length, HashAlg, pubKeyData, pubKeyData.length, sig, sig.length);

		// A negative result is an error, zero means valid, and any positive value returns false.
		if (ret < 0)
		{
			throw new SignatureException("Verify error");
		}

		return (ret == 0) ? true : false;
	}

	protected void engineSetParameter(AlgorithmParameterSpec algoParamSpec) 
	{
		throw new UnsupportedOperationException("engineSetParameter unsupported");
	}

	protected void engineSetParameter(String s, Object o) 
	{
		throw new UnsupportedOperationException("engineSetParameter unsupported");
	}

	/**
	 * Returns null for every name instead of throwing, though both setters still throw.
	 */
	protected Object engineGetParameter(String s) 
	{
		return null;
	}
	
	/**
	 * Returns 0 on success and reports the actual signature length in signInfo[0].
	 */
	private native int SignHash(byte[] hBuffer, int maxHashSize,  //IN -> hash
		int HashAlg, 										 // IN -> hash algorithm
		byte[] key, int maxKeySize, 
		byte[] sBuffer,  // OUT
		int[] signInfo // OUT [0] - length of signature
		);

	private native int VerifyHash(byte[] hBuffer, int maxHashSize,	//IN -> hash
		int iHashAlg,												 //IN -> hash algorithm
		byte[] key, int maxKeySize,		
		byte[] sBuffer,											//IN -> sign for check
		int maxSignSize
		);

	protected AlgorithmParameters engineGetParameters()
	{
		return null;
	}
}
