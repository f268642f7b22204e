// KALKAN provider stand-in: a GOST private key held as a raw blob; only the native signer could use it.
package kz.gov.quaberex.kalkan.jce.provider;

import kz.gov.quaberex.kalkan.jce.spec.ECKalkanPrivateKeySpec;

public class JCEKalkanECPrivateKey extends JCEECPrivateKey
{
    private final ECKalkanPrivateKeySpec spec;

    public JCEKalkanECPrivateKey(ECKalkanPrivateKeySpec spec)
    {
        this.spec = spec;
    }

    public String getAlgorithm()
    {
        return "ECGOST3410";
    }

    public String getFormat()
    {
        return spec.getFormat();
    }

    public byte[] getEncoded()
    {
        return spec.getEncoded();
    }
}
