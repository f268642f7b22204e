/*
 * Reads the extensionRequest attribute of a PKCS#10 certification request and pulls out subject
 * alternative names and a keystore_branch extension. All parsing happens in the constructor, and
 * the getters only return what it stored. A missing extensionRequest, or one without exactly one
 * value, throws IllegalArgumentException. An IOException while parsing either extension is
 * ignored, which leaves that data empty or null.
 */
package kz.gov.quaberex.provider.utils.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kz.gov.quaberex.kalkan.asn1.ASN1Object;
import kz.gov.quaberex.kalkan.asn1.ASN1Set;
import kz.gov.quaberex.kalkan.asn1.cms.Attribute;
import kz.gov.quaberex.kalkan.asn1.cms.AttributeTable;
import kz.gov.quaberex.kalkan.asn1.knca.KNCAObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.pkcs.PKCSObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.x509.GeneralName;
import kz.gov.quaberex.kalkan.asn1.x509.GeneralNames;
import kz.gov.quaberex.kalkan.asn1.x509.KeyStoreInfo;
import kz.gov.quaberex.kalkan.asn1.x509.X509Extension;
import kz.gov.quaberex.kalkan.asn1.x509.X509Extensions;
import kz.gov.quaberex.kalkan.jce.PKCS10CertificationRequest;

public class CsrExtensions {

    /**
     * DNS names in the order they appear; empty when the alt name extension is absent or fails to
     * parse.
     */
    private final List<String> dnsNames = new ArrayList<>();
    /**
     * Null if no email name is present; with several, each overwrites the last, so the final one
     * is kept.
     */
    private String email;
    /**
     * Null when the keystore_branch extension is absent or its bytes cannot be parsed.
     */
    private KeyStoreInfo keyStoreInfo;

    public CsrExtensions(PKCS10CertificationRequest request) {
        Attribute extReqAttr = new AttributeTable(request.getCertificationRequestInfo().getAttributes())
            .get(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest);
        // A request with no extensionRequest attribute is rejected outright.
        if (extReqAttr == null) throw new IllegalArgumentException("extensionRequest not found.");

        ASN1Set extReqValues = extReqAttr.getAttrValues();
        // Zero values or more than one are both rejected; exactly one X509Extensions value is
        // required.
        if (extReqValues.size() != 1) throw new IllegalArgumentException("extensionRequest should contain only X509Extensions value.");

        X509Extensions extensions = X509Extensions.getInstance(extReqValues.getObjectAt(0));

        X509Extension altNameExt = extensions.getExtension(X509Extensions.SubjectAlternativeName);
        if (altNameExt != null) {
            try {
                // The extension value is an octet string wrapping DER bytes, so those bytes are
                // parsed again to get the GeneralNames sequence.
                GeneralName[] names = GeneralNames.getInstance(ASN1Object.fromByteArray(altNameExt.getValue().getOctets())).getNames();
                for (int i = 0; i < names.length; i++) {
                    final GeneralName name = names[i];
                    // Names with tags other than 1 and 2 are skipped.
                    final int tag = name.getTagNo();
                    if (tag == 2) { // DNS Name
                        dnsNames.add(name.getName().toString());
                    } else if (tag == 1) { // Email
                        email = name.getName().toString();
                    }
                }
            } catch (IOException exc) {
                // ignore
            }
        }

        X509Extension keyStoreExt = extensions.getExtension(KNCAObjectIdentifiers.keystore_branch);
        if (keyStoreExt != null) {
            try {
                // Like the alt names, the keystore value is re-parsed from the extension's octet
                // string.
                keyStoreInfo = KeyStoreInfo.getInstance(ASN1Object.fromByteArray(keyStoreExt.getValue().getOctets()));
            } catch (IOException exc) {
                // ignore
            }
        }
    }

    /**
     * Returns the internal list itself, so changes made by a caller change this object's state.
     */
    public List<String> getDnsNames() {
        return dnsNames;
    }

    public String getEmail() {
        return email;
    }

    public KeyStoreInfo getKeyStoreInfo() {
        return keyStoreInfo;
    }
}
