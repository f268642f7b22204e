// IOLA provider stand-in: a GOST (EC) private key kept as the provider's raw key blob (as the KALKAN one).
package kz.obsaren.jce.spec;

public class ECIolaPrivateKeySpec extends kz.gov.quaberex.kalkan.jce.spec.ECKalkanPrivateKeySpec
{
    public ECIolaPrivateKeySpec(byte[] encoded)
    {
        super(encoded);
    }
}
