/*
 * Creates RSA key pairs and PKCS#10 certificate requests through the Kalkan JCE provider, and
 * loads a key and certificate back from a PKCS#12 file. getCsr drives the flow: genKey fills
 * privKey and pubKey, savePrivKeyToFile writes the private key as PEM, getAsn1SetAttribute derives
 * request attributes from the public key, and the signed request comes back as PEM text. Each
 * failure on that path is logged and yields an empty string. The static loader does not touch
 * instance state.
 */
package kz.fenvomex.mgov.features.eds.helpers;

import androidx.core.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.StringWriter;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import kz.gov.quaberex.kalkan.asn1.ASN1Set;
import kz.gov.quaberex.kalkan.asn1.x509.X509Name;
import kz.gov.quaberex.kalkan.jce.PKCS10CertificationRequest;
import kz.gov.quaberex.kalkan.jce.provider.KalkanProvider;
import kz.gov.quaberex.kalkan.openssl.PEMWriter;
import kz.gov.quaberex.kalkan.util.KALKANUtils;
import kz.gov.quaberex.kalkan.xmldsig.KncaXS;

import timber.log.Timber;

public class IssueManager {

    private static final String VLOG_TAG = "VGLOG";

    /**
     * Written only by genKey and read by the later steps of getCsr, so each getCsr call replaces
     * the pair from the previous one.
     */
    private PrivateKey privKey;
    private PublicKey pubKey;

    private KalkanProvider provider = new KalkanProvider();

    /**
     * Security.addProvider returns -1 without changes when a provider with the same name is
     * already installed, so creating several managers adds no duplicates.
     */
    public IssueManager() {
        Security.addProvider(provider);
    }

    /**
     * Joins entries as key=value separated by commas and cuts the trailing comma, e.g. {CN=A,
     * C=KZ} becomes "CN=A,C=KZ" in HashMap iteration order, not insertion order; an empty map
     * makes substring(0, -1) throw, which getCsr turns into an empty result.
     */
    private String getStringFromHashMap(HashMap<String, String> data) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value);
            sb.append(",");
        }
        String str = sb.toString();
        str = str.substring(0, str.length() - 1);
        return str;
    }

    /**
     * The key pair is generated and the private key file written before the request is built, so a
     * later failure returns "" but leaves the new key file in place. The type argument only
     * selects the file name prefix.
     */
    public String getCsr(String targetFolder, HashMap<String, String> persinaData, String alias, int type) {
        String csr = "";
        try {
            if (!genKey()) {
                System.out.println("ERROR private key not generated");
                Timber.tag(VLOG_TAG).d("ERROR private key not generated");
                FirebaseCrashlytics.getInstance().recordException(new Exception("ERROR private key not generated"));
                return "";
            }

            if (!savePrivKeyToFile(targetFolder, alias, type)) {
                System.out.println("ERROR in save keypair in storage for alias:" + alias);
                Timber.tag(VLOG_TAG).d("ERROR in save keypair in storage for alias:" + alias);
                FirebaseCrashlytics.getInstance().recordException(new Exception("ERROR in save keypair in storage for alias" + alias));
                return "";
            }

            String dnString = getStringFromHashMap(persinaData);

            // generate csr request
            X509Name x509Name = new X509Name(dnString);
            ASN1Set attributes = getAsn1SetAttribute();
            if (attributes == null) {
                System.out.println("ERROR attribute not created");
                Timber.tag(VLOG_TAG).d("ERROR attribute not created");
                FirebaseCrashlytics.getInstance().recordException(new Exception("ERROR attribute not created"));
                return "";
            }
            // Signs with the new private key using SHA-256 with RSA and names the Kalkan provider,
            // so its implementation is used rather than whichever installed provider comes first.
            final PKCS10CertificationRequest kpGen = new PKCS10CertificationRequest(
                    "sha256WithRSAEncryption",
                    x509Name,
                    pubKey,
                    attributes,
                    privKey,
                    provider.getName());
            System.out.println("pkcs10 succes created");
            Timber.tag(VLOG_TAG).d("pkcs10 succes created");


            //PEM format
            StringWriter sw = new StringWriter();
            final PEMWriter pw = new PEMWriter(sw);
            pw.writeObject(kpGen);
            pw.close();

            csr = sw.toString();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Exception:" + e.getMessage()));
            System.out.println("Exception:" + e.getMessage());
            Timber.tag(VLOG_TAG).d("Exception:" + e.getMessage());
        }
        return csr;
    }

    /**
     * Computes a key identifier from pubKey and wraps it in an extension-request set; returns null
     * if that throws, which getCsr checks. genKey must have run first.
     */
    private ASN1Set getAsn1SetAttribute() {
        ASN1Set attribute = null;
        try {
            String keyidhex = null;
            keyidhex = KALKANUtils.getKeyIdFromPK(pubKey);
            attribute = KALKANUtils.getExtensionReqSet(keyidhex, null);
        } catch (Exception e) {
            Timber.tag(VLOG_TAG).d("Exception:" + e.getMessage());
        }
        return attribute;
    }

    /**
     * Generates a 2048-bit RSA pair and stores both halves in the fields; returns false instead of
     * throwing when generation fails.
     */
    private boolean genKey() {
        boolean success = false;
        try {
            KeyPairGenerator.getInstance("RSA");
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
            kpg.initialize(2048);
            final KeyPair kp = kpg.generateKeyPair();
            this.privKey = kp.getPrivate();
            this.pubKey = kp.getPublic();

            if (privKey == null || pubKey == null) {
                Timber.tag(VLOG_TAG).d("Faild create PrivateKey and PublicKey ");
                success = false;
            } else {
                success = true;
            }
        } catch (Exception e) {
            Timber.tag(VLOG_TAG).d("Exception:" + e.getMessage());
            success = false;
        }

        return success;
    }

    /**
     * Writes the private key as PEM to auth_<alias>.rsa, or to rsa_<alias>.rsa when type is 1; for
     * alias "a1" and type 1 the path is targetFolder/rsa_a1.rsa.
     */
    private boolean savePrivKeyToFile(String targetFolder, String alias, int type) {
        boolean success = false;

        String fileName = "auth_" + alias + ".rsa";
        if (type == 1) {
            fileName = "rsa_" + alias + ".rsa";
        }
        try {
            //pem file
            StringWriter sw = new StringWriter();
            final PEMWriter pw = new PEMWriter(sw);
            pw.writeObject(this.privKey);
            pw.close();

            String pemKey = sw.toString();

            //fout
            File file = new File(getTargetFolder(targetFolder) + "/" + fileName);
            // Deleting and recreating the file means the append-mode writer below starts from an
            // empty file, so an old key under the same alias is replaced, not extended.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            BufferedWriter out = new BufferedWriter(new FileWriter(file, true));
            out.append(pemKey);
            out.close();

            success = true;

            Timber.tag(VLOG_TAG).d("File with private key success saved in path " + file.getAbsolutePath());
        } catch (Exception e) {
            Timber.tag(VLOG_TAG).d("Exception:" + e.getMessage());
            success = false;
        }
        return success;
    }


    /**
     * Loads a private key and certificate for signing.
     *
     * @return the private key and certificate for signing, or null on failure.
     */
    public static Pair<PrivateKey, X509Certificate> getPrivateKeyAndCertificateKalkan(String certP12Url, String certPassword) throws FileNotFoundException {
        // The declared FileNotFoundException never reaches the caller: a missing file, a wrong or
        // null password and a failed cast all end in the catch and return null.
        try {
            final Provider provider = new KalkanProvider();
            Security.addProvider(provider);
            KncaXS.loadXMLSecurity();
            File file = new File(certP12Url);
            char[] password = certPassword.toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12", provider.getName());
            try (FileInputStream fis = new FileInputStream(file)) {
                ks.load(fis, password);
            }

            // Walks all aliases and keeps only the last, so a store with several entries yields
            // the key and certificate under the final alias.
            Enumeration<String> en = ks.aliases();
            String aliasKey = null;
            while (en.hasMoreElements()) {
                aliasKey = en.nextElement();
            }

            PrivateKey key = (PrivateKey) ks.getKey(aliasKey, password);
            X509Certificate certificate = (X509Certificate) ks.getCertificate(aliasKey);

            return new Pair<>(key, certificate);
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * Creates the folder and any missing parents; if mkdirs fails, creating the file in
     * savePrivKeyToFile throws and is reported as a failed save.
     */
    private File getTargetFolder(String targetFolder) {
        File fileDir = new File(targetFolder);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return fileDir;
    }
}
