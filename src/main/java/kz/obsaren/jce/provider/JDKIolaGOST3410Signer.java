/*
 * Computes a signature over a message by hashing it in Java with the digest given by the subclass,
 * then handing only the finished hash and the raw key material to native sign and verify routines.
 * The init methods check the key class, copy the key data into fields and reset the digest. The
 * update methods feed bytes into that digest. engineSign or engineVerify then finalizes the hash
 * and calls the matching native method. Both paths share the one digest instance, and key fields
 * keep their values until the next init call replaces them.
 */
package kz.obsaren.jce.provider;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;

import kz.obsaren.asn1.pkcs.PKCSObjectIdentifiers;
import kz.obsaren.asn1.x509.X509ObjectIdentifiers;
import kz.obsaren.crypto.Digest;
import kz.obsaren.crypto.digests.IolaGOST3411Digest;

public class JDKIolaGOST3410Signer extends SignatureSpi
	implements PKCSObjectIdentifiers, X509ObjectIdentifiers
{
	/**
	 * Raw public key bytes set by engineInitVerify; engineVerify refuses to run while this is
	 * still null.
	 */
	byte[] publicKeyBytes = null;
	/**
	 * Encoded private key copied in engineInitSign; its presence is the only readiness check in
	 * engineSign.
	 */
	byte[] privateKeyBytes = null;

	/**
	 * Passed unchanged to the native verifier, so it is the empty string if no public key was ever
	 * loaded.
	 */
	String publicKeyAlgOid = "";
	/**
	 * May remain null after init; engineVerify then passes a placeholder instead.
	 */
	byte[] publicKeyParams = null;

	/**
	 * Holds the running hash between update calls until sign or verify finalizes it.
	 */
	Digest	digest;
	
	/**
	 * Public no-argument variant that fixes the hash to IolaGOST3411Digest.
	 */
	public static class Iolaecgost3410 extends JDKIolaGOST3410Signer
	{
		public Iolaecgost3410()
		{
			super(new IolaGOST3411Digest());
		}
	}

	protected JDKIolaGOST3410Signer(Digest digest)
	{
		this.digest = digest;
	}

	/**
	 * Resetting the digest at the end drops any bytes hashed before this init, so verification
	 * covers only later updates.
	 */
	protected void engineInitVerify(final PublicKey key) throws InvalidKeyException 
	{
		// TODO: check for nulls and the key
		
		if (!(key instanceof JCEECPublicKey))
		{
			throw new InvalidKeyException("Can't recognize key "+key.toString());
		}

		JCEECPublicKey k = (JCEECPublicKey) key;
				
		publicKeyBytes = k.getKeyBytes();
		publicKeyAlgOid = k.getAlgOid();
		publicKeyParams = k.getParamsBytes();

		digest.reset();
	}

	/**
	 * The SecureRandom is ignored; the native signer receives no randomness from Java.
	 */
	protected void engineInitSign(final PrivateKey key, final SecureRandom random) 
			throws InvalidKeyException
	{
		engineInitSign(key);
	}

	protected void engineInitSign(final PrivateKey key) throws InvalidKeyException 
	{
		// TODO: check nulls and key
		
		if (!(key instanceof JCEECPrivateKey))
		{
			throw new InvalidKeyException("Can't recognize key "+key.toString());
		}
		
		// Keeps only the encoded bytes, not the key object, because the native call takes a byte
		// array.
		privateKeyBytes = key.getEncoded();

		digest.reset();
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
		if (privateKeyBytes == null)
		{
			throw new SignatureException("The private key is empty");
		}

		byte data[] = new byte[digest.getDigestSize()];
		digest.doFinal(data, 0);

		int[] signInfo = new int[16]; // OUT PARAM hSignature [0] - length of signature

		// Tells the native code the output buffer holds 64 bytes; the full 64-byte array is
		// returned and signInfo is not read back.
		signInfo[0] = 64;
		byte[] sign = new byte[64];

		int ret = SignHash(data, data.length, privateKeyBytes, privateKeyBytes.length, sign, signInfo);

		if (ret != 0)
		{
			// Any nonzero native result is a failure, and the code is reported in the message.
			throw new SignatureException("Signature error: "+ new Integer(ret).toString());
		}
		
		return sign;
	}
	
	protected boolean engineVerify(byte[] sig) throws SignatureException 
	{
		if (publicKeyBytes == null)
		{
			throw new SignatureException("The public key is empty");
		}

		byte data[] = new byte[digest.getDigestSize()];
		digest.doFinal(data, 0);

		int pLen;
		byte[] params = publicKeyParams;

		// With no parameters, a one-byte zero array with length 0 is sent, so the native side
		// still gets a non-null buffer.
		if (params == null)
		{
			params = new byte[1];
			params[0] = 0;
			pLen = 0;
		}
		else
		{
			pLen = params.length;
		}

		int[] signInfo = new int[16]; // OUT PARAM hSignature [0] - length of signature
		// The signature length goes to the native side in slot 0, as it does when signing.
		signInfo[0] = sig.length;

		int ret = VerifyHashEx(data, data.length, publicKeyAlgOid, params, pLen, publicKeyBytes, publicKeyBytes.length, sig, signInfo);

		// A negative native result means the check itself failed, zero means the signature
		// matched, and any positive value returns false.
		if (ret < 0)
		{
			throw new SignatureException("Verify error");
		}
		return (ret == 0) ? true : false;
	}

	/**
	 * Both parameter setters and the getter reject every call, so the signer has no tunable
	 * parameters.
	 */
	protected void engineSetParameter(AlgorithmParameterSpec algoParamSpec) 
	{
		throw new UnsupportedOperationException("engineSetParameter unsupported");
	}

	protected void engineSetParameter(String s, Object o) 
	{
		throw new UnsupportedOperationException("engineSetParameter unsupported");
	}

	protected Object engineGetParameter(String s) 
	{
		throw new UnsupportedOperationException("engineSetParameter unsupported");
	}
    
	/**
	 * Returns 0 on success, which is the only result engineSign accepts.
	 */
	private native int SignHash(byte[] hBuffer, int maxHashSize,  //IN -> hash
		byte[] hKeyBuffer, int maxKeySize, // IN -> private key
		byte[] sBuffer,  // OUT
		int[] signInfo // OUT [0] - length of signature
		);

	private native int VerifyHashEx(byte[] hBuffer, int maxHashSize,	//IN -> hash
		String hKeyAlgOID,									 //IN -> OID of public key, it must be set
		byte[] hKeyParams, int hKeyParamsLen, //IN -> public key parameters, it must be set
		byte[] hKeyBuffer, int maxKeySize,		//IN -> public key		
		byte[] sBuffer,											//IN -> sign for check
		int[] signInfo											//IN [0] - length of signature
		);

}
