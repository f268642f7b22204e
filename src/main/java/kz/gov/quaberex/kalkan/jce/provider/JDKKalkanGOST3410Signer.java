/*
 * Signs and verifies with ECGOST3410 keys by hashing all updated data in Java and passing the
 * final digest to native SignHash or VerifyHashEx. Each init method stores the key material the
 * native call needs and resets the digest. Signing uses the encoded private key bytes; verifying
 * uses the public key bytes, algorithm OID and parameters. Init must therefore come before
 * updates, and updates before sign or verify. The nested Kalkanecgost3410 class supplies
 * KalkanGOST3411Digest as the digest.
 */
package kz.gov.quaberex.kalkan.jce.provider;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;

import kz.gov.quaberex.kalkan.asn1.pkcs.PKCSObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.x509.X509ObjectIdentifiers;
import kz.gov.quaberex.kalkan.crypto.Digest;
import kz.gov.quaberex.kalkan.crypto.digests.KalkanGOST3411Digest;

public class JDKKalkanGOST3410Signer extends SignatureSpi implements PKCSObjectIdentifiers, X509ObjectIdentifiers
{
    /**
     * Key state set by the init methods and read by engineSign and engineVerify. One instance can
     * hold both a signing key and a verifying key at once.
     */
    byte[] publicKeyBytes = null;
    byte[] privateKeyBytes = null;
    String publicKeyAlgOid = "";
    byte[] publicKeyParams = null;
    Digest digest;

    protected JDKKalkanGOST3410Signer(Digest digest)
    {
        this.digest = digest;
    }

    @Override
    protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException
    {
        JCEECPublicKey k = null;
        if (publicKey instanceof JCEECPublicKey)
        {
            k = (JCEECPublicKey) publicKey;
        }
        else
        {
         // Only JCEECPublicKey is accepted, since the key bytes, OID and parameters are read
         // through its own getters.
         throw new InvalidKeyException("Can't recognize key " + publicKey.toString());
        }
        publicKeyBytes = k.getKeyBytes();
        publicKeyAlgOid = k.getAlgOid();
        publicKeyParams = k.getParamsBytes();
        digest.reset();
    }

    @Override
    protected void engineInitSign(PrivateKey privateKey, SecureRandom random) throws InvalidKeyException
    {
        // The SecureRandom is ignored; signing uses only the key bytes.
        engineInitSign(privateKey);
    }

    @Override
    protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException
    {
        PrivateKey k = null;
        if (privateKey instanceof JCEECPrivateKey)
        {
            k = privateKey;
        }
        else
        {
            throw new InvalidKeyException("Can't recognize key " + privateKey.toString());
        }
        // The native signer receives the key's getEncoded() bytes unchanged.
        privateKeyBytes = k.getEncoded();
        digest.reset();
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
        if (this.privateKeyBytes == null)
            throw new SignatureException("The private key is empty");

        int len = digest.getDigestSize();
        byte[] dig = new byte[len];
        digest.doFinal(dig, 0);

        // outputLen[0] passes the 64-byte capacity of out to the native call. The whole 64-byte
        // array is returned, whatever length is written back.
        int outputLen[] = new int[16];
        outputLen[0] = 64;
        byte[] out = new byte[64];

        int ret = SignHash(dig, dig.length, privateKeyBytes, privateKeyBytes.length, out, outputLen);
        // Any nonzero native result is an error, and its code goes into the message.
        if (ret != 0)
            throw new SignatureException("Signature error: " + new Integer(ret).toString());

        return out;
    }

    @Override
    protected boolean engineVerify(byte[] sigBytes) throws SignatureException
    {
        if (this.publicKeyBytes == null)
            throw new SignatureException("The public key is empty");

        int dlen = this.digest.getDigestSize();
        byte[] dig = new byte[dlen];

        digest.doFinal(dig, 0);
        int paramLen = 0;
        byte[] params = this.publicKeyParams;
        // Without parameters, a one-byte zero array is passed with length zero, so the native call
        // receives an array yet is told there are no parameter bytes.
        if (params == null)
        {
            paramLen = 0;
            params = new byte[1];
            params[0] = 0;
        }
        else
        {
            paramLen = params.length;
        }

        int outputLen[] = new int[16];
        outputLen[0] = sigBytes.length;
        int ret = VerifyHashEx(dig, dlen, this.publicKeyAlgOid, params, paramLen, this.publicKeyBytes, this.publicKeyBytes.length, sigBytes, outputLen);
        // A negative result means the check could not run and throws. Zero means the signature
        // matches, and any positive value means it does not.
        if (ret < 0)
            throw new SignatureException("Verify error");
        if (ret == 0)
            return true;
        else
            return false;
    }

    @Override
    protected void engineSetParameter(AlgorithmParameterSpec params)
    {
        // No algorithm parameters are supported; all three parameter methods throw
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    @Override
    protected void engineSetParameter(String param, Object value)
    {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    @Override
    protected Object engineGetParameter(String param)
    {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    private native int SignHash(byte[] hash, int hashLen, byte[] key, int keyLen, byte[] sig, int[] sigLen);

    private native int VerifyHashEx(byte[] hash, int hashLen, String algOid, byte[] algParam, int algParamLen, byte[] key, int keyLen, byte[] sig, int[] sigLen);
    
    /**
     * No-argument subclass that fixes the digest to KalkanGOST3411Digest.
     */
    static public class Kalkanecgost3410 extends JDKKalkanGOST3410Signer
    {
        public Kalkanecgost3410()
        {
            super(new KalkanGOST3411Digest());
        }
    }

}
