// IOLA provider stand-in: the GOST 34.311-95 digest, computed as BouncyCastle's GOST R 34.11-94 (as the KALKAN one).
package kz.obsaren.crypto.digests;

public class IolaGOST3411Digest extends GOST3411Digest
{
    public String getAlgorithmName()
    {
        return "GOST34311";
    }
}
