/*
 * Obtains an RFC 3161 timestamp for a byte array and verifies it before returning it.
 * `getTimeStampResponse` hashes the data, builds a request with the profile's policy, a random
 * nonce and a request for the TSA certificate, and sends it by POST or GET. It then checks the
 * HTTP status and content type and parses the reply. The response is validated against the
 * request, and the token goes through `validateTimeStampToken`. That method locates the TSA
 * certificate with `getTSPCertificate`, rehashes the data and verifies the token signature.
 */
package kz.gov.quaberex.provider.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import kz.gov.quaberex.kalkan.asn1.x509.KeyPurposeId;
import kz.gov.quaberex.kalkan.jce.provider.cms.CMSException;
import kz.gov.quaberex.kalkan.tsp.TSPException;
import kz.gov.quaberex.kalkan.tsp.TimeStampRequest;
import kz.gov.quaberex.kalkan.tsp.TimeStampRequestGenerator;
import kz.gov.quaberex.kalkan.tsp.TimeStampResponse;
import kz.gov.quaberex.kalkan.tsp.TimeStampToken;
import kz.gov.quaberex.kalkan.tsp.TimeStampTokenInfo;
import kz.gov.quaberex.kalkan.util.encoders.Base64;
import kz.gov.quaberex.provider.exception.ProviderUtilException;
import kz.gov.quaberex.provider.exception.ProviderUtilExceptionCode;
import kz.gov.quaberex.provider.utils.model.TSAProfile;
import kz.gov.quaberex.reference.KNCAServiceRequestMethod;
import kz.gov.quaberex.reference.KalkanHashAlgorithm;
import kz.gov.quaberex.reference.TSAPolicy;

public class TSPUtil {

    @Deprecated
    public static final String TSA_URL = "http://tsp.quaberex.gov.kz/";
    @Deprecated
    public static final String TSA_URL_PROP = "knca.tsaURL";
    /**
     * One shared generator supplies the nonce for every request.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * Builds a profile from just these three settings; every other profile value, including the
     * URL, stays as a new `TSAProfile` sets it.
     */
    public static TimeStampResponse getTimeStampResponse(byte[] data, KalkanHashAlgorithm hashAlgorithm, TSAPolicy tsaPolicy, KNCAServiceRequestMethod requestMethod, Provider kalkanProvider) throws IOException, NoSuchAlgorithmException, NoSuchProviderException, TSPException, CMSException, CertStoreException, CertificateExpiredException, CertificateNotYetValidException, ProviderUtilException {
        TSAProfile tsaProfile = new TSAProfile();
        tsaProfile.setHashAlgorithm(hashAlgorithm);
        tsaProfile.setRequestMethod(requestMethod);
        tsaProfile.setTsaPolicy(tsaPolicy);
        return getTimeStampResponse(data, tsaProfile, kalkanProvider);
    }

    public static TimeStampResponse getTimeStampResponse(byte[] data, TSAProfile tsaProfile, Provider kalkanProvider) throws IOException, NoSuchAlgorithmException, NoSuchProviderException, TSPException, CMSException, CertStoreException, CertificateExpiredException, CertificateNotYetValidException, ProviderUtilException {
        String hashAlg = tsaProfile.getHashAlgorithm().getId();
        // The data is hashed with the profile's algorithm, and only the digest is sent to the TSA.
        MessageDigest messageDigest = MessageDigest.getInstance(hashAlg, kalkanProvider.getName());
        messageDigest.update(data);
        byte[] digest = messageDigest.digest();

        TimeStampRequestGenerator timeStampRequestGenerator = new TimeStampRequestGenerator();
        // Asking for the TSA certificate makes it travel inside the token, where
        // `getTSPCertificate` looks for the signer.
        timeStampRequestGenerator.setCertReq(true);
        timeStampRequestGenerator.setReqPolicy(tsaProfile.getTsaPolicy().getId());
        // The random nonce and the policy are carried in the request. `timeStampResponse.validate`
        // compares the reply with this same request object.
        TimeStampRequest timeStampRequest = timeStampRequestGenerator.generate(hashAlg, digest, BigInteger.valueOf(random.nextLong()));
        byte[] request = timeStampRequest.getEncoded();
        // The Base64 and URL-encoded form is used only by the GET branch.
        String encodedRequest = URLEncoder.encode(Base64.encodeStr(request), "UTF-8");
        HttpURLConnection httpConn;

        String serviceURL = tsaProfile.getTsaURL();

        if (tsaProfile.getRequestMethod().equals(KNCAServiceRequestMethod.POST)) {
            httpConn = (HttpURLConnection) new URL(serviceURL).openConnection();
            httpConn.setRequestMethod("POST");
            httpConn.setDoOutput(true);
            httpConn.setRequestProperty("Content-Type", "application/timestamp-query");
            try (OutputStream out = httpConn.getOutputStream()) {
                out.write(request);
            }
        } else {
            // Exactly one slash must separate the service URL and the encoded request.
            if (serviceURL.endsWith("/")) {
                httpConn = (HttpURLConnection) new URL(serviceURL + encodedRequest).openConnection();

            } else {
                httpConn = (HttpURLConnection) new URL(serviceURL + "/" + encodedRequest).openConnection();
            }
        }
        // Reading the response code sends the request for GET and completes the exchange for POST.
        int responseCode = httpConn.getResponseCode();
        if (responseCode != 200) {
            httpConn.disconnect();
            throw new TSPException("HTTP error code: " + responseCode);
        }
        String contentType = httpConn.getContentType();
        // Only an exact match is accepted, so a content type that carries parameters after the
        // media type is rejected.
        if (!"application/timestamp-reply".equals(contentType)) {
            httpConn.disconnect();
            throw new TSPException("Wrong content-type: " + contentType);
        }
        TimeStampResponse timeStampResponse;
        try (InputStream in = httpConn.getInputStream()) {
            timeStampResponse = new TimeStampResponse(in);
        }
        // The token is checked only after the response has been matched to the request.
        timeStampResponse.validate(timeStampRequest);
        TimeStampToken timeStampToken = timeStampResponse.getTimeStampToken();
        validateTimeStampToken(timeStampToken, data, kalkanProvider);
        return timeStampResponse;
    }

    /**
     * Starts from the token's signer selector, which matches the signer certificate, and
     * additionally requires the time-stamping extended key usage. It searches only the
     * certificates embedded in the token and returns the first match; when nothing matches, it
     * throws `TSPException`.
     */
    public static X509Certificate getTSPCertificate(TimeStampToken tst, Provider kalkanProvider) throws NoSuchAlgorithmException, CertStoreException, NoSuchProviderException, CMSException, TSPException, IOException {
        X509CertSelector tstSignerId = tst.getSID();
        Set<String> extendedKeyUsage = new HashSet<>();
        extendedKeyUsage.add(KeyPurposeId.id_kp_timeStamping.getId());
        tstSignerId.setExtendedKeyUsage(extendedKeyUsage);

        CertStore store = tst.getCertificatesAndCRLs("Collection",
            kalkanProvider.getName());
        Collection<? extends Certificate> certs = store.getCertificates(tstSignerId);
        if (!certs.iterator().hasNext()) {
            throw new TSPException("TSA-certificate not found");
        }
        return (X509Certificate) certs.iterator().next();
    }

    public static void validateTimeStampToken(TimeStampToken tsToken, byte[] data, Provider kalkanProvider) throws NoSuchProviderException, TSPException, CertificateExpiredException, CertificateNotYetValidException, NoSuchAlgorithmException, CMSException, CertStoreException, ProviderUtilException, IOException {
        X509Certificate x509 = getTSPCertificate(tsToken, kalkanProvider);

        TimeStampTokenInfo tokenInfo = tsToken.getTimeStampInfo();
        // The digest algorithm comes from the token's message imprint, not from the profile, so
        // the comparison always uses the algorithm the TSA reports.
        MessageDigest digest = MessageDigest.getInstance(
            tokenInfo.getMessageImprintAlgOID(), kalkanProvider);

        byte[] dig = digest.digest(data);

        // A token over different data fails here with `DIFF_HASH` before its signature is
        // examined.
        if (!Arrays.equals(dig, tokenInfo.getMessageImprintDigest())) {
            throw new ProviderUtilException(ProviderUtilExceptionCode.DIFF_HASH);
        }

        // The signature is verified last, with the certificate located above.
        tsToken.validate(x509, kalkanProvider.getName());
    }
}
