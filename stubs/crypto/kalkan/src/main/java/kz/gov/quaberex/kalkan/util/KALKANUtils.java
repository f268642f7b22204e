// KALKAN provider stand-in: key identifiers and the extensionRequest attribute of a certificate request.
package kz.gov.quaberex.kalkan.util;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Hashtable;
import java.util.Vector;

import kz.gov.quaberex.kalkan.asn1.ASN1Object;
import kz.gov.quaberex.kalkan.asn1.ASN1Sequence;
import kz.gov.quaberex.kalkan.asn1.ASN1Set;
import kz.gov.quaberex.kalkan.asn1.DERObjectIdentifier;
import kz.gov.quaberex.kalkan.asn1.DEROctetString;
import kz.gov.quaberex.kalkan.asn1.DERSet;
import kz.gov.quaberex.kalkan.asn1.pkcs.PKCSObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.x509.SubjectKeyIdentifier;
import kz.gov.quaberex.kalkan.asn1.x509.SubjectPublicKeyInfo;
import kz.gov.quaberex.kalkan.asn1.x509.X509Extension;
import kz.gov.quaberex.kalkan.asn1.x509.X509Extensions;
import kz.gov.quaberex.kalkan.util.encoders.Hex;
import kz.gov.quaberex.kalkan.x509.X509Attribute;

public class KALKANUtils
{
    /**
     * the key identifier of a public key: SHA-1 of its subjectPublicKey bits (RFC 5280, 4.2.1.2).
     */
    public static byte[] createKeyId(PublicKey publicKey)
    {
        try
        {
            SubjectPublicKeyInfo info = new SubjectPublicKeyInfo((ASN1Sequence)ASN1Object.fromByteArray(publicKey.getEncoded()));
            return new SubjectKeyIdentifier(info).getKeyIdentifier();
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("unable to decode the public key", e);
        }
    }

    public static String getKeyIdFromPK(PublicKey publicKey)
    {
        return Hex.encodeStr(createKeyId(publicKey));
    }

    /**
     * an extensionRequest attribute set holding the subject key identifier keyIdHex and, when
     * given, the other extensions.
     */
    public static ASN1Set getExtensionReqSet(String keyIdHex, X509Extensions extensions)
    {
        Vector oids = new Vector();
        Hashtable values = new Hashtable();
        if (extensions != null)
        {
            for (java.util.Enumeration e = extensions.oids(); e.hasMoreElements();)
            {
                DERObjectIdentifier oid = (DERObjectIdentifier)e.nextElement();
                oids.add(oid);
                values.put(oid, extensions.getExtension(oid));
            }
        }
        X509Extension ski = new X509Extension(false, new DEROctetString(new DEROctetString(Hex.decode(keyIdHex))));
        if (!values.containsKey(X509Extensions.SubjectKeyIdentifier))
        {
            oids.add(X509Extensions.SubjectKeyIdentifier);
        }
        values.put(X509Extensions.SubjectKeyIdentifier, ski);
        return new DERSet(new X509Attribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest.getId(), new X509Extensions(oids, values)));
    }
}
