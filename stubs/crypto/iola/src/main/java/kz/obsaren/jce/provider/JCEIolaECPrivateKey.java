// IOLA provider stand-in: a GOST private key held as a raw blob; only the native signer could use it.
package kz.obsaren.jce.provider;

import kz.obsaren.jce.spec.ECIolaPrivateKeySpec;

public class JCEIolaECPrivateKey extends JCEECPrivateKey
{
    private final ECIolaPrivateKeySpec spec;

    public JCEIolaECPrivateKey(ECIolaPrivateKeySpec spec)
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
