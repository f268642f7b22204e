/*
 * Asks an OCSP responder for the revocation status of one certificate and checks the answer before
 * returning it. `verify` encodes a single-certificate request with `getOcspPackage`, optionally
 * adding a random nonce through `generateExtensions`. It sends the request over HTTP, either as a
 * POST body or as a GET path segment. It then passes the open connection to `makeOcspResponse`,
 * which parses the reply and rejects it unless the status is successful, the nonce matches, the
 * responder certificate chains to the issuer and the signature verifies. The status of the first
 * single response is returned.
 */
package kz.gov.quaberex.provider.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Hashtable;

import kz.gov.quaberex.kalkan.asn1.ASN1InputStream;
import kz.gov.quaberex.kalkan.asn1.DERObject;
import kz.gov.quaberex.kalkan.asn1.DEROctetString;
import kz.gov.quaberex.kalkan.asn1.ocsp.OCSPObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.x509.X509Extension;
import kz.gov.quaberex.kalkan.asn1.x509.X509Extensions;
import kz.gov.quaberex.kalkan.ocsp.BasicOCSPResp;
import kz.gov.quaberex.kalkan.ocsp.CertificateID;
import kz.gov.quaberex.kalkan.ocsp.CertificateStatus;
import kz.gov.quaberex.kalkan.ocsp.OCSPException;
import kz.gov.quaberex.kalkan.ocsp.OCSPReqGenerator;
import kz.gov.quaberex.kalkan.ocsp.OCSPResp;
import kz.gov.quaberex.kalkan.util.encoders.Base64;
import kz.gov.quaberex.provider.exception.ProviderUtilException;
import kz.gov.quaberex.provider.exception.ProviderUtilExceptionCode;
import kz.gov.quaberex.reference.KNCAServiceRequestMethod;
import kz.gov.quaberex.reference.KalkanHashAlgorithm;

@Deprecated
public class OCSPUtil {

    public static CertificateStatus verify(final X509Certificate subjectCert,
                                    final X509Certificate issuerCert, final URL repository,
                                    final KalkanHashAlgorithm ocspHashAlg, final KNCAServiceRequestMethod method, final boolean nonce,
                                    final Provider kalkanProvider) throws IOException, OCSPException, NoSuchProviderException, ProviderUtilException {
        // `nonces` stays null when no nonce is wanted, so no nonce extension is sent.
        // `makeOcspResponse` then compares any nonce in the reply against null, and that
        // comparison fails.
        byte[] nonces = null;
        if (nonce) {
            SecureRandom random = new SecureRandom();
            // Four random bytes form the nonce, which the responder is expected to echo back in
            // its response extensions.
            nonces = new byte[4];
            random.nextBytes(nonces);
        }
        byte[] data = getOcspPackage(subjectCert.getSerialNumber(),
                issuerCert, ocspHashAlg.getId(), nonces, kalkanProvider);
        HttpURLConnection httpConn;
        // POST sends the raw DER request as the body. GET instead Base64-encodes it, URL-encodes
        // the result and appends it to the repository URL as the last path segment.
        if (method.equals(KNCAServiceRequestMethod.POST)) {
            httpConn = (HttpURLConnection) repository.openConnection();
            httpConn.setDoOutput(true);
            httpConn.setRequestMethod("POST");
            httpConn.setRequestProperty("Content-Type", "application/ocsp-request");
            try (OutputStream out = httpConn.getOutputStream()) {
                out.write(data);
            }
        } else {
            // Exactly one slash must separate the repository path and the encoded request. A path
            // of /ocsp becomes /ocsp/<encoded>, while /ocsp/ only has <encoded> appended.
            if (repository.getPath().endsWith("/")) {
                httpConn = (HttpURLConnection) new URL(repository
                        + URLEncoder.encode(new String(Base64.encode(data)), "UTF-8")).openConnection();
            } else {
                httpConn = (HttpURLConnection) new URL(repository + "/"
                        + URLEncoder.encode(new String(Base64.encode(data)), "UTF-8")).openConnection();
            }
        }

        // For GET, nothing has been sent yet; the request goes out when `makeOcspResponse` opens
        // the input stream.
        CertificateStatus result = makeOcspResponse(httpConn, kalkanProvider,
                nonces, issuerCert);

        httpConn.disconnect();

        return result;
    }

    /**
     * Reads the whole reply, then checks the status, the nonce, the responder certificate and the
     * signature, in that order, before trusting the status it returns.
     */
    private static CertificateStatus makeOcspResponse(
            final HttpURLConnection conn, final Provider kalkanProvider, final byte[] nonces,
            final X509Certificate issuerCert) throws IOException,
            OCSPException, NoSuchProviderException, ProviderUtilException {
        OCSPResp ocspResponse;
        try (InputStream in = conn.getInputStream()) {
            ocspResponse = new OCSPResp(in);
        }
        // Zero is the "successful" OCSP response status. Any other status means there is no
        // response body to check, so the method fails right away.
        if (ocspResponse.getStatus() != 0) {
            throw new OCSPException("Unsuccessful request. Status: "
                    + ocspResponse.getStatus());
        }
        BasicOCSPResp brep = (BasicOCSPResp) ocspResponse
                .getResponseObject();
        // `getExtensionValue` returns the extension value wrapped in an OCTET STRING. The nonce
        // itself is a second OCTET STRING inside it, as built in `generateExtensions`, so it takes
        // two decoding passes to reach the raw bytes.
        byte[] bb = brep
                .getExtensionValue(OCSPObjectIdentifiers.id_pkix_ocsp_nonce
                        .getId());

        // A reply without a nonce extension skips the comparison entirely, even when a nonce was
        // sent.
        if (bb != null) {
            ASN1InputStream aIn = new ASN1InputStream(bb);
            DERObject derObject = aIn.readObject();
            aIn.close();
            aIn = new ASN1InputStream(DEROctetString.getInstance(derObject)
                    .getOctets());
            derObject = aIn.readObject();
            aIn.close();
            if (!Arrays.equals(nonces, DEROctetString.getInstance(
                    derObject).getOctets())) {
                throw new ProviderUtilException(ProviderUtilExceptionCode.OCSP_NOT_EQUAL_NONCES);
            }
        }

        // The first certificate in the response is taken as the responder. If it is the issuer
        // itself, no further check is needed. Otherwise it must be signed by the issuer's key and
        // valid at the current time, which is the delegated-responder case.
        X509Certificate responderCert = brep.getCerts(kalkanProvider.getName())[0];
        if (!responderCert.equals(issuerCert)) {
            try {
                responderCert.verify(issuerCert.getPublicKey(), kalkanProvider.getName());
                responderCert.checkValidity();
            } catch (GeneralSecurityException e) {
                throw new ProviderUtilException(ProviderUtilExceptionCode.OCSP_RESPONSE_NOT_VERIFIED, e);
            }
        }

        // The response signature is checked with the responder's key, after that key has been tied
        // to the issuer above.
        if (!brep.verify(responderCert.getPublicKey(), kalkanProvider.getName())) {
            throw new ProviderUtilException(ProviderUtilExceptionCode.OCSP_RESPONSE_NOT_VERIFIED);
        }

        // Only the first single response is read, which matches the single request added in
        // `getOcspPackage`.
        return (CertificateStatus) brep.getResponses()[0].getCertStatus();
    }

    /**
     * Builds the DER-encoded OCSP request. The certificate ID is made with the given hash
     * algorithm from the issuer certificate plus the subject's serial number, so the subject
     * certificate itself is never needed.
     */
    private static byte[] getOcspPackage(final BigInteger subjectCertSerial,
                                  final Certificate issuerCert, final String hashAlg, final byte[] nonces, final Provider kalkanProvider)
            throws OCSPException, IOException {

        OCSPReqGenerator ocspGen = new OCSPReqGenerator();

        final X509Certificate x509Cert = (X509Certificate) issuerCert;
        CertificateID certId = new CertificateID(hashAlg,
                x509Cert, subjectCertSerial, kalkanProvider.getName());
        ocspGen.addRequest(certId);

        // The nonce extension is attached only when a nonce was generated.
        if (nonces != null) {
            X509Extensions extensions = generateExtensions(nonces);
            ocspGen.setRequestExtensions(extensions);
        }

        return ocspGen.generate().getEncoded();
    }

    /**
     * Wraps the nonce as a non-critical id-pkix-ocsp-nonce request extension. The value is the
     * nonce in an OCTET STRING, nested inside a second OCTET STRING, which is the shape
     * `makeOcspResponse` unwraps.
     */
    private static X509Extensions generateExtensions(final byte[] nonces) {
        Hashtable requestExtensions = new Hashtable<>();

        X509Extension extensionValue = new X509Extension(false,
                new DEROctetString(new DEROctetString(nonces)));
        requestExtensions.put(OCSPObjectIdentifiers.id_pkix_ocsp_nonce,
                extensionValue);
        return new X509Extensions(requestExtensions);
    }
}
