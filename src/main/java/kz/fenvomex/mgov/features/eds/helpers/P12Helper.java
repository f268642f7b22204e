/*
 * Builds PKCS#12 key stores and changes their passwords through the Kalkan JCE provider that the
 * constructor registers. The public createP12 runs the private overload twice, once per key type.
 * Each run takes a PEM certificate from an XML document, matched by its type alias, and a PEM
 * private key read from a ".rsa" file in a temp folder. It stores both under the caller's alias in
 * a new store, writes that to a timestamped file and returns the path, or null on any failure.
 * changePassword reads the key and certificate with the old password and writes them into a new
 * store under the new password. It writes to a ".new" sibling file first and then swaps it in for
 * the original.
 */
package kz.fenvomex.mgov.features.eds.helpers;

import android.annotation.SuppressLint;

import androidx.core.util.Pair;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import kz.gov.quaberex.kalkan.jce.provider.KalkanProvider;
import kz.gov.quaberex.kalkan.openssl.PEMReader;
import kz.fenvomex.mgov.core.security.GlobalUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import timber.log.Timber;

public class P12Helper {

    /**
     * Every KeyStore in this class is created against this provider instance. Each construction
     * creates a new provider, but Security.addProvider leaves the installed list unchanged if a
     * provider with the same name is already registered.
     */
    protected KalkanProvider provider;

    public P12Helper() {

        provider = new KalkanProvider();
        Security.addProvider(provider);

    }

    /*Смена пароля на р12 файле*/
    public boolean changePassword(String p12Path, String oldPass, String newPass) {

        try {
            // The result of this call is not used, and any exception is swallowed, so it never
            // stops the password change.
            IssueManager.getPrivateKeyAndCertificateKalkan(p12Path, oldPass);
        } catch (Exception  e) {
            e.getStackTrace();
        }

        try {

            // Key and certificate are read with the old password. A null for either returns false,
            // and any exception in this block also returns false.
            Pair pair = new GlobalUtils().getPrivateKeyAndCertificate(p12Path, oldPass);
            PrivateKey key = (PrivateKey) pair.first;
            X509Certificate cert = (X509Certificate) pair.second;
            if(key == null)
                return false;

            if(cert == null)
                return false;

            // The rewritten store holds only the end certificate, not any chain the original file
            // carried.
            Certificate[] certChain = { cert };

            KeyStore store = KeyStore.getInstance("PKCS12",provider);
            // A KeyStore must be initialized before setKeyEntry; loading from null creates an
            // empty in-memory store.
            store.load(null, null);
            // The entry goes under the fixed alias "mgov" whatever alias the original file used.
            // The new password protects both the entry and, on the next call, the file.
            store.setKeyEntry("mgov", key, newPass.toCharArray(), certChain);

            //Записываем во временный файл и заменяем им исходный
            String newP12PathFile = p12Path+".new";
            // Writing to a sibling first, e.g. "/x/key.p12" to "/x/key.p12.new", leaves the
            // original intact until the new store has been fully written and closed.
            FileOutputStream fileOutputStream = new FileOutputStream(newP12PathFile);

            try {
                store.store(fileOutputStream, newPass.toCharArray());
            } finally {
                fileOutputStream.close();
            }

            File startFile = new File(newP12PathFile);

            File endFile = new File(p12Path);

            // The results of delete and renameTo are not checked, so true means the new store was
            // written, not that it replaced the original.
            if (startFile.exists()) {
                endFile.delete();
                startFile.renameTo(endFile);
            }
        } catch (Exception  e) {return false;}
        return true;
    }

    /**
     * Returns a map with keys "auth_path" and "rsa_path". Each value is the written file path, or
     * null if that key type failed. Both stores share the same alias, XML and password.
     */
    public HashMap<String, String> createP12(String pathToFile, String tmpFolderPath, String alias, String xmlWithSertsStr, String passForCert)
    {
        HashMap<String, String> result = new HashMap<>();
        result.put("auth_path", createP12(pathToFile, tmpFolderPath, alias, xmlWithSertsStr, passForCert, VConstants.AUTH_ID));
        result.put("rsa_path", createP12(pathToFile, tmpFolderPath, alias, xmlWithSertsStr, passForCert, VConstants.SIGN_ID));

        File tmpF = new File(tmpFolderPath);
        tmpF.list();

        return result;
    }

    /**
     * Builds one store for the key type given by authORsign. Any value other than
     * VConstants.AUTH_ID is treated as the sign type, both for the certificate lookup and for the
     * "rsa_" file prefix.
     */
    @SuppressLint("SimpleDateFormat")
    private String createP12(String pathForFiles, String tmpFolderPath, String alias, String xmlWithSertsStr, String passForCertP12, int authORsign)
    {
        String p12FileName = "";

        try {

            Certificate[] chain = getCertificateChain(xmlWithSertsStr, authORsign);
            // A null chain or an empty certificate returns null. Parse errors from
            // getCertificateChain land in the catch below and also return null.
            if(chain == null || chain[0] == null)
            {
                Timber.tag(VConstants.VLOG_TAG).d("Faild create Certificate[] chain");
                return null;
            }

            PrivateKey privKey = loadPrivKey(tmpFolderPath, alias, authORsign);
            if(privKey == null)
            {
                Timber.tag(VConstants.VLOG_TAG).d("Faild create PrivateKey privKey");
                return null;
            }

            KeyStore  store = KeyStore.getInstance("PKCS12",provider);
            store.load(null, null);
            // The caller's password protects both the key entry and the file written below.
            store.setKeyEntry(alias, privKey, passForCertP12.toCharArray(), chain);


            //запишем сертификат


            p12FileName = VConstants.SIGN_PREFIX+ new SimpleDateFormat("dd-MM-yyyy_HH_mm_ss").format(new Date()) +".p12";

            if(authORsign == VConstants.AUTH_ID)
            {
                p12FileName = VConstants.AUTH_PREFIX+ new SimpleDateFormat("dd-MM-yyyy_HH_mm_ss").format(new Date()) +".p12";
            }

            FileOutputStream fileOutputStream = new FileOutputStream(pathForFiles+"/"+p12FileName);

            try {
                store.store(fileOutputStream, passForCertP12.toCharArray());
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception  e) {
            Timber.tag(VConstants.VLOG_TAG).d(e.getMessage());
            return null;
        }

        // Reached only after the store was written, so a non-null result always names an existing
        // file.
        return pathForFiles+"/"+p12FileName;
    }

    /**
     * Reads "<prefix><alias>.rsa" from tmpFolderPath. For alias "abc" and SIGN_ID this is
     * "rsa_abc.rsa"; any other id gives "auth_abc.rsa". Returns null if the file is missing,
     * unreadable, or holds anything other than a key pair.
     */
    public static PrivateKey loadPrivKey(String tmpFolderPath, String alias, int authOrsign)
    {
        //подготовка источника для чтения приватного ключа
        String tmpFName = VConstants.AUTH_PREFIX+alias+VConstants.RSA_EXT;

        if(authOrsign == VConstants.SIGN_ID)
        {
            tmpFName = VConstants.SIGN_PREFIX+alias+VConstants.RSA_EXT;
        }

        PrivateKey result = null;

        try {

            String rsaString = getStringFromFile(tmpFolderPath+"/"+tmpFName);

            StringReader sr = new StringReader(rsaString);
            PEMReader rsaReader = new PEMReader(sr);
            Object kp = rsaReader.readObject();
            rsaReader.close();
            if(kp instanceof KeyPair) {
                result = ((KeyPair)kp).getPrivate();
            }
        } catch (Exception e) {
            Timber.tag("VGLOG").d("Exception in loadPrivKey:"+e.getMessage());
        }
        return  result;
    }

    /**
     * Joins lines with "\n", adding one after the last line too, so "\r\n" endings become "\n". It
     * decodes with the platform default charset and closes the reader, which also closes the
     * stream.
     */
    public static String convertStreamToString(InputStream is) throws Exception{

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line ;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    }

    public static String getStringFromFile (String filePath) throws Exception{

        File fl = new File(filePath);
        FileInputStream fin = new FileInputStream(fl);
        String ret;
        try {
            ret = convertStreamToString(fin);
        } finally {
            //Make sure you close all streams.
            fin.close();
        }
        return ret;
    }

    /**
     * Returns a one-element chain. If the PEM object is not an X509Certificate, the cast throws
     * ClassCastException. If the reader yields null, chain[0] is null, which the caller checks.
     */
    private static Certificate[] getCertificateChain(String xmlStr, int authORsign) throws CertificateException, IOException {

        String pemCert = getPemCertFromXml(xmlStr, authORsign);

        Certificate[] chain = new Certificate[1];

        StringReader sr = new StringReader(pemCert);
        chain[0] = (X509Certificate) new PEMReader(sr).readObject();
        return chain;
    }

    /**
     * Returns the text of the "pem" child from a "UCertificates" element whose
     * "UTemplateTypeAlias" child equals the wanted type. It returns "" for null or empty input,
     * parse errors or no match.
     */
    public static String getPemCertFromXml(String xmlIn, int authORsign)
    {
        String res = "";

        if(xmlIn == null || xmlIn.isEmpty())
        {
            Timber.tag(VConstants.VLOG_TAG).d("Faild getPemCertFromXml. xmlIn is empty or null");
            return res;
        }

        String certTypeName = "digital_id_fl_auth";
        if(authORsign != VConstants.AUTH_ID)
        {
            certTypeName = "digital_id_fl_sign";
        }

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // External entity resolution is switched off where the parser supports it. Parsers
            // that reject these features are allowed, and entity expansion is still disabled
            // below.
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // The platform parser does not support these features
            }
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new ByteArrayInputStream(xmlIn.getBytes(StandardCharsets.UTF_8)));
            document.getDocumentElement().normalize();
            NodeList uCertificates = document.getElementsByTagName("UCertificates");

            // currentType and currentPem reset for each element, so a type and a PEM from
            // different elements never pair up. Later matches overwrite earlier ones, so the last
            // matching element wins.
            for (int i = 0; i < uCertificates.getLength(); i++) {
                String currentType = "";
                String currentPem = "";

               Node curCert = uCertificates.item(i);
               NodeList currTmpl = curCert.getChildNodes();

               for(int j=0; j<currTmpl.getLength(); j++)
               {
                   Node curNode = currTmpl.item(j);
                   String nodeName = curNode.getNodeName();
                   if(nodeName.equals(VConstants.PEM))
                   {
                       currentPem = curNode.getTextContent();
                   }

                   if(nodeName.equals(VConstants.TYPE_ALIAS))
                   {
                       currentType = curNode.getTextContent();
                   }

                   // The check runs after every child, so the PEM is found whichever order the two
                   // children come in. A matching element with no "pem" child sets the result back
                   // to "".
                   if(currentType.equals(certTypeName))
                   {
                       res = currentPem;
                   }

               }

            }
        } catch (Exception e) {
            Timber.tag(VConstants.VLOG_TAG).d("[EXCEPTION] getPemCertFromXml:"+e.getMessage() );
        }
        return res;
    }

}
