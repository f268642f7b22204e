// Stand-in for the time-stamp authority (TSA): answers RFC 3161 requests with tokens signed by the key and certificate it is given.
package stubs.crypto.pki;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import kz.gov.quaberex.kalkan.asn1.cmp.PKIStatus;
import kz.gov.quaberex.kalkan.asn1.cmp.PKIStatusInfo;
import kz.gov.quaberex.kalkan.asn1.tsp.TimeStampResp;
import kz.gov.quaberex.kalkan.tsp.TSPAlgorithms;
import kz.gov.quaberex.kalkan.tsp.TimeStampRequest;
import kz.gov.quaberex.kalkan.tsp.TimeStampToken;
import kz.gov.quaberex.kalkan.tsp.TimeStampTokenGenerator;

public final class TimeStampAuthority extends PkiServer {

    private final PrivateKey key;
    private final X509Certificate cert;
    private final String defaultPolicy;
    private final AtomicLong serial = new AtomicLong(1);

    /**
     * cert must be a time-stamping certificate (critical extended key usage id-kp-timeStamping);
     * defaultPolicy answers requests that name no policy.
     */
    public TimeStampAuthority(PrivateKey key, X509Certificate cert, String defaultPolicy) {
        super("application/timestamp-reply");
        this.key = key;
        this.cert = cert;
        this.defaultPolicy = defaultPolicy;
    }

    @Override
    byte[] respond(byte[] der) throws Exception {
        TimeStampRequest request = new TimeStampRequest(der);
        TimeStampTokenGenerator gen = new TimeStampTokenGenerator(key, cert, TSPAlgorithms.SHA256, defaultPolicy);
        if (request.getCertReq()) {
            gen.setCertificatesAndCRLs(CertStore.getInstance("Collection",
                    new CollectionCertStoreParameters(Collections.singletonList(cert)), "KALKAN"));
        }
        TimeStampToken token = gen.generate(request, BigInteger.valueOf(serial.getAndIncrement()), new Date(), "KALKAN");
        // The status is always granted here; an RFC 3161 TSA can also answer rejection or waiting
        // inside the TimeStampResp, while here any failure leaves through the HTTP 400 path.
        return new TimeStampResp(new PKIStatusInfo(PKIStatus.GRANTED), token.toCMSSignedData().getContentInfo()).getEncoded();
    }
}
