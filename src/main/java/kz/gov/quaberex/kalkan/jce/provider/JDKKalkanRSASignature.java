/*
 * Signs and verifies RSA signatures by hashing data in Java with SHA1Digest. The digest, the fixed
 * HashAlg code and raw key bytes then go to native SignHash or VerifyHash. Signing needs a
 * JDKKalkanRSAPrivateKey, whose encoded bytes go to the native call. Verification accepts any
 * RSAPublicKey and trims its encoding before use. Signature bytes are reversed in both directions
 * between callers and the native calls.
 */
package kz.gov.quaberex.kalkan.jce.provider;

import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;

import kz.gov.quaberex.kalkan.crypto.Digest;
import kz.gov.quaberex.kalkan.crypto.digests.SHA1Digest;
import kz.gov.quaberex.kalkan.util.ByteUtils;

public class JDKKalkanRSASignature extends SignatureSpi 
{
    private static final int HashAlg = 32772;
    private Digest digest;
    private JDKKalkanRSAPrivateKey privKey = null;
    private PublicKey pubKey = null;
    
    public JDKKalkanRSASignature()
    {
        digest = new SHA1Digest();
    }

    @Override
    protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException
    {
        if (!(publicKey instanceof RSAPublicKey))
            throw new InvalidKeyException("Supplied key (" + getType(publicKey) + ") is not a RSAPublicKey instance");
        this.pubKey = publicKey;
        // Resetting the digest on each init drops data hashed under a previous key.
        digest.reset();
    }

    @Override
    protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException
    {
        if (!(privateKey instanceof JDKKalkanRSAPrivateKey))
            throw new InvalidKeyException("Supplied key (" + getType(privateKey) + ") is not a JDKKalkanRSAPrivateKey instance");
        this.privKey = (JDKKalkanRSAPrivateKey)privateKey;
        digest.reset();
    }

    private String getType(Object o)
    {
        // Gives a null-safe class name for the error messages, since a null key reaches the
        // instanceof checks as a non-match.
        if (o == null)
            return null;

        return o.getClass().getName();
    }

    @Override
    protected AlgorithmParameters engineGetParameters()
    {
        // No parameters are reported: both getters return null, while both setters throw.
        return null;
    }

    @Override
    protected Object engineGetParameter(String param)
    {
        return null;
    }

    @Override
    protected void engineSetParameter(String param, Object value)
    {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    @Override
    protected void engineSetParameter(AlgorithmParameterSpec params)
    {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    @Override
    protected void engineUpdate(byte b) throws SignatureException
    {
        digest.update(b);
    }

    @Override
    protected void engineUpdate(byte[] b, int off, int len) throws SignatureException
    {
        digest.update(b, off, len);
    }

    @Override
    protected byte[] engineSign() throws SignatureException
    {
        if (privKey == null)
            throw new SignatureException("Signer is not ready: private key is empty");

        int hashLen = digest.getDigestSize();
        byte[] hash = new byte[hashLen];
        digest.doFinal(hash, 0);
        // outLen[0] carries the 1024-byte capacity in. Afterwards it holds the signature length,
        // which decides how many bytes are copied out.
        int[] outLen = new int[16];
        outLen[0] = 1024;
        byte[] out = new byte[1024];
        int ret = this.SignHash(hash, hashLen, HashAlg, privKey.getEncoded(), privKey.getEncoded().length, out, outLen);            
        if (ret != 0)
            throw new SignatureException("Signature error: " + new Integer(ret).toString());

        // the native signature is little-endian; reverse it
        byte[] sig = new byte[outLen[0]];
        System.arraycopy(out, 0, sig, 0, outLen[0]);
        return ByteUtils.inverseCopyByte(sig, 0, sig.length);
    }

    @Override
    protected boolean engineVerify(byte[] sigBytes) throws SignatureException
    {
        byte[] keydata;
        int datalength = 0;
        // The caller's signature is reversed before use, mirroring the reversal in engineSign.
        byte[] inSig = ByteUtils.inverseCopyByte(sigBytes, 0, sigBytes.length);
        
        if (pubKey == null)
            throw new SignatureException("Signer is not ready: public key is empty");

        int hashLen = digest.getDigestSize();
        byte[] hash = new byte[hashLen];
        digest.doFinal(hash, 0);
        
        // strip the encoding header after the first two bytes of the public key
        keydata = pubKey.getEncoded();
        int i = 0;
        // The cut size depends on the encoding length: 293 bytes or more drops 24 bytes after the
        // first two, and anything shorter drops 22. For a 294-byte encoding, keyBytes is 270
        // bytes: the first 2 plus bytes 26 to 293.
        if (keydata.length >= 293)
            i = 24;
        else
            i = 22;
        datalength = keydata.length - i;
        
        byte[] keyBytes = new byte[datalength];
        System.arraycopy(keydata, 0, keyBytes, 0, 2);
        System.arraycopy(keydata, i+2, keyBytes, 2, keydata.length - i - 2);

        int ret = this.VerifyHash(hash, hashLen, HashAlg, keyBytes, keyBytes.length, inSig, inSig.length);
        // A negative result means the native check failed to run. Zero means valid, and a positive
        // value means a mismatch.
        if (ret < 0)
            throw new SignatureException("Verify error");
        if (ret == 0)
            return true;
        else
            return false;
    }

    private native int SignHash(byte[] hash, int hashLen, int algorithm, byte[] key, int hLen, byte[] sign, int[] sLen);

    private native int VerifyHash(byte[] hash, int hashLen, int algorithm, byte[] key, int kLen, byte[] sign, int sLen);

}
