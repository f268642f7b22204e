// IOLA provider stand-in: an RSA private key kept as the provider's raw key blob (as the KALKAN one).
package kz.obsaren.jce.spec;

public class IolaRSAPrivateKeySpec extends kz.gov.quaberex.kalkan.jce.spec.KalkanRSAPrivateKeySpec
{
    public IolaRSAPrivateKeySpec(byte[] encoded)
    {
        super(encoded);
    }
}
