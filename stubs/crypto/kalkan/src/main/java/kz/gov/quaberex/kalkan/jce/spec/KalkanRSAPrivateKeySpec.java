// KALKAN provider stand-in: an RSA private key kept as the provider's raw key blob.
package kz.gov.quaberex.kalkan.jce.spec;

import java.security.spec.KeySpec;

public class KalkanRSAPrivateKeySpec implements KeySpec
{
    private final byte[] encoded;

    public KalkanRSAPrivateKeySpec(byte[] encoded)
    {
        this.encoded = encoded == null ? null : encoded.clone();
    }

    public String getFormat()
    {
        return "RAW";
    }

    public byte[] getEncoded()
    {
        return encoded == null ? null : encoded.clone();
    }
}
