// KALKAN provider stand-in: a GOST (EC) private key kept as the provider's raw key blob.
package kz.gov.quaberex.kalkan.jce.spec;

public class ECKalkanPrivateKeySpec extends KalkanRSAPrivateKeySpec
{
    public ECKalkanPrivateKeySpec(byte[] encoded)
    {
        super(encoded);
    }
}
