// KALKAN provider stand-in: the GOST 34.311-95 digest, computed as BouncyCastle's GOST R 34.11-94 (same algorithm, BouncyCastle's S-box; not checked against the national parameters).
package kz.gov.quaberex.kalkan.crypto.digests;

public class KalkanGOST3411Digest extends GOST3411Digest
{
    public KalkanGOST3411Digest()
    {
        super();
    }

    public KalkanGOST3411Digest(KalkanGOST3411Digest t)
    {
        super(t);
    }

    public String getAlgorithmName()
    {
        return "GOST34311";
    }
}
