// KALKAN provider stand-in: a certificate path checker that asks the OCSP responder named in each certificate's authority information access.
package kz.gov.quaberex.kalkan.pkix.checker;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kz.gov.quaberex.kalkan.asn1.ASN1Object;
import kz.gov.quaberex.kalkan.asn1.ASN1OctetString;
import kz.gov.quaberex.kalkan.asn1.DEROctetString;
import kz.gov.quaberex.kalkan.asn1.ocsp.OCSPObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.x509.AccessDescription;
import kz.gov.quaberex.kalkan.asn1.x509.AuthorityInformationAccess;
import kz.gov.quaberex.kalkan.asn1.x509.GeneralName;
import kz.gov.quaberex.kalkan.asn1.x509.X509Extension;
import kz.gov.quaberex.kalkan.asn1.x509.X509Extensions;
import kz.gov.quaberex.kalkan.ocsp.BasicOCSPResp;
import kz.gov.quaberex.kalkan.ocsp.CertificateID;
import kz.gov.quaberex.kalkan.ocsp.OCSPReqGenerator;
import kz.gov.quaberex.kalkan.ocsp.OCSPResp;
import kz.gov.quaberex.kalkan.ocsp.OCSPRespStatus;
import kz.gov.quaberex.kalkan.ocsp.SingleResp;

public class KNCAOCSPChecker extends PKIXCertPathChecker
{
    private static final String PROVIDER = "KALKAN";

    private final Map<X500Principal, X509Certificate> caCerts;
    private final SecureRandom random = new SecureRandom();

    public KNCAOCSPChecker(Map<X500Principal, X509Certificate> caCerts)
    {
        this.caCerts = caCerts;
    }

    public void init(boolean forward)
    {
    }

    public boolean isForwardCheckingSupported()
    {
        return true;
    }

    public Set<String> getSupportedExtensions()
    {
        return null;
    }

    public void check(Certificate certificate, Collection<String> unresolvedCritExts) throws CertPathValidatorException
    {
        X509Certificate cert = (X509Certificate)certificate;
        X509Certificate issuer = caCerts.get(cert.getIssuerX500Principal());
        if (issuer == null)
        {
            throw new CertPathValidatorException("OCSP: issuer certificate not found for " + cert.getSubjectX500Principal());
        }
        try
        {
            byte[] nonce = new byte[8];
            random.nextBytes(nonce);
            OCSPReqGenerator gen = new OCSPReqGenerator();
            gen.addRequest(new CertificateID(CertificateID.HASH_SHA1, issuer, cert.getSerialNumber(), PROVIDER));
            Hashtable exts = new Hashtable();
            exts.put(OCSPObjectIdentifiers.id_pkix_ocsp_nonce, new X509Extension(false, new DEROctetString(new DEROctetString(nonce))));
            gen.setRequestExtensions(new X509Extensions(exts));
            byte[] request = gen.generate().getEncoded();

            HttpURLConnection conn = (HttpURLConnection)new URL(responderUrl(cert)).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/ocsp-request");
            try (OutputStream out = conn.getOutputStream())
            {
                out.write(request);
            }
            OCSPResp resp;
            try (InputStream in = conn.getInputStream())
            {
                resp = new OCSPResp(in);
            }
            if (resp.getStatus() != OCSPRespStatus.SUCCESSFUL)
            {
                throw new CertPathValidatorException("OCSP: unsuccessful response, status " + resp.getStatus());
            }
            BasicOCSPResp basic = (BasicOCSPResp)resp.getResponseObject();

            X509Certificate[] certs = basic.getCerts(PROVIDER);
            X509Certificate responder = certs.length > 0 ? certs[0] : issuer;
            if (!responder.equals(issuer))
            {
                responder.verify(issuer.getPublicKey(), PROVIDER);
                responder.checkValidity();
            }
            if (!basic.verify(responder.getPublicKey(), PROVIDER))
            {
                throw new CertPathValidatorException("OCSP: response signature does not verify");
            }
            byte[] echoed = basic.getExtensionValue(OCSPObjectIdentifiers.id_pkix_ocsp_nonce.getId());
            if (echoed != null)
            {
                ASN1OctetString outer = (ASN1OctetString)ASN1Object.fromByteArray(echoed);
                ASN1OctetString inner = (ASN1OctetString)ASN1Object.fromByteArray(outer.getOctets());
                if (!Arrays.equals(nonce, inner.getOctets()))
                {
                    throw new CertPathValidatorException("OCSP: nonce mismatch");
                }
            }
            for (SingleResp single : basic.getResponses())
            {
                if (single.getCertID().getSerialNumber().equals(cert.getSerialNumber()))
                {
                    Object status = single.getCertStatus();
                    if (status != null)
                    {
                        throw new CertPathValidatorException("OCSP: certificate " + cert.getSerialNumber() + " is "
                            + status.getClass().getSimpleName());
                    }
                    return;
                }
            }
            throw new CertPathValidatorException("OCSP: no status for certificate " + cert.getSerialNumber());
        }
        catch (CertPathValidatorException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new CertPathValidatorException("OCSP check failed: " + e, e);
        }
    }

    private static String responderUrl(X509Certificate cert) throws Exception
    {
        byte[] ext = cert.getExtensionValue(X509Extensions.AuthorityInfoAccess.getId());
        if (ext != null)
        {
            AuthorityInformationAccess aia = AuthorityInformationAccess.getInstance(
                ASN1Object.fromByteArray(((ASN1OctetString)ASN1Object.fromByteArray(ext)).getOctets()));
            for (AccessDescription ad : aia.getAccessDescriptions())
            {
                if (ad.getAccessMethod().equals(AccessDescription.id_ad_ocsp)
                    && ad.getAccessLocation().getTagNo() == GeneralName.uniformResourceIdentifier)
                {
                    return ad.getAccessLocation().getName().toString();
                }
            }
        }
        throw new CertPathValidatorException("OCSP: no responder named in " + cert.getSubjectX500Principal());
    }
}
