// Stand-in for the OCSP responder: answers OCSP requests for the certificates of one CA, signed with that CA's key; good unless revoked here.
package stubs.crypto.pki;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kz.gov.quaberex.kalkan.ocsp.BasicOCSPRespGenerator;
import kz.gov.quaberex.kalkan.ocsp.CertificateStatus;
import kz.gov.quaberex.kalkan.ocsp.OCSPReq;
import kz.gov.quaberex.kalkan.ocsp.OCSPRespGenerator;
import kz.gov.quaberex.kalkan.ocsp.Req;
import kz.gov.quaberex.kalkan.ocsp.RevokedStatus;
import kz.gov.quaberex.kalkan.ocsp.UnknownStatus;

public final class OcspResponder extends PkiServer {

    private static final int KEY_COMPROMISE = 1;

    private final PrivateKey caKey;
    private final X509Certificate caCert;
    private final Map<BigInteger, Date> revoked = new ConcurrentHashMap<>();

    public OcspResponder(PrivateKey caKey, X509Certificate caCert) {
        super("application/ocsp-response");
        this.caKey = caKey;
        this.caCert = caCert;
    }

    /** Marks the CA's certificate with this serial number as revoked. */
    public void revoke(BigInteger serial, Date when) {
        revoked.put(serial, when);
    }

    @Override
    byte[] respond(byte[] der) throws Exception {
        OCSPReq request = new OCSPReq(der);
        BasicOCSPRespGenerator gen = new BasicOCSPRespGenerator(caCert.getPublicKey());
        for (Req req : request.getRequestList()) {
            CertificateStatus status = CertificateStatus.GOOD;
            if (!req.getCertID().matchesIssuer(caCert, "KALKAN")) {
                status = new UnknownStatus();
            } else if (revoked.containsKey(req.getCertID().getSerialNumber())) {
                status = new RevokedStatus(revoked.get(req.getCertID().getSerialNumber()), KEY_COMPROMISE);
            }
            gen.addResponse(req.getCertID(), status);
        }
        // the nonce, if any, comes back as it was sent
        gen.setResponseExtensions(request.getRequestExtensions());
        return new OCSPRespGenerator().generate(OCSPRespGenerator.SUCCESSFUL,
                gen.generate("SHA256WITHRSA", caKey, new X509Certificate[] { caCert }, new Date(), "KALKAN")).getEncoded();
    }
}
