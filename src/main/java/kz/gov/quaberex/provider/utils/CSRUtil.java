/*
 * Converts PKCS#10 certificate signing requests between PEM text and request objects, builds new
 * requests and checks their signature, and extracts fields from a parsed request: the subject key
 * identifier as hex, the subject alternative names as one line of text, the raw public key bytes,
 * the subject RDNs as a map and the signature algorithm OID. The methods that take PEM strings go
 * through getPKCS10CertificationRequest, and genPKCS10CertificationRequest goes through getPem.
 * getKeyId and getSubjectAlternativeName do the same lookup: find the extensionRequest attribute,
 * read its first value as an extensions block, then decode the chosen extension's value twice. All
 * methods are static and keep no state.
 */
package kz.gov.quaberex.provider.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SignatureException;
import java.util.HashMap;
import java.util.Vector;

import kz.gov.quaberex.kalkan.asn1.ASN1InputStream;
import kz.gov.quaberex.kalkan.asn1.ASN1Sequence;
import kz.gov.quaberex.kalkan.asn1.ASN1Set;
import kz.gov.quaberex.kalkan.asn1.DERBitString;
import kz.gov.quaberex.kalkan.asn1.DERObjectIdentifier;
import kz.gov.quaberex.kalkan.asn1.DEROctetString;
import kz.gov.quaberex.kalkan.asn1.DERSequence;
import kz.gov.quaberex.kalkan.asn1.cms.Attribute;
import kz.gov.quaberex.kalkan.asn1.cms.AttributeTable;
import kz.gov.quaberex.kalkan.asn1.cryptopro.CryptoProObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.knca.KNCAObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.pkcs.CertificationRequestInfo;
import kz.gov.quaberex.kalkan.asn1.pkcs.PKCSObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.x509.GeneralName;
import kz.gov.quaberex.kalkan.asn1.x509.GeneralNames;
import kz.gov.quaberex.kalkan.asn1.x509.SubjectPublicKeyInfo;
import kz.gov.quaberex.kalkan.asn1.x509.X509Extension;
import kz.gov.quaberex.kalkan.asn1.x509.X509Extensions;
import kz.gov.quaberex.kalkan.asn1.x509.X509Name;
import kz.gov.quaberex.kalkan.jce.PKCS10CertificationRequest;
import kz.gov.quaberex.kalkan.openssl.PEMReader;
import kz.gov.quaberex.kalkan.openssl.PEMWriter;
import kz.gov.quaberex.kalkan.util.encoders.Hex;
import kz.gov.quaberex.provider.exception.ProviderUtilException;
import kz.gov.quaberex.provider.exception.ProviderUtilExceptionCode;

public class CSRUtil {


    /**
     * Reads one PEM object and casts it to a request, so PEM text holding another kind of object
     * fails with a ClassCastException rather than a checked exception.
     */
    public static PKCS10CertificationRequest getPKCS10CertificationRequest(String pem) throws IOException {
        try (PEMReader pemReader = new PEMReader(new StringReader(pem))) {
            return (PKCS10CertificationRequest) pemReader.readObject();
        }
    }

    /**
     * The PEM writer writes into the StringWriter, and flush pushes any buffered text through
     * before toString reads it. Without flush the returned string could be cut short.
     */
    public static String getPem(PKCS10CertificationRequest pkcs10CertificationRequest) throws IOException {
        try (StringWriter sw = new StringWriter()) {
            try (PEMWriter pw = new PEMWriter(sw)) {
                pw.writeObject(pkcs10CertificationRequest);
                pw.flush();
                return sw.toString();
            }
        }
    }

    /**
     * Signs the new request with signKey, then verify() checks that signature against the public
     * key stored in the request. PEM is returned only if the check passes, so a signKey that does
     * not match key throws INVALID_PKCS10_SIGNATURE instead of producing a request that cannot be
     * used.
     */
    public static String genPKCS10CertificationRequest(String signatureAlgorithm, X509Name subject, PublicKey key, ASN1Set attributes, PrivateKey signKey) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException, SignatureException, ProviderUtilException, IOException {
        PKCS10CertificationRequest pkcs10CertificationRequest = new PKCS10CertificationRequest(signatureAlgorithm, subject, key, attributes, signKey);
        if (!pkcs10CertificationRequest.verify())
            throw new ProviderUtilException(ProviderUtilExceptionCode.INVALID_PKCS10_SIGNATURE);
        return getPem(pkcs10CertificationRequest);
    }

    /**
     * Returns the subject key identifier as hex, two characters per byte, so a 20-byte identifier
     * gives 40 characters. A missing extensionRequest attribute and a missing identifier extension
     * each print a message to stderr and throw EXTENSION_NOT_FOUND.
     */
    public static String getKeyId(PKCS10CertificationRequest pkcs10CertificationRequest) throws ProviderUtilException, IOException {
        AttributeTable attributes = new AttributeTable(pkcs10CertificationRequest.getCertificationRequestInfo().getAttributes());
        Attribute attribute = attributes.get(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest);
        if (attribute == null) {
            System.err.println("Расширения ненайдены.");
            throw new ProviderUtilException(ProviderUtilExceptionCode.EXTENSION_NOT_FOUND, "Расширения ненайдены.");
        }
        // Only the first value of the extensionRequest attribute is read, and any further values
        // are ignored.
        X509Extensions extensions = X509Extensions.getInstance(attribute.getAttrValues().getObjectAt(0));
        X509Extension ext = extensions.getExtension(new DERObjectIdentifier(X509Extensions.SubjectKeyIdentifier.getId()));
        if (ext == null) {
            System.err.println("Идентификатор ключа ненайден.");
            throw new ProviderUtilException(ProviderUtilExceptionCode.EXTENSION_NOT_FOUND, "Идентификатор ключа ненайден.");
        }

        // The extension value is an OCTET STRING wrapping the DER-encoded key identifier
        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(ext.getValue().getEncoded())) {
            try (ASN1InputStream aSN1InputStream1 = new ASN1InputStream(byteArrayInputStream)) {
                // The first decode yields the OCTET STRING that holds the extension value. Its
                // octets are decoded again at the next level because they are themselves a DER
                // OCTET STRING.
                DEROctetString derOctetString = (DEROctetString) aSN1InputStream1.readObject();
                try (ByteArrayInputStream byteArrayInputStream1 = new ByteArrayInputStream(derOctetString.getOctets())) {
                    try (ASN1InputStream aSN1InputStream2 = new ASN1InputStream(byteArrayInputStream1)) {
                        derOctetString = (DEROctetString) aSN1InputStream2.readObject();
                        return Hex.encodeStr(derOctetString.getOctets());
                    }
                }
            }
        }
    }

    public static String getSubjectAlternativeName(PKCS10CertificationRequest pkcs10CertificationRequest) throws ProviderUtilException, IOException {
        AttributeTable attributes = new AttributeTable(pkcs10CertificationRequest.getCertificationRequestInfo().getAttributes());
        Attribute attribute = attributes.get(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest);
        if (attribute == null) {
            System.err.println("Расширения ненайдены.");
            throw new ProviderUtilException(ProviderUtilExceptionCode.EXTENSION_NOT_FOUND, "Расширения ненайдены.");
        }
        X509Extensions extensions = X509Extensions.getInstance(attribute.getAttrValues().getObjectAt(0));
        X509Extension ext = extensions.getExtension(new DERObjectIdentifier(X509Extensions.SubjectAlternativeName.getId()));
        if (ext == null) {
            System.err.println("Альтернативные доменные имена ненайдены.");
            throw new ProviderUtilException(ProviderUtilExceptionCode.EXTENSION_NOT_FOUND, "Альтернативные доменные имена ненайдены.");
        }

        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(ext.getValue().getEncoded())) {
            try (ASN1InputStream aSN1InputStream1 = new ASN1InputStream(byteArrayInputStream)) {

                DEROctetString derOctetString = (DEROctetString) aSN1InputStream1.readObject();
                try (ByteArrayInputStream byteArrayInputStream1 = new ByteArrayInputStream(derOctetString.getOctets())) {
                    try (ASN1InputStream aSN1InputStream2 = new ASN1InputStream(byteArrayInputStream1)) {
                        // The inner content must be a SEQUENCE of GeneralName, otherwise the cast
                        // throws a ClassCastException.
                        ASN1Sequence seq = (ASN1Sequence) aSN1InputStream2.readObject();
                        GeneralNames gens = new GeneralNames(seq);
                        GeneralName[] names = gens.getNames();
                        StringBuilder ans = new StringBuilder();

                        for (GeneralName name : names) {
                            String type = "";
                            String value = "";
                            switch (name.getTagNo()) {
                                case GeneralName.otherName:
                                    type = "otherName";
                                    // For otherName the value is the toString form of the ASN.1
                                    // object, not a decoded string.
                                    value = name.getName().toString();
                                    break;
                                case GeneralName.dNSName:
                                    type = "dNSName";
                                    value = name.getName().toString();
                                    break;
                                case GeneralName.iPAddress:
                                    type = "iPAddress";
                                    byte[] addr = ((DEROctetString) name.getName().getDERObject()).getOctets();
                                    // Dotted notation of the address octets
                                    for (int i : addr) {
                                        if (value.isEmpty()) {
                                            // Each byte is sign-extended to int by the loop, and &
                                            // 0xFF brings it back to 0..255; for example, byte -64
                                            // becomes 192. A 16-byte IPv6 address also comes out
                                            // as 16 dot-separated decimals.
                                            value = value + (i & 0xFF);
                                        } else {
                                            value = value + "." + (i & 0xFF);
                                        }
                                    }
                                    break;
                            }
                            ans.append(type).append(": ").append(value).append("; ");
                        }
                        return ans.toString();
                    }
                }
            }
        }
    }


    /**
     * Returns the contents of the public key's BIT STRING, with the extraction path chosen by the
     * request's signature algorithm OID: the two RSA OIDs go through SubjectPublicKeyInfo, the two
     * GOST OIDs read the second element of the sequence directly, and any other OID throws
     * UNKNOWN_ALGORITHM. The key is decoded before the OID is checked, so key decoding errors are
     * thrown first.
     */
    public static byte[] getPublicKeyBytes(PKCS10CertificationRequest pkcs10CertificationRequest, Provider provider) throws IOException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException, ProviderUtilException {
        // The provider is looked up by its name, so it has to be registered under that name for
        // the key to be built.
        PublicKey publicKey = pkcs10CertificationRequest.getPublicKey(provider.getName());
        try (ASN1InputStream inputStream = new ASN1InputStream(new ByteArrayInputStream(publicKey.getEncoded()))) {
            DERSequence seq = (DERSequence) inputStream.readObject();
            if (pkcs10CertificationRequest.getSignatureAlgorithm().getObjectId().getId().equals(PKCSObjectIdentifiers.sha1WithRSAEncryption.getId())
                    || pkcs10CertificationRequest.getSignatureAlgorithm().getObjectId().getId().equals(PKCSObjectIdentifiers.sha256WithRSAEncryption.getId())) {
                return new SubjectPublicKeyInfo(seq).getPublicKeyData().getBytes();
            } else if (pkcs10CertificationRequest.getSignatureAlgorithm().getObjectId().getId().equals(KNCAObjectIdentifiers.gost34311_95_with_gost34310_2004.getId())
                    || pkcs10CertificationRequest.getSignatureAlgorithm().getObjectId().getId().equals(CryptoProObjectIdentifiers.gostR3411_94_with_gostR34310_2004.getId())) {
                // The encoded key is SEQUENCE {algorithm, subjectPublicKey BIT STRING}, so index 1
                // is the key bits, the same part the RSA branch reaches through
                // SubjectPublicKeyInfo.
                return ((DERBitString) seq.getObjectAt(1)).getBytes();
            } else {
                throw new ProviderUtilException(ProviderUtilExceptionCode.UNKNOWN_ALGORITHM);
            }
        }
    }

    /**
     * Parses the PEM and maps each subject OID, in dotted form, to its first value, which is cast
     * to String.
     */
    public static HashMap<String, String> getRDNMapFromPKCS10(String request) throws IOException {
        HashMap<String, String> map = new HashMap<String, String>();
        CertificationRequestInfo certificationRequestInfo = getPKCS10CertificationRequest(request).getCertificationRequestInfo();
        for (DERObjectIdentifier oid : (Vector<DERObjectIdentifier>) certificationRequestInfo.getSubject().getOIDs()) {
            // When an OID appears more than once in the subject, each pass writes the same first
            // value to the same key, so later values for that OID are not kept.
            map.put(oid.getId(), (String) certificationRequestInfo.getSubject().getValues(oid).firstElement());
        }
        return map;
    }

    /**
     * Returns the signature algorithm OID in dotted form, for example "1.2.840.113549.1.1.11" for
     * sha256WithRSAEncryption.
     */
    public static String getAlgorithmId(String pkcs10) throws IOException {
        return getPKCS10CertificationRequest(pkcs10).getSignatureAlgorithm().getObjectId().getId();
    }


}
