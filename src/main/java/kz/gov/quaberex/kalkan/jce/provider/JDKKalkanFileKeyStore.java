/*
 * Builds a JCA key store from a directory tree and keeps it in memory. engineLoad reads a
 * directory path from the stream and turns each subdirectory into one entry through readEntry.
 * Entries sit in a table keyed by upper-cased alias, so every lookup, set and delete ignores case.
 * readEntry gathers the leaf certificate, builds a chain by matching issuer names across the .cer
 * files in the top directory, and decodes a private key from a blob file according to the
 * certificate's public key algorithm. Entries can also be added or replaced in memory, but
 * engineStore and the byte-array engineSetKeyEntry both throw.
 */
package kz.gov.quaberex.kalkan.jce.provider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import kz.gov.quaberex.kalkan.jce.spec.ECKalkanPrivateKeySpec;
import kz.gov.quaberex.kalkan.jce.spec.KalkanRSAPrivateKeySpec;
import kz.gov.quaberex.kalkan.util.BigIntegers;
import kz.gov.quaberex.kalkan.util.io.Streams;

public class JDKKalkanFileKeyStore extends KeyStoreSpi
{
    /**
     * Holds one alias's data. An entry with privKey set counts as a key entry, and one without
     * counts as a certificate entry. date starts as the construction time and is replaced by the
     * certificate's notBefore whenever a certificate is set.
     */
    private class StoreEntry 
    {
        public String alias = "";
        public Date date = new Date();
        public Certificate[] certChain = null;
        public Certificate cert = null;
        public Key privKey = null;

        public StoreEntry()
        {
            
        }
    }

    private static final byte PRIVATEKEYBLOB = 0x07;
    private static final byte BLOBHEADERSIZE = 0x08;
    /**
     * Every put uses an upper-cased alias as the key, so callers may pass any case.
     */
    private Hashtable<String, StoreEntry> entries = new Hashtable<String, StoreEntry>();

    public JDKKalkanFileKeyStore()
    {
        
    }

    @Override
    public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException
    {        
        // The password is not checked: the stored key is returned as is, or null when the alias is
        // unknown.
        StoreEntry entry = entries.get(alias.toUpperCase());
        if (entry == null)
            return null;
        return entry.privKey;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias)
    {
        StoreEntry entry = entries.get(alias.toUpperCase());
        if (entry == null)
            return null;
        return entry.certChain;
    }

    @Override
    public Certificate engineGetCertificate(String alias)
    {
        StoreEntry entry = entries.get(alias.toUpperCase());
        if (entry == null)
            return null;
        return entry.cert;
    }

    @Override
    public Date engineGetCreationDate(String alias)
    {
        StoreEntry entry = entries.get(alias.toUpperCase());
        if (entry == null)
            return null;
        return entry.date;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException
    {
        // A key entry needs both a key and a chain. chain[0] becomes the entry's certificate, and
        // an empty chain fails on that index and reaches the caller as a KeyStoreException through
        // the catch below.
        if ((key == null) || (chain == null))
            throw new KeyStoreException("Invalid arguments");
            
        StoreEntry entry;
        boolean newcnt = true;
        try
        {
            // An existing entry is updated in place, so only a new entry needs the put at the end.
            entry = entries.get(alias.toUpperCase());
            if (entry == null)
            {
                entry = new StoreEntry();
                entry.alias = alias.toUpperCase();
                newcnt = true;
            } else newcnt = false;
            
            entry.cert = chain[0];
            entry.certChain = chain;
            entry.privKey = key;
            // The creation date is the certificate's notBefore. A certificate that is not an
            // X509CertificateObject raises ClassCastException, which is also wrapped as
            // KeyStoreException.
            entry.date = ((X509CertificateObject)entry.cert).getNotBefore();
    
            if (newcnt)
                entries.put(alias.toUpperCase(), entry);
        } catch (Exception ex) 
        {
            throw new KeyStoreException(ex.getMessage());
        }
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException, UnsupportedOperationException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException
    {
        StoreEntry entry;
        boolean newcnt = true;
            
        entry = entries.get(alias.toUpperCase());
        if (entry == null)
        {
            entry = new StoreEntry();
            entry.alias = alias.toUpperCase();
            newcnt = true;
        } else newcnt = false;
        
        // Here a ClassCastException from a non-X509CertificateObject certificate propagates
        // unwrapped. An existing entry keeps its private key and chain, so it still reports as a
        // key entry.
        entry.cert = cert;
        entry.date = ((X509CertificateObject)entry.cert).getNotBefore();

        if (newcnt)
            entries.put(alias.toUpperCase(), entry);
    }

    @Override
    public void engineDeleteEntry(String alias) throws KeyStoreException
    {
        entries.remove(alias.toUpperCase());
    }

    @Override
    public Enumeration<String> engineAliases()
    {
        // Returns the upper-cased keys, not the spelling the caller used when adding.
        return entries.keys();
    }

    @Override
    public boolean engineContainsAlias(String alias)
    {
        if (entries.get(alias.toUpperCase()) == null)
            return false;
        return true;
    }

    @Override
    public int engineSize()
    {
        return entries.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias)
    {
        StoreEntry entry = null;
        entry = entries.get(alias.toUpperCase());
        if (entry == null)
            return false;
        
        if (entry.privKey != null)
            return true;
        
        return false;
    }

    @Override
    public boolean engineIsCertificateEntry(String alias)
    {
        StoreEntry entry = null;
        entry = entries.get(alias.toUpperCase());
        if (entry == null)
            return false;
        
        // Any entry without a private key counts as a certificate entry, including one loaded from
        // disk whose blob file was missing.
        if (entry.privKey == null)
            return true;
        
        return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert)
    {
        // Scans every entry in turn and returns the first whose certificate equals the argument.
        // When several match, which alias wins depends on Hashtable iteration order.
        Enumeration<StoreEntry> e = entries.elements();
        StoreEntry entry = null;
        while (e.hasMoreElements())
        {
            entry = (StoreEntry)e.nextElement();
            if (entry.cert.equals(cert))
                return entry.alias.toUpperCase();
        }
        
        return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException, UnsupportedOperationException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * The stream holds the path of a directory; each subdirectory of it is read as one entry.
     */
    @Override
    public void engineLoad(InputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException, FileNotFoundException
    {
        // A null stream yields an empty store, following the KeyStore convention for creating a
        // new store.
        if (stream == null)
        {
            entries.clear();
            return;
        }
        // The whole stream is the directory path, decoded with the platform default charset. For
        // example, the bytes of "/keys" make subdirectory /keys/alice a candidate entry with alias
        // ALICE.
        String directoryName = new String(Streams.readAll(stream));
        File f = new File(directoryName);
        if (!f.exists())
            throw new IOException("Specified directory not found");
        
        // The table is cleared only after the directory check passes, so a bad path leaves the
        // previous contents intact.
        entries.clear();
        File[] subdirs = f.listFiles();
        StoreEntry entry;
        for (int i = 0; i < subdirs.length; i++)
        {
            // Plain files at this level are skipped here; they serve only as issuer candidates in
            // addIssuerCertToChain.
            if (subdirs[i].isDirectory())
            {
                try
                {
                    entry = readEntry(directoryName, subdirs[i].getName());
                } catch (NoSuchProviderException ex)
                {
                    // Provider and key-spec failures are rethrown as CertificateException to fit
                    // the declared exceptions. Any such failure stops the load partway, keeping
                    // the entries added so far.
                    throw new CertificateException(ex.getMessage());
                } catch (InvalidKeySpecException ex)
                {
                    throw new CertificateException(ex.getMessage());
                }
                // A subdirectory is kept only when its certificate file was found; one without
                // MY/<name>.cer is dropped silently.
                if (entry.cert != null)
                {
                    entries.put(entry.alias.toUpperCase(), entry);
                } else
                {
                    if ((entry.privKey != null) && (entry.cert != null) && (entry.certChain != null))
                        entries.put(entry.alias.toUpperCase(), entry);
                }
            }
        }
    }
    
    /**
     * The subdirectory name is both the alias and the base name of its files:
     * <dir>/<alias>/MY/<alias>.cer and <dir>/<alias>/<alias>.blob. The certificate is parsed again
     * as the chain's first element. The key is read only when a certificate exists, because the
     * certificate's algorithm selects the decoder.
     */
    private StoreEntry readEntry(String directory, String alias) throws FileNotFoundException, IOException, CertificateException, NoSuchProviderException, NoSuchAlgorithmException, InvalidKeySpecException
    {
        StoreEntry entry = new StoreEntry();
        entry.alias = alias.toUpperCase();
        entry.cert = getCertificateFromFile(directory, alias);
        entry.certChain = getCertificateChainFromFile(directory, alias);
        if (entry.cert != null)
            entry.privKey = getPrivateKeyFromFile(directory, alias, entry.cert);
        if (entry.cert != null)
            entry.date = ((X509CertificateObject)entry.cert).getNotBefore();
        return entry;
    }

    /**
     * A missing or unreadable blob gives null rather than an error, so the entry simply becomes a
     * certificate entry.
     */
    private static PrivateKey getPrivateKeyFromFile(String directory, String keyName, Certificate cert) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, IOException
    {
        FileInputStream fis = null;
        byte[] ret = null;
        try
        {
            fis = new FileInputStream(directory + File.separator + keyName + File.separator + keyName + ".blob");
            ret = Streams.readAll(fis);
            fis.close();
        } catch (FileNotFoundException ex)
        {
            ex.toString();
            return null;
        } catch (IOException ex)
        {
            ex.toString();
            return null;
        } finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                } catch (IOException ex)
                {
                    ex.toString();
                }
            }
        }
        
        // The certificate's public key algorithm name picks the blob format: ECGOST3410 uses the
        // EC spec and RSA uses the RSA spec. Any other name throws NoSuchAlgorithmException, which
        // ends engineLoad.
        String asymmAlgName = ((X509CertificateObject)cert).getPublicKey().getAlgorithm();
        PrivateKey retKey = null;
        if (asymmAlgName.compareTo("ECGOST3410") == 0)
        {
            ECKalkanPrivateKeySpec keySpec = new ECKalkanPrivateKeySpec(ret);
            retKey = new JCEKalkanECPrivateKey(keySpec);
        } else if (asymmAlgName.compareTo("RSA") == 0)
        {
            KalkanRSAPrivateKeySpec keySpec = new KalkanRSAPrivateKeySpec(ret);
            retKey = new JDKKalkanRSAPrivateKey(keySpec);
        } else throw new NoSuchAlgorithmException("Unsupported algorithm");

        return retKey;        
    }

    private static Certificate getCertificateFromFile(String directory, String alias) throws CertificateException, NoSuchProviderException
    {
        return getCertificateFromFile(directory + File.separator + alias + File.separator + "MY" + File.separator + alias + ".cer");
    }

    /**
     * Parses with the X.509 factory of the provider registered as KALKAN, so that provider must be
     * installed first or NoSuchProviderException follows. A missing or unreadable file returns
     * null, while a file that fails to parse throws CertificateException.
     */
    private static Certificate getCertificateFromFile(String filePath) throws CertificateException, NoSuchProviderException
    {
        FileInputStream fis = null;
        Certificate ret = null;
        try
        {
            fis = new FileInputStream(filePath);
            CertificateFactory cFact = CertificateFactory.getInstance("X.509", "KALKAN");
            ret = cFact.generateCertificate(fis);
            fis.close();
        } catch (FileNotFoundException ex)
        {
            ex.toString();
            return null;
        } catch (IOException ex)
        {
            ex.toString();
            return null;
        } finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                } catch (IOException ex)
                {
                    ex.toString();
                }
            }
        }
        return ret;
    }
    
    /**
     * Builds the chain leaf first, then adds each issuer in the order addIssuerCertToChain finds
     * them. Returns null when the leaf certificate is missing.
     */
    private static Certificate[] getCertificateChainFromFile(String directory, String alias) throws CertificateException, NoSuchProviderException
    {
        Vector<Certificate> chain = new Vector<Certificate>();
        Certificate cert = getCertificateFromFile(directory, alias);
        if (cert == null)
            return null;
        chain.add(cert);
        addIssuerCertToChain(directory, cert, chain);
        Certificate[] ret = new Certificate[chain.size()];
        for (int i = 0; i < chain.size(); i++)
            ret[i] = chain.elementAt(i);
        
        return ret;
    }
    
    /**
     * Looks in the directory for a ".cer" file whose subject is the issuer of the given certificate
     * and follows the chain up to a self-issued certificate.
     */
    private static void addIssuerCertToChain(String directory, Certificate cert, Vector<Certificate> chain) throws CertificateException, NoSuchProviderException
    {
        // subjectDN holds the issuer DN of cert, the name a parent's subject must equal.
        Principal subjectDN = ((X509CertificateObject)cert).getIssuerDN();
        File f;
        f = new File(directory);
        if (!f.exists())
            throw new CertificateException("Specified directory not found");
        File[] files = f.listFiles();
        for (int i = 0; i < files.length; i++)
        {
            // Candidates are regular files whose first ".cer" occurrence is their last four
            // characters; subdirectories and other files are ignored.
            if ((files[i].isFile()) && (files[i].getName().indexOf(".cer") == files[i].getName().length()-4))
            {
                try
                {
                    Certificate certCand = getCertificateFromFile(files[i].getPath());
                    Principal subjDN = ((X509CertificateObject)certCand).getSubjectDN();
                    // The first matching file wins and the search stops there. Recursion continues
                    // from that file until it reaches a certificate whose subject equals its
                    // issuer, or finds no parent in the directory.
                    if (subjectDN.equals(subjDN))
                    {
                        chain.add(certCand);
                        if (!subjDN.equals(((X509CertificateObject)certCand).getIssuerDN()))
                            addIssuerCertToChain(directory, certCand, chain);
                        break;
                    }
                } catch (CertificateException ex)
                {
                    // A candidate that fails to parse is skipped, so one bad file does not stop
                    // the chain search.
                    ex.toString();
                }
            }
        }
    }

    private static RSAPrivateCrtKeySpec getRSAPrivateKeySpecFromBytes(byte[] privateKeyInfo) throws InvalidKeySpecException, IOException
    {
        // The first byte must equal PRIVATEKEYBLOB. Parsing starts after BLOBHEADERSIZE plus four
        // bytes, that is at offset 12.
        if (privateKeyInfo[0] != PRIVATEKEYBLOB)
            throw new InvalidKeySpecException("Data is not a private key");
        int len = privateKeyInfo.length - (BLOBHEADERSIZE+4);
        ByteArrayInputStream bis = new ByteArrayInputStream(privateKeyInfo, (BLOBHEADERSIZE+4), len);
        // Field sizes follow the bit length. For 2048 bits, the modulus and private exponent take
        // 256 bytes each and the five CRT values take 128 each. With the 8 bytes of bit length and
        // public exponent, the body after the header is 8 + 256 + 640 + 256 = 1160 bytes.
        int modulusBitLen = BigIntegers.getFromByteStream(bis, 4, true).intValue();
        BigInteger publicExponent = BigIntegers.getFromByteStream(bis, 4, true);
        int keySizeBytes = modulusBitLen/8;
        BigInteger modulus = BigIntegers.getFromByteStream(bis, keySizeBytes, true);
        int pubKeySizeBytes = modulusBitLen/16;
        BigInteger prime1 =  BigIntegers.getFromByteStream(bis, pubKeySizeBytes, true); 
        BigInteger prime2 =  BigIntegers.getFromByteStream(bis, pubKeySizeBytes, true);
        BigInteger exponent1 =  BigIntegers.getFromByteStream(bis, pubKeySizeBytes, true);
        BigInteger exponent2 =  BigIntegers.getFromByteStream(bis, pubKeySizeBytes, true);
        BigInteger coefficient =  BigIntegers.getFromByteStream(bis, pubKeySizeBytes, true); 
        BigInteger privateExponent =  BigIntegers.getFromByteStream(bis, keySizeBytes, true);
        bis.close();
        return new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, 
                                                              prime1, prime2, 
                                                              exponent1, exponent2, 
                                                              coefficient);
    }
    
}
