// KALKAN provider stand-in: the key store extension value (storage OID and, for files, the directory).
package kz.gov.quaberex.kalkan.asn1.x509;

import kz.gov.quaberex.kalkan.asn1.ASN1Encodable;
import kz.gov.quaberex.kalkan.asn1.ASN1EncodableVector;
import kz.gov.quaberex.kalkan.asn1.ASN1Sequence;
import kz.gov.quaberex.kalkan.asn1.DERObject;
import kz.gov.quaberex.kalkan.asn1.DERObjectIdentifier;
import kz.gov.quaberex.kalkan.asn1.DERSequence;
import kz.gov.quaberex.kalkan.asn1.DERUTF8String;

/**
 * KeyStoreInfo ::= SEQUENCE { storage OBJECT IDENTIFIER, location UTF8String OPTIONAL }
 */
public class KeyStoreInfo extends ASN1Encodable
{
    private final DERObjectIdentifier storage;
    private final String location;

    public KeyStoreInfo(String storageOid, String location)
    {
        this.storage = new DERObjectIdentifier(storageOid);
        this.location = location;
    }

    public static KeyStoreInfo getInstance(Object obj)
    {
        if (obj == null || obj instanceof KeyStoreInfo)
        {
            return (KeyStoreInfo)obj;
        }
        ASN1Sequence seq = ASN1Sequence.getInstance(obj);
        String location = seq.size() > 1 ? DERUTF8String.getInstance(seq.getObjectAt(1)).getString() : null;
        return new KeyStoreInfo(DERObjectIdentifier.getInstance(seq.getObjectAt(0)).getId(), location);
    }

    public String getStorageOid()
    {
        return storage.getId();
    }

    public String getLocation()
    {
        return location;
    }

    public DERObject toASN1Object()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(storage);
        if (location != null)
        {
            v.add(new DERUTF8String(location));
        }
        return new DERSequence(v);
    }
}
