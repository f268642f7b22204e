/*
 * Builds and checks enveloped XAdES signatures over an XML string, using Apache XML Security for
 * the XML signature and Kalkan classes for ASN.1, digests and time stamps. createXAdES parses the
 * document and picks digest and signature URIs from the signer certificate's algorithm OID. It
 * signs the whole document plus a SignedProperties block holding the signing time, a certificate
 * digest and issuer-serial, then has TSPUtil time-stamp the canonicalized SignatureValue and
 * stores that token as unsigned properties. verifyXAdES reverses these steps and keeps the signer
 * certificate and time stamp token in fields read by the two getters; only verifyXAdES writes
 * those fields, so they describe the last verification.
 */
package kz.gov.quaberex.provider.utils;

import java.io.IOException;
import java.io.StringWriter;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertStoreException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import kz.gov.quaberex.kalkan.asn1.ASN1InputStream;
import kz.gov.quaberex.kalkan.asn1.DERInteger;
import kz.gov.quaberex.kalkan.asn1.knca.KNCAObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.pkcs.PKCSObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.x509.GeneralName;
import kz.gov.quaberex.kalkan.asn1.x509.GeneralNames;
import kz.gov.quaberex.kalkan.asn1.x509.IssuerSerial;
import kz.gov.quaberex.kalkan.asn1.x509.X509Name;
import kz.gov.quaberex.kalkan.jce.provider.cms.CMSException;
import kz.gov.quaberex.kalkan.jce.provider.cms.CMSSignedData;
import kz.gov.quaberex.kalkan.jce.PrincipalUtil;
import kz.gov.quaberex.kalkan.tsp.TSPException;
import kz.gov.quaberex.kalkan.tsp.TimeStampResponse;
import kz.gov.quaberex.kalkan.tsp.TimeStampToken;
import kz.gov.quaberex.kalkan.util.encoders.Base64;
import kz.gov.quaberex.provider.exception.ProviderUtilException;
import kz.gov.quaberex.provider.exception.ProviderUtilExceptionCode;
import kz.gov.quaberex.provider.utils.model.TSAProfile;
import kz.gov.quaberex.reference.KalkanHashAlgorithm;
import kz.gov.quaberex.reference.TSAPolicy;

import org.apache.xml.security.algorithms.JCEMapper;
import org.apache.xml.security.c14n.Canonicalizer;
import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.keys.KeyInfo;
import org.apache.xml.security.signature.ObjectContainer;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.signature.XMLSignatureException;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.utils.Constants;
import org.apache.xml.security.utils.XMLUtils;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class has util functions for XADES
 */
public class XADESUtil {

    /**
     * Prefixes are baked into element names: every XAdES element except QualifyingProperties is
     * made with createElement, so "xades:" is part of the plain name and the namespace is declared
     * once, on QualifyingProperties.
     */
    public static final String XADES = "xades";

    public static final String DS = "ds";

    public static final String XADES_ = XADES + ":";

    public static final String DS_ = DS + ":";

    /**
     * Namespace URI given only to QualifyingProperties through createElementNS.
     */
    public static final String XADES_132_URI = "http://uri.etsi.org/01903/v1.3.2#";

    /**
     * Passed as the Type of the second reference, the one pointing at SignedProperties.
     */
    public static final String XADES_SIGNED_PROPERTIES_URI = "http://uri.etsi.org/01903#SignedProperties";

    public static final String XADES_QUALIFYING_PROPERTIES = XADES_ + "QualifyingProperties";

    public static final String XADES_SIGNED_PROPERTIES = XADES_ + "SignedProperties";

    public static final String XADES_ENCAPSULATED_TIME_STAMP = XADES_ + "EncapsulatedTimeStamp";

    public static final String XADES_SIGNED_SIGNATURE_PROPERTIES = XADES_ + "SignedSignatureProperties";

    public static final String XADES_SIGNING_TIME = XADES_ + "SigningTime";

    public static final String XADES_SIGNING_CERTIFICATE_V2 = XADES_ + "SigningCertificateV2";

    public static final String XADES_CERT = XADES_ + "Cert";

    public static final String XADES_ISSUER_SERIAL_V2 = XADES_ + "IssuerSerialV2";

    public static final String XADES_CERT_DIGEST = XADES_ + "CertDigest";

    public static final String XADES_UNSIGNED_PROPERTIES = XADES_ + "UnsignedProperties";

    public static final String XADES_SIGNATURE_TIME_STAMP = XADES_ + "SignatureTimeStamp";

    public static final String XADES_UNSIGNED_SIGNATURE_PROPERTIES = XADES_ + "UnsignedSignatureProperties";

    /**
     * Set from the signature's KeyInfo by verifyXAdES; null before the first verification.
     */
    private X509Certificate signerCert;
    /**
     * Decoded from EncapsulatedTimeStamp by verifyXAdES; null before the first verification.
     */
    private TimeStampToken timeStampToken;

    /**
     * Creates new xades signature
     * @param xml xml document
     * @param keyStore key store
     * @param alias key alias
     * @param password password for a key
     * @param provider security provider
     * @return signed xml document
     * @throws ParserConfigurationException
     * @throws IOException
     * @throws SAXException
     * @throws UnrecoverableKeyException
     * @throws KeyStoreException
     * @throws NoSuchAlgorithmException
     * @throws XMLSecurityException
     * @throws CertificateExpiredException
     * @throws CertificateNotYetValidException
     * @throws NoSuchProviderException
     * @throws CertStoreException
     * @throws TSPException
     * @throws CMSException
     * @throws ProviderUtilException
     * @throws TransformerException
     * @throws CertificateEncodingException
     */
    public String createXAdES(String xml, KeyStore keyStore, String alias, char[] password,
                              Provider provider) throws ParserConfigurationException, IOException, SAXException, UnrecoverableKeyException,
            KeyStoreException, NoSuchAlgorithmException, XMLSecurityException, CertificateExpiredException,
            CertificateNotYetValidException, NoSuchProviderException, CertStoreException, TSPException, CMSException,
            ProviderUtilException, TransformerException, CertificateEncodingException {
        org.apache.xml.security.signature.XMLSignature sig;

        Document document = XMLUtil.getDocument(xml);

        PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, password);
        X509Certificate userCert = (X509Certificate) keyStore.getCertificate(alias);

        KalkanHashAlgorithm hashAlgorithm;
        String digAlgId;
        String signatureMethodUri;

        // The certificate's own signature OID picks the hash and the signature method, e.g. the
        // sha256WithRSAEncryption OID gives HASH_SHA256, the xmlenc#sha256 digest URI and the
        // rsa-sha256 method URI.
        final String certAlgId = userCert.getSigAlgOID();

        if (certAlgId.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption.getId())) { // RSA-SHA1

            hashAlgorithm = KalkanHashAlgorithm.HASH_SHA1;
            digAlgId = "http://www.w3.org/2001/04/xmldsig-more#sha1";
            signatureMethodUri = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha1";

        } else if (certAlgId.equals(PKCSObjectIdentifiers.sha256WithRSAEncryption.getId())) { // RSA-SHA-256

            hashAlgorithm = KalkanHashAlgorithm.HASH_SHA256;
            digAlgId = "http://www.w3.org/2001/04/xmlenc#sha256";
            signatureMethodUri = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256";

        } else if (certAlgId.equals(KNCAObjectIdentifiers.gost34311_95_with_gost34310_2004.getId())) { // GOST 34.10-2004

            hashAlgorithm = KalkanHashAlgorithm.HASH_GOST34311;
            digAlgId = "http://www.w3.org/2001/04/xmldsig-more#gost34311";
            signatureMethodUri = "http://www.w3.org/2001/04/xmldsig-more#gost34310-gost34311";

        } else { // GOST 2015

            // Any OID that matches none of the three checks above lands here, so an unrecognised
            // algorithm only shows up later, when signing or digesting with the GOST 2015
            // settings.
            hashAlgorithm = KalkanHashAlgorithm.HASH_GOST3411_2015_512;
            digAlgId = "urn:ietf:params:xml:ns:pkigovkz:xmlsec:algorithms:gostr34112015-512";
            signatureMethodUri = "urn:ietf:params:xml:ns:pkigovkz:xmlsec:algorithms:gostr34102015-gostr34112015-512";

        }

        sig = new org.apache.xml.security.signature.XMLSignature(document, "", signatureMethodUri);

        // One random id ties together the Signature Id, the first reference id, the
        // SignedProperties Id and the QualifyingProperties Target.
        String dsig = "sig-" + UUID.randomUUID();
        sig.setId(dsig);

        // The enveloped-signature transform cuts the Signature element out of the document digest,
        // which is needed because the signature is appended inside the root it signs.
        Transforms transforms = new Transforms(document);
        transforms.addTransform(Transforms.TRANSFORM_ENVELOPED_SIGNATURE);
        transforms.addTransform(Transforms.TRANSFORM_C14N_OMIT_COMMENTS);

        sig.addKeyInfo(userCert);
        // The empty URI references the whole document, digested with the URI chosen above.
        sig.addDocument("", transforms, digAlgId, dsig + "-ref0", null);

        Element rootElement = sig.getElement();
        Element documentElement = document.getDocumentElement();

        // Appended as the root's last child; verifyXAdES finds the signature by this position.
        documentElement.appendChild(rootElement);

        // The only namespaced element; the children below carry the prefix in their names and
        // inherit the declaration when serialized.
        Element xadesQualifyingProperties = document.createElementNS(XADES_132_URI, XADES_QUALIFYING_PROPERTIES);
        // addReturnToElement inserts line-break text nodes; those inside SignedProperties become
        // part of what the second reference digests.
        XMLUtils.addReturnToElement(xadesQualifyingProperties);

        Element signedProperties = document.createElement(XADES_SIGNED_PROPERTIES);
        XMLUtils.addReturnToElement(signedProperties);

        Element signedSignatureProperties = document.createElement(XADES_SIGNED_SIGNATURE_PROPERTIES);
        XMLUtils.addReturnToElement(signedSignatureProperties);

        Element signingTime = document.createElement(XADES_SIGNING_TIME);

        Element signingCertificateV2 = document.createElement(XADES_SIGNING_CERTIFICATE_V2);
        XMLUtils.addReturnToElement(signingCertificateV2);

        Element cert = document.createElement(XADES_CERT);
        XMLUtils.addReturnToElement(cert);

        Element certDigest = document.createElement(XADES_CERT_DIGEST);
        XMLUtils.addReturnToElement(certDigest);

        Element digestMethod = document.createElement(DS_ + Constants._TAG_DIGESTMETHOD);
        Element digestValue = document.createElement(DS_ + Constants._TAG_DIGESTVALUE);

        Element issuerSerialV2 = document.createElement(XADES_ISSUER_SERIAL_V2);

        Element unsignedProperties = document.createElement(XADES_UNSIGNED_PROPERTIES);
        XMLUtils.addReturnToElement(unsignedProperties);

        Element unsignedSignatureProperties = document.createElement(XADES_UNSIGNED_SIGNATURE_PROPERTIES);
        XMLUtils.addReturnToElement(unsignedSignatureProperties);

        Element signatureTimeStamp = document.createElement(XADES_SIGNATURE_TIME_STAMP);
        XMLUtils.addReturnToElement(signatureTimeStamp);

        Element canonicalizationMethod = document.createElement(DS_ + Constants._TAG_CANONICALIZATIONMETHOD);
        Element encapsulatedTimeStamp = document.createElement(XADES_ENCAPSULATED_TIME_STAMP);

        // Local time with milliseconds and zone offset, e.g. a time part like T10:15:30.123+06:00.
        signingTime.setTextContent(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(new Date()));

        // Issuer name and serial number, DER-encoded and base64-encoded into IssuerSerialV2 below.
        IssuerSerial issuerSerial = buildIssuerSerial(userCert);

        // Digest of the DER certificate, using the branch's hash through the given provider;
        // DigestMethod records the matching URI so verifyXAdES can repeat it.
        byte[] certDigestBytes = MessageDigest.getInstance(hashAlgorithm.getId(), provider).digest(userCert.getEncoded());

        digestMethod.setAttribute(Constants._ATT_ALGORITHM, digAlgId);
        digestValue.setTextContent(Base64.encodeStr(certDigestBytes));
        issuerSerialV2.setTextContent(Base64.encodeStr(issuerSerial.getEncoded()));

        certDigest.appendChild(digestMethod);
        certDigest.appendChild(digestValue);

        cert.appendChild(certDigest);
        cert.appendChild(issuerSerialV2);

        signingCertificateV2.appendChild(cert);

        String dsigSignedProperties = dsig + "-sigprops";
        signedProperties.setAttribute(Constants._ATT_ID, dsigSignedProperties);
        // Marks Id as a DOM ID so the "#...-sigprops" reference can be resolved during sign;
        // verifyXAdES has to do the same after parsing.
        signedProperties.setIdAttribute(Constants._ATT_ID, true);

        signedSignatureProperties.appendChild(signingTime);
        signedSignatureProperties.appendChild(signingCertificateV2);

        signedProperties.appendChild(signedSignatureProperties);

        // Target points back to the Signature element by its Id.
        xadesQualifyingProperties.setAttribute("Target", '#' + dsig);
        xadesQualifyingProperties.appendChild(signedProperties);

        ObjectContainer oc = new ObjectContainer(document);
        oc.appendChild(xadesQualifyingProperties);

        // The object is attached before the second reference is added, so the referenced
        // SignedProperties already sits in the document when sign resolves it.
        sig.appendObject(oc);

        Transforms transforms_QualifyingProperties = new Transforms(document);

        transforms_QualifyingProperties.addTransform(Transforms.TRANSFORM_C14N_OMIT_COMMENTS);
        // Second reference covers only SignedProperties, with C14N and no enveloped transform; it
        // gets no Id.
        sig.addDocument("#" + dsigSignedProperties, transforms_QualifyingProperties, digAlgId, null, XADES_SIGNED_PROPERTIES_URI);

        // Computes both reference digests and the SignatureValue; UnsignedProperties is added
        // afterwards, outside SignedProperties, so it is covered by no digest.
        sig.sign(privateKey);

        // Records the canonicalization used for the time-stamped bytes so verifyXAdES can rebuild
        // them.
        canonicalizationMethod.setAttribute(Constants._ATT_ALGORITHM, Transforms.TRANSFORM_C14N_OMIT_COMMENTS);

        // Looked up by prefixed tag name; exactly one SignatureValue must exist under the
        // signature.
        Element signatureValue = getElementByTagName(sig.getElement(), DS_ + Constants._TAG_SIGNATUREVALUE);
        Canonicalizer canonicalizer;
        canonicalizer = Canonicalizer.getInstance(Transforms.TRANSFORM_C14N_OMIT_COMMENTS);
        // The canonical form of the whole SignatureValue element, tag included, is what gets
        // time-stamped.
        byte[] signedValueBytes = canonicalizer.canonicalizeSubtree(signatureValue);

        // create time stamp token
        TSAProfile tsaProfile = new TSAProfile();

        // The time stamp profile is fixed to the GOST 34.311 hash and GOST policy whatever
        // algorithm the signature itself used.
        tsaProfile.setHashAlgorithm(KalkanHashAlgorithm.HASH_GOST34311);
        tsaProfile.setTsaPolicy(TSAPolicy.TSA_GOST);

        // The token from the response is DER-encoded and stored base64 in EncapsulatedTimeStamp.
        TimeStampResponse timeStampResponse = TSPUtil.getTimeStampResponse(signedValueBytes, tsaProfile, provider);
        // add encapsulated timeStamp
        encapsulatedTimeStamp.setTextContent(Base64.encodeStr(timeStampResponse.getTimeStampToken().getEncoded()));

        // Builds SignatureTimeStamp with CanonicalizationMethod first, then the token, and hangs
        // the chain under QualifyingProperties next to SignedProperties.
        signatureTimeStamp.appendChild(canonicalizationMethod);
        signatureTimeStamp.appendChild(encapsulatedTimeStamp);
        unsignedSignatureProperties.appendChild(signatureTimeStamp);
        unsignedProperties.appendChild(unsignedSignatureProperties);
        xadesQualifyingProperties.appendChild(unsignedProperties);

        // A default Transformer copies the DOM as is, so the added line breaks and the appended
        // signature are kept in the output string.
        StringWriter sw = new StringWriter();
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        transformer.transform(new DOMSource(document), new StreamResult(sw));
        // Closing a StringWriter has no effect; its contents stay readable.
        sw.close();

        return sw.toString();
    }

    /**
     * Used by both createXAdES and verifyXAdES, so the value written at creation and the one
     * rebuilt at verification come from the same code and compare equal for the same certificate.
     */
    private IssuerSerial buildIssuerSerial(X509Certificate cert) throws CertificateEncodingException {
        // the issuer name as encoded in the certificate: its string form differs between providers
        X509Name name = PrincipalUtil.getIssuerX509Principal(cert);
        // The issuer name becomes the single entry of a GeneralNames.
        GeneralName general = new GeneralName(name);
        GeneralNames generals = new GeneralNames(general);

        // Serial number wrapped as a DER INTEGER next to the issuer names.
        return new IssuerSerial(generals, new DERInteger(cert.getSerialNumber()));
    }

    /**
     * Verifies xades signature
     * @param xml xml signed document
     * @param provider security provider
     * @return if the signature is valid
     * @throws ParserConfigurationException
     * @throws IOException
     * @throws SAXException
     * @throws XMLSignatureException
     * @throws XMLSecurityException
     * @throws ProviderUtilException
     * @throws DOMException
     * @throws TSPException
     * @throws CMSException
     * @throws CertificateExpiredException
     * @throws CertificateNotYetValidException
     * @throws NoSuchProviderException
     * @throws NoSuchAlgorithmException
     * @throws CertStoreException
     * @throws CertificateEncodingException
     */
    public boolean verifyXAdES(String xml, Provider provider) throws ParserConfigurationException, IOException, SAXException,
            XMLSignatureException, XMLSecurityException, ProviderUtilException, DOMException, TSPException, CMSException,
            CertificateExpiredException, CertificateNotYetValidException, NoSuchProviderException, NoSuchAlgorithmException,
            CertStoreException, CertificateEncodingException {
        org.apache.xml.security.signature.XMLSignature signature;

        Document document = XMLUtil.getDocument(xml);

        // the signature is expected as the last child element of the root element
        Node lastNode = document.getDocumentElement().getLastChild();
        // Walks back past trailing whitespace or comment nodes; if the root has no child element
        // the loop ends at null and the cast yields null.
        while (lastNode != null && lastNode.getNodeType() != Node.ELEMENT_NODE)
            lastNode = lastNode.getPreviousSibling();
        Element signatureElement = (Element) lastNode;

        // Same empty base URI as at creation, so the empty-URI reference resolves to this
        // document.
        signature = new XMLSignature(signatureElement, "");

        Element signatureValue = getElementByTagName(signatureElement, DS_ + Constants._TAG_SIGNATUREVALUE);

        // Each lookup needs exactly one match under its parent, so a second signature or a
        // duplicated property element makes it throw XML_TAG_NOT_FOUND.
        Element qualifyingProperties = getElementByTagName(signature.getElement(), XADES_QUALIFYING_PROPERTIES);

        Element signedProperties = getElementByTagName(qualifyingProperties, XADES_SIGNED_PROPERTIES);

        Element signingCertificateV2 = getElementByTagName(signedProperties, XADES_SIGNING_CERTIFICATE_V2);

        Element digestMethod = getElementByTagName(signingCertificateV2, DS_ + Constants._TAG_DIGESTMETHOD);
        // Maps the stored digest URI to a JCE algorithm name for MessageDigest, e.g. xmlenc#sha256
        // to its SHA-256 name.
        String digestAlgId = JCEMapper.translateURItoJCEID(digestMethod.getAttribute(Constants._ATT_ALGORITHM));

        Element certDigestValueElement = getElementByTagName(signingCertificateV2, DS_ + Constants._TAG_DIGESTVALUE);

        Element issuerSerialV2Element = getElementByTagName(signingCertificateV2, XADES_ISSUER_SERIAL_V2);

        signedProperties.setIdAttribute(Constants._ATT_ID, true);

        KeyInfo keyInfo = signature.getKeyInfo();
        // The certificate is taken from the signature's own KeyInfo and stored before any check,
        // so getSignerCert returns it even if a later check throws.
        signerCert = keyInfo.getX509Certificate();

        // The result is held, not returned; the certificate and time stamp checks below run either
        // way and report failure by throwing.
        boolean valid = signature.checkSignatureValue(signerCert);

        byte[] certDigestValue = MessageDigest.getInstance(digestAlgId, provider).digest(signerCert.getEncoded());
        // Recomputes the certificate digest with the algorithm the document names and compares
        // bytes; a mismatch throws CMS_ESSCERTIDV2_DIFF_CERTHASH.
        if (!Arrays.equals(certDigestValue, Base64.decode(certDigestValueElement.getTextContent())))
            throw new ProviderUtilException(ProviderUtilExceptionCode.CMS_ESSCERTIDV2_DIFF_CERTHASH);

        IssuerSerial issuerSerial;
        // try-with-resources используется здесь, так как ASN1InputStream extends java.io.InputStream
        // а под спецификацию Java это считается как RESOURCES, поэтому об их закрытии нужно заботится после использования
        try (ASN1InputStream asn1InputStream = new ASN1InputStream(Base64.decode(issuerSerialV2Element.getTextContent()))) {
            // Reads back the DER IssuerSerial that createXAdES wrote base64-encoded.
            issuerSerial = IssuerSerial.getInstance(asn1InputStream.readObject());
        }

        // Compares the decoded value against one rebuilt from the KeyInfo certificate; a
        // difference throws DIFF_ISSUER_SERIAL.
        if (!buildIssuerSerial(signerCert).equals(issuerSerial))
            throw new ProviderUtilException(ProviderUtilExceptionCode.DIFF_ISSUER_SERIAL);

        Element unsignedProperties = getElementByTagName(qualifyingProperties, XADES_UNSIGNED_PROPERTIES);
        Element signatureTimeStamp = getElementByTagName(unsignedProperties, XADES_SIGNATURE_TIME_STAMP);
        Element canonicalizationMethod = getElementByTagName(signatureTimeStamp, DS_ + Constants._TAG_CANONICALIZATIONMETHOD);

        Element encapsulatedTimeStamp = getElementByTagName(signatureTimeStamp, XADES_ENCAPSULATED_TIME_STAMP);

        // Stored in the field before validation, so getTimeStampToken returns it even if
        // validation throws.
        timeStampToken = new TimeStampToken(new CMSSignedData(Base64.decode(encapsulatedTimeStamp.getTextContent())));

        Canonicalizer canonicalizer;
        canonicalizer = Canonicalizer.getInstance(canonicalizationMethod.getAttribute(Constants._ATT_ALGORITHM));
        // Rebuilds the bytes the time stamp was taken over: the canonical SignatureValue element.
        byte[] signedValueBytes = canonicalizer.canonicalizeSubtree(signatureValue);

        // Checks the token against those rebuilt bytes with the given provider.
        TSPUtil.validateTimeStampToken(timeStampToken, signedValueBytes, provider);

        // true or false reflects only the XML signature value; every other failed check throws
        // instead.
        return valid;
    }

    /**
     * getElementsByTagName matches qualified names among all descendants, so the prefix must be
     * exactly "xades:" or "ds:"; zero matches and several matches both throw XML_TAG_NOT_FOUND.
     */
    private Element getElementByTagName(Element element, String tag) throws ProviderUtilException {
        NodeList list = element.getElementsByTagName(tag);

        if (list.getLength() != 1)
            throw new ProviderUtilException(ProviderUtilExceptionCode.XML_TAG_NOT_FOUND);

        return (Element) list.item(0);
    }

    /**
     * Token from the last verifyXAdES call; createXAdES does not set it.
     */
    public TimeStampToken getTimeStampToken() {
        return timeStampToken;
    }

    /**
     * Certificate from the last verifyXAdES call's KeyInfo; null if verifyXAdES has not run.
     */
    public X509Certificate getSignerCert() {
        return signerCert;
    }

}
