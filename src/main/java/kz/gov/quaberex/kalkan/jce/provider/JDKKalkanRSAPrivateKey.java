/*
 * Wraps a KalkanRSAPrivateKeySpec as a PrivateKey. Format and encoding come from the spec, or are
 * null when no spec was given, and the algorithm name is always the fixed string SHA1WithRSA. The
 * copy constructor shares the other key's spec object rather than copying it.
 */
package kz.gov.quaberex.kalkan.jce.provider;

import java.security.PrivateKey;

import kz.gov.quaberex.kalkan.jce.spec.KalkanRSAPrivateKeySpec;

public class JDKKalkanRSAPrivateKey implements PrivateKey 
{
    private static final String keyAlgorithm = "SHA1WithRSA";
    private KalkanRSAPrivateKeySpec keySpec = null;

    public JDKKalkanRSAPrivateKey()
    {
    }

    public JDKKalkanRSAPrivateKey(JDKKalkanRSAPrivateKey rsaKey)
    {
        keySpec = rsaKey.keySpec;
    }

    public JDKKalkanRSAPrivateKey(KalkanRSAPrivateKeySpec keySpecObj)
    {
        keySpec = keySpecObj;
    }

    public String getFormat()
    {
        return keySpec == null ? null : keySpec.getFormat();
    }

    public byte[] getEncoded()
    {
        return keySpec == null ? null : keySpec.getEncoded();
    }

    public String getAlgorithm()
    {
        return keyAlgorithm;
    }

}
