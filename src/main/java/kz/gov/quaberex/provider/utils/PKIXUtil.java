/*
 * Validates a certificate by building a PKIX path through the KALKAN provider from a
 * caller-supplied set of CA certificates. The constructor indexes those CAs by subject name, and
 * the fluent `with*` methods and `allowExpired` set the date, OCSP, extra checkers and CRLs. All
 * of these must be called before `validate`. `validate` walks issuer names upward from the target
 * to assemble a chain, then uses its topmost certificate as the only trust anchor. It puts the
 * chain and any CRLs into one collection store and runs the builder. `getCertificateChain` reports
 * the chain found by the last `validate`. The deprecated static overloads repeat the same chain
 * walk, but they treat a null CRL list as an error and an empty one as "no revocation check",
 * which is the reverse of the instance path.
 */
package kz.gov.quaberex.provider.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathBuilderResult;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.security.auth.x500.X500Principal;

import kz.gov.quaberex.kalkan.pkix.checker.KNCAOCSPChecker;
import kz.gov.quaberex.kalkan.x509.ExtendedPKIXBuilderParameters;
import kz.gov.quaberex.kalkan.x509.X509CertStoreSelector;
import kz.gov.quaberex.provider.exception.ProviderUtilException;
import kz.gov.quaberex.provider.exception.ProviderUtilExceptionCode;

public class PKIXUtil {
    private X509Certificate targetCert;
    private Collection<X509Certificate> caCertList;
    /**
     * Keyed by subject name, so when two CA certificates share a subject, the later one in the
     * list replaces the earlier.
     */
    private Map<X500Principal, X509Certificate> caCertsMap = new HashMap<>();

    /**
     * Holds the chain in target-first order. It stays empty until `validate` reaches the
     * chain-building step.
     */
    private List<X509Certificate> certificateChain = new ArrayList<>();

    private Collection<X509CRL> crlList;
    private Date checkDate;
    private KNCAOCSPChecker ocspChecker;
    /**
     * Null unless `withExtraCheckers` is called; passed as is to `setCertPathCheckers`.
     */
    private List<PKIXCertPathChecker> checkerList;
    private boolean allowExpired = false;

    public PKIXUtil(X509Certificate targetCert, Collection<X509Certificate> caCertList) {
        this.targetCert = targetCert;
        // A null list is replaced by an empty one, which `validate` then rejects with
        // `NO_CACERT_LIST`.
        if (caCertList == null) {
            caCertList = new ArrayList<>();
        }
        this.caCertList = caCertList;
        for (X509Certificate cert : caCertList) {
            caCertsMap.put(cert.getSubjectX500Principal(), cert);
        }
    }

    public PKIXUtil withDate(Date checkDate) {
        this.checkDate = checkDate;
        return this;
    }

    public PKIXUtil withOCSP() {
        // The checker gets the CA map built in the constructor, so the OCSP lookup sees the same
        // CA set as path building.
        this.ocspChecker = new KNCAOCSPChecker(caCertsMap);
        return this;
    }

    public PKIXUtil withExtraCheckers(List<PKIXCertPathChecker> checkers) {
        this.checkerList = checkers;
        return this;
    }

    /**
     * A null argument becomes an empty list, which `validate` rejects with `NO_CRL_LIST`. Never
     * calling this method leaves the list null, and revocation checking is then turned off.
     */
    public PKIXUtil withCRL(Collection<X509CRL> crlList) {
        if (crlList == null) {
            crlList = new ArrayList<>();
        }
        this.crlList = crlList;
        return this;
    }

    public PKIXUtil allowExpired() {
        this.allowExpired = true;
        return this;
    }

    public CertPathBuilderResult validate() throws ProviderUtilException {
        // An empty CA list is rejected before any lookup.
        if (caCertList.size() == 0) {
            throw new ProviderUtilException(ProviderUtilExceptionCode.NO_CACERT_LIST);
        }

        LinkedList<Object> certList = new LinkedList<>();

        certList.add(targetCert);
        // Only the direct issuer is mandatory; higher links are added only if they are found.
        X509Certificate issuerCert = caCertsMap.get(targetCert.getIssuerX500Principal());
        if (issuerCert == null) {
            throw new ProviderUtilException(ProviderUtilExceptionCode.ISSUER_CERT_NOT_FOUND);
        }
        certList.add(issuerCert);
        for (int i = 0; i < caCertsMap.size(); i++) {
            X509Certificate lastCert = (X509Certificate) certList.peekLast();
            if (lastCert.getIssuerX500Principal().equals(lastCert.getSubjectX500Principal())) {
                break;
            }
            X509Certificate caCert = caCertsMap.get(lastCert.getIssuerX500Principal());
            if (caCert == null) {
                break;
            }
            certList.add(caCert);
        }
        // The chain is copied in target-first order before the list is reversed in place.
        this.certificateChain = certList.stream().map(c -> (X509Certificate) c).collect(Collectors.toList());
        Collections.reverse(certList);
        Set<TrustAnchor> trustAnchors = new HashSet<>();
        // After reversal, the first element is the topmost certificate found: either a self-signed
        // root, or the last CA whose issuer was not in the map. That certificate becomes the sole
        // trust anchor.
        trustAnchors.add(new TrustAnchor((X509Certificate) certList.getFirst(), null));
        X509CertStoreSelector targetConstraints = new X509CertStoreSelector();
        targetConstraints.setCertificate(this.targetCert);

        ExtendedPKIXBuilderParameters buildParams;
        try {
            buildParams = new ExtendedPKIXBuilderParameters(trustAnchors, targetConstraints);
        } catch (InvalidAlgorithmParameterException e) {
            throw new ProviderUtilException(ProviderUtilExceptionCode.PROVIDER_INVOCATION_FAILURE, e);
        }
        // The signature provider is fixed by name here, independent of any provider object used
        // elsewhere.
        buildParams.setSigProvider("KALKAN");
        buildParams.setUseDeltasEnabled(true);

        // When the target has already expired, validation is evaluated at its notAfter instant, so
        // expiry alone does not fail the path. A target that is still valid keeps the default
        // date.
        if (allowExpired) {
            if (this.targetCert.getNotAfter().before(new Date())) {
                buildParams.setDate(this.targetCert.getNotAfter());
            }
        }

        // Set after the `allowExpired` adjustment, so an explicit check date always wins.
        if (this.checkDate != null) {
            buildParams.setDate(checkDate);
        }

        // Revocation is checked only when `withCRL` supplied CRLs.
        if (this.crlList == null) {
            buildParams.setRevocationEnabled(false);
        } else {
            if (crlList.size() == 0) {
                throw new ProviderUtilException(ProviderUtilExceptionCode.NO_CRL_LIST);
            }
            // Each CRL must not be past its nextUpdate at the check date, which defaults to now. A
            // single stale CRL rejects the whole validation before path building starts.
            Date date = this.checkDate != null ? checkDate : new Date();
            for (X509CRL c : crlList) {
                if (date.after(c.getNextUpdate())) {
                    throw new ProviderUtilException(ProviderUtilExceptionCode.OUTDATED_CRL);
                }
            }
            // The CRLs share the collection with the certificates, so one store serves both to the
            // builder.
            certList.addAll(crlList);
        }
        CollectionCertStoreParameters pkixParams = new CollectionCertStoreParameters(certList);
        CertPathBuilderResult result;

        try {
            buildParams.addCertStore(CertStore.getInstance("Collection",
                pkixParams, "KALKAN"));

            // `setCertPathCheckers` replaces the checker list, so the OCSP checker is added after
            // it to keep both.
            buildParams.setCertPathCheckers(checkerList);
            buildParams.addCertPathChecker(ocspChecker);
            CertPathBuilder builder = CertPathBuilder.getInstance("PKIX",
                "KALKAN");
            result = builder.build(buildParams);
            return result;
        } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new ProviderUtilException(ProviderUtilExceptionCode.PROVIDER_INVOCATION_FAILURE, e);
        } catch (CertPathBuilderException e) {
            throw new ProviderUtilException(ProviderUtilExceptionCode.CERTPATH_BUILDING_FAILURE, e);
        }
    }

    @Deprecated
    public static CertPathBuilderResult validate(X509Certificate cert, Collection<X509Certificate> caCerts, boolean useOCSP)
        throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException, CertPathBuilderException, ProviderUtilException {
        // An empty CRL list is passed, which turns revocation checking off in the full overload.
        return validate(cert, caCerts, new ArrayList<X509CRL>(), null, useOCSP);
    }

    @Deprecated
    public static CertPathBuilderResult validate(X509Certificate cert, Collection<X509Certificate> caCerts, Collection<X509CRL> crlList, boolean useOCSP)
        throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException, CertPathBuilderException, ProviderUtilException {
        return validate(cert, caCerts, crlList, null, useOCSP);
    }

    @Deprecated
    public static CertPathBuilderResult validate(X509Certificate cert, Collection<X509Certificate> caCerts, Collection<X509CRL> crlList, Date date, boolean useOCSP)
        throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException, CertPathBuilderException, ProviderUtilException {


        // Only null is rejected here. An empty collection ends in `ISSUER_CERT_NOT_FOUND` at the
        // issuer lookup below.
        if (caCerts == null) {
            throw new ProviderUtilException(ProviderUtilExceptionCode.NO_CACERT_LIST);
        }

        Map<X500Principal, X509Certificate> caCertsMap = new HashMap<>();
        LinkedList<Object> certList = new LinkedList<>();

        certList.add(cert);
        for (X509Certificate caCert : caCerts) {
            caCertsMap.put(caCert.getSubjectX500Principal(), caCert);
        }
        X509Certificate issuerCert = caCertsMap.get(cert.getIssuerX500Principal());
        if (issuerCert == null) {
            throw new ProviderUtilException(ProviderUtilExceptionCode.ISSUER_CERT_NOT_FOUND);
        }
        certList.add(issuerCert);
        for (int i = 0; i < caCertsMap.size(); i++) {
            X509Certificate lastCert = (X509Certificate) certList.peekLast();
            if (lastCert.getIssuerX500Principal().equals(lastCert.getSubjectX500Principal())) {
                break;
            }
            X509Certificate caCert = caCertsMap.get(lastCert.getIssuerX500Principal());
            if (caCert == null) {
                break;
            }
            certList.add(caCert);
        }
        // The reversal puts the topmost certificate first, and that certificate becomes the trust
        // anchor, as in the instance method.
        Collections.reverse(certList);
        Set<TrustAnchor> trustAnchors = new HashSet<>();
        trustAnchors.add(new TrustAnchor((X509Certificate) certList.getFirst(), null));
        CertStore certStore = CertStore.getInstance("Collection",
            new CollectionCertStoreParameters(certList), "KALKAN");

        X509CertStoreSelector targetConstraints = new X509CertStoreSelector();

        targetConstraints.setCertificate(cert);
        CertPathBuilder cpb = CertPathBuilder.getInstance("PKIX", "KALKAN");
        ExtendedPKIXBuilderParameters ep = new ExtendedPKIXBuilderParameters(trustAnchors, targetConstraints);
        ep.setSigProvider("KALKAN");
        ep.addCertStore(certStore);
        ep.setUseDeltasEnabled(true);
        // A null date in PKIX parameters means the current time is used.
        ep.setDate(date);
        // The OCSP checker gets the same subject-keyed CA map used to walk the chain.
        if (useOCSP) {
            ep.addCertPathChecker(new KNCAOCSPChecker(caCertsMap));
        }
        // Here a null CRL list is an error and an empty one disables revocation.
        if (crlList == null) {
            throw new ProviderUtilException(ProviderUtilExceptionCode.NO_CRL_LIST);
        } else if (crlList.size() == 0) {
            ep.setRevocationEnabled(false);
        } else {
            // CRL freshness is checked against the given date, or now when none is given.
            Date d = date != null ? date : new Date();
            for (X509CRL c : crlList) {
                if (d.after(c.getNextUpdate())) {
                    throw new ProviderUtilException(ProviderUtilExceptionCode.OUTDATED_CRL);
                }
            }
            certList.addAll(crlList);
        }
        return cpb.build(ep);
    }

    /**
     * Returns a read-only view of the chain recorded by the last `validate`; it is empty before
     * the first call.
     */
    public List<X509Certificate> getCertificateChain() {
        return Collections.unmodifiableList(certificateChain);
    }
}
