/*
 * Maps a directory of certificate and key files onto the standard KeyStore API, keeping every
 * entry in one in-memory Hashtable of StoreEntry records keyed by upper-cased alias. engineLoad
 * takes the directory path from the input stream and turns each subdirectory into an entry through
 * readEntry. readEntry parses the leaf certificate, builds its chain from .cer files in the root,
 * and decodes the private key blob according to the certificate's public-key algorithm. The
 * getters and setters only read or change that table, since engineStore and the byte-array key
 * setter throw UnsupportedOperationException. Passwords are accepted but never checked.
 */
package kz.obsaren.jce.provider;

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

import kz.obsaren.jce.spec.ECIolaPrivateKeySpec;
import kz.obsaren.jce.spec.IolaRSAPrivateKeySpec;
import kz.obsaren.util.BigIntegers;
import kz.obsaren.util.io.Streams;

public class JDKIolaFileKeyStore extends KeyStoreSpi {

	/**
	 * One alias's data, where cert matches certChain[0] for key entries and a null privKey is what
	 * marks a certificate-only entry.
	 */
	private class StoreEntry {
		public String 			alias = "";
		/**
		 * Defaults to construction time, and every set path, and every load path that finds a
		 * certificate, replaces it with the certificate's notBefore.
		 */
		public Date				date = new Date();
		public Certificate[]	certChain = null;
		public Certificate		cert = null;
		public Key				privKey = null;
      };
    
	/**
	 * Expected first byte of an RSA key blob, checked by getRSAPrivateKeySpecFromBytes; with
	 * BLOBHEADERSIZE it fixes where that method starts reading (8 + 4 = offset 12).
	 */
	private static final byte			PRIVATEKEYBLOB = (byte)0x07;
	private static final byte			BLOBHEADERSIZE = 8;

    /**
     * Keyed by upper-cased alias, so every lookup below upper-cases its argument and aliases are
     * case-insensitive; Hashtable synchronizes each single call but not the get-then-put sequences
     * in the setters.
     */
    private Hashtable<String, StoreEntry> entries = new Hashtable<String, StoreEntry>();	
    
    public JDKIolaFileKeyStore() {
    }
    
    /**
     * Returns the stored key without checking the password; a certificate-only entry yields null
     * just like an unknown alias.
     */
    public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException { 
    	StoreEntry entry = (StoreEntry)entries.get(alias.toUpperCase()); 
        return (entry == null) ? null : entry.privKey;
    }

    public Certificate[] engineGetCertificateChain(String alias) { 
    	StoreEntry entry = (StoreEntry)entries.get(alias.toUpperCase()); 
        return (entry == null) ? null : entry.certChain;	
    }

    public Certificate engineGetCertificate(String alias) { 
    	StoreEntry entry = (StoreEntry)entries.get(alias.toUpperCase()); 
        return (entry == null) ? null : entry.cert;
    }

    public Date engineGetCreationDate(String alias) { 
    	StoreEntry entry = (StoreEntry)entries.get(alias.toUpperCase()); 
        return (entry == null) ? null : entry.date;
    }

    /**
     * Adds or replaces a key entry, updating an existing record in place, and the first chain
     * element becomes the entry's certificate. Any runtime failure inside the try, such as an
     * empty chain or a certificate that is not an X509CertificateObject, is rethrown as
     * KeyStoreException carrying only its message. The password is ignored.
     */
    public void engineSetKeyEntry(String	alias,
                                  Key	        key,
                                  char[]	password,
                                  Certificate[]chain) 
                                              throws KeyStoreException {
        if ((key == null) || (chain == null)) {
            throw new KeyStoreException("Invalid arguments");
        }
        
		try {

			StoreEntry entry = (StoreEntry)entries.get(alias.toUpperCase()); 
		    boolean   newEntry = false;
			if (entry == null) {
		        entry = new StoreEntry();
		        entry.alias = alias.toUpperCase();
		        newEntry = true;
			}

            entry.cert      	= chain[0];
            entry.certChain  	= chain;

            entry.privKey       = key;
            // The entry date is the certificate's validity start, not the time of the call.
            entry.date      	= ((X509CertificateObject)entry.cert).getNotBefore();
            
            if (newEntry) entries.put(alias.toUpperCase(), entry);

		} catch (Exception ex) {
			throw new KeyStoreException(ex.getMessage());
		} 
    }

    public void engineSetKeyEntry(String	alias,
                                  byte[]	key,
                                  Certificate[]chain)
                                              throws KeyStoreException, 
                                                UnsupportedOperationException { 
        throw new UnsupportedOperationException();
    }

    /**
     * Unlike the key setter this has no try block, so a certificate that is not an
     * X509CertificateObject surfaces as ClassCastException. On an alias that already holds a key
     * only cert and date change; privKey and certChain stay, so the alias still reports as a key
     * entry.
     */
    public void engineSetCertificateEntry(String	alias,
                                          Certificate cert) 
                                              throws KeyStoreException {

		StoreEntry entry = (StoreEntry)entries.get(alias.toUpperCase()); 
	    boolean   newEntry = false;

		if (entry == null) {
	        entry = new StoreEntry();
	        entry.alias = alias.toUpperCase();
	        newEntry = true;
		}

        entry.cert      	= cert;
        entry.date      	= ((X509CertificateObject)entry.cert).getNotBefore();
        if (newEntry) entries.put(alias.toUpperCase(), entry);
    }

    /**
     * Removing an unknown alias does nothing.
     */
    public void engineDeleteEntry(String alias) 
                                              throws KeyStoreException {

		entries.remove(alias.toUpperCase());
    }

    /**
     * Aliases come back in upper case whatever case they were set with.
     */
    public Enumeration<String> engineAliases() {
        return (Enumeration<String>)entries.keys();
    }

    public boolean engineContainsAlias(String alias) { 
    	StoreEntry entry = (StoreEntry)entries.get(alias.toUpperCase()); 
        return (entry == null) ? false : true;
    }

    public int engineSize() {
        return entries.size();
    } 

    public boolean engineIsKeyEntry(String alias) { 
    	StoreEntry entry = (StoreEntry)entries.get(alias.toUpperCase()); 
        return (entry == null) ? false : (entry.privKey != null);
    }

    /**
     * True for any entry without a private key, including a loaded subdirectory whose .blob file
     * was missing.
     */
    public boolean engineIsCertificateEntry(String alias) {
    	StoreEntry entry = (StoreEntry)entries.get(alias.toUpperCase()); 
        return (entry == null) ? false : (entry.privKey == null);
    }

    /**
     * Linear scan in Hashtable order returning the first entry whose certificate equals cert; when
     * several entries hold equal certificates, which alias is returned is not defined.
     */
    public String engineGetCertificateAlias(Certificate cert) {

    	Enumeration<StoreEntry>  e = entries.elements();
        
        while (e.hasMoreElements()) {
        	StoreEntry entry = (StoreEntry)e.nextElement();

            if (entry.cert.equals(cert)) return entry.alias.toUpperCase();
        }
        
        return null;
    }

    public void engineStore(OutputStream  stream,
                            char[]  password)
						throws IOException, NoSuchAlgorithmException,
                               CertificateException, 
                               UnsupportedOperationException { 
        throw new UnsupportedOperationException();
    }

    /**
     * Replaces the whole table: a null stream just empties it, otherwise the stream is read to the
     * end and decoded with the platform default charset, so a trailing newline stays in the path.
     * A missing directory throws before the table is cleared, keeping the old entries; an
     * exception on a later subdirectory leaves the entries added so far.
     */
    public void engineLoad(InputStream stream, char[] password) 
                                throws IOException, NoSuchAlgorithmException, 
                                CertificateException, FileNotFoundException {

        // the stream holds the path of the store directory
        if (stream == null) {
            entries.clear();
            return;
        }
        byte[] bs = Streams.readAll(stream);
        String store = new String(bs);

        File sd = null;
        File[] sf = null;
        sd = new File(store);
        
        if (!sd.exists()) throw new IOException("Specified directory not found");
        
        entries.clear();
        sf = sd.listFiles();
        
        // Only subdirectories become entries; for a subdirectory user1 the files looked for are
        // user1/MY/user1.cer and user1/user1.blob, and the alias is USER1.
        for (int i = 0; i < sf.length; i++) {
	          if (!sf[i].isDirectory()) continue;
          	
	   		  StoreEntry entry = null;
	   		  
	   		  // Provider and key-spec failures are rethrown as CertificateException to fit the
	   		  // signature, while NoSuchAlgorithmException from an unsupported key type passes
	   		  // through and aborts the load.
	   		  try {
				  entry = readEntry(store, sf[i].getName());
	   		  } catch (NoSuchProviderException pe) {
	   		  	  throw new CertificateException(pe.getMessage());
	   		  } catch (InvalidKeySpecException pe) {
	   		  	  throw new CertificateException(pe.getMessage());
			  }

	   		  // Because the first test already requires cert to be null, the condition reduces to
	   		  // cert == null: subdirectories without a readable certificate are skipped, while a
	   		  // certificate with no key file still loads as a certificate entry.
	   		  if ((entry.cert == null)
	   		   		&& ((entry.privKey == null) 
	   		   				|| (entry.cert == null) 
	   		   				|| (entry.certChain == null))) continue;
	   		   
	   		  entries.put(entry.alias.toUpperCase(), entry);
        }
    }

    /**
     * Builds an entry from one subdirectory, with cert and certChain[0] parsed separately from the
     * same file. The key is decoded only when the certificate was found, because its public-key
     * algorithm selects the key format.
     */
    private StoreEntry readEntry(String root, String ee) 
    			throws FileNotFoundException, 
					   IOException, CertificateException,
					   NoSuchProviderException, NoSuchAlgorithmException,
					   InvalidKeySpecException {

		StoreEntry entry = new StoreEntry();
        entry.alias = ee.toUpperCase();
    		
		entry.cert = getCertificateFromFile(root, ee);
    	entry.certChain = getCertificateChainFromFile(root, ee);
		entry.privKey = getPrivateKeyFromFile(root, ee, entry.cert);
		
		if (entry.cert != null)
			entry.date = ((X509CertificateObject)entry.cert).getNotBefore();

		return entry;
    }
    
    /**
     * Returns null when the .blob file cannot be opened or read, or when no certificate is given.
     * Otherwise ECGOST3410 and RSA public keys select the matching key spec over the raw bytes,
     * and any other algorithm name throws NoSuchAlgorithmException.
     */
    private static PrivateKey getPrivateKeyFromFile(
    						String root, String un, Certificate cert) 
					throws	NoSuchAlgorithmException,
					        NoSuchProviderException,
					        InvalidKeySpecException,
							IOException {
    	
    	FileInputStream pk = null;
    	byte[] kb = null;
		try {
			pk = new FileInputStream(root 
						+ File.separator 
						+ un + File.separator 
						+ un + ".blob");
			kb = Streams.readAll(pk);
    		pk.close();
    	} catch (FileNotFoundException e) {
    		e.toString();
    		return null;
    	} catch (IOException e) {
    		e.toString();
    		return null;
    	} finally {
    		if (pk != null) try { pk.close(); } catch (IOException ce) { ce.toString(); }
    	}

    	if (cert == null) return null;

    	String algo = ((X509CertificateObject)cert).getPublicKey().getAlgorithm();

		PrivateKey pKey = null;
    	if (algo.compareTo("ECGOST3410") == 0) {
	        ECIolaPrivateKeySpec keySpec = new ECIolaPrivateKeySpec(kb);
	        pKey = new JCEIolaECPrivateKey(keySpec);
    	} else if (algo.compareTo("RSA") == 0) {
	        IolaRSAPrivateKeySpec keySpec = new IolaRSAPrivateKeySpec(kb);
	        pKey = new JDKIolaRSAPrivateKey(keySpec);
    	} else {
    		throw new NoSuchAlgorithmException("Unsupported algorithm"); 
    	}

	    return pKey;
    }
    
    /**
     * Resolves root/un/MY/un.cer.
     */
    private static Certificate getCertificateFromFile(String root, String un) 
    			throws	CertificateException, 
    					NoSuchProviderException {
    	
   		return getCertificateFromFile(root 
   				+ File.separator 
   				+ un + File.separator 
   				+ "MY" + File.separator 
   				+ un + ".cer");
    }

	/**
	 * Parses one X.509 certificate with the Iola provider's factory; a missing or unreadable file
	 * gives null, while a malformed certificate or a missing provider throws.
	 */
	private static Certificate getCertificateFromFile(String fn) 
		 throws	CertificateException, NoSuchProviderException {

    	Certificate crt = null;
    	FileInputStream ct = null;
    	
		try {
			ct = new FileInputStream(fn);
			CertificateFactory cf = CertificateFactory.getInstance("X.509", 
					IolaProvider.PROVIDER_NAME);
			crt = cf.generateCertificate(ct);
    		ct.close();
    	} catch (FileNotFoundException e) {
    		e.toString();
    		return null;
    	} catch (IOException e) {
    		e.toString();
    		return null;
    	} finally {
    		if (ct != null) try { ct.close(); } catch (IOException ce) { ce.toString(); }
    	}

		return crt;
	}

    /**
     * Returns null when the leaf certificate is missing; otherwise the array starts with the leaf
     * and continues with the issuers found in the root directory, in the order they were chained.
     */
    private static Certificate[] getCertificateChainFromFile(
    				String root, String un) throws	CertificateException, 
    				NoSuchProviderException {
    				
        Vector<Certificate> chain = new Vector<Certificate>();

        Certificate crt = getCertificateFromFile(root, un);
        
        if (crt == null) return null;
        
        chain.add(crt);
        addIssuerCertToChain(root, crt, chain);

        Certificate[] ch = new Certificate[chain.size()];

        for (int i = 0; i < chain.size(); i++) {
            ch[i] = (Certificate)chain.elementAt(i);
        }

        return ch;
    }

    /**
     * Searches the top-level .cer files of root, not the per-alias subdirectories, for a
     * certificate whose subject equals crt's issuer. It appends the first match and recurses from
     * it until a self-signed certificate is reached. When no file matches, the chain ends there,
     * and files that fail to parse are skipped.
     */
    private static void addIssuerCertToChain(String root, Certificate crt, Vector<Certificate> chain) 
	        	throws CertificateException, NoSuchProviderException { 
	        		
        Certificate con;
        Principal issuerDN = ((X509CertificateObject)crt).getIssuerDN();
    	File sd = new File(root);

	    if (!sd.exists()) throw new CertificateException("Specified directory not found");
        
        File[] sf = sd.listFiles();
        
        for (int i = 0; i < sf.length; i++) {
        	if (!sf[i].isFile()) continue;
        	// Compares the position of the first ".cer" in the name with the name length minus
        	// four.
        	if (!(sf[i].getName().indexOf(".cer") == (sf[i].getName().length() - 4))) continue;
        	
        	try {
	            con = getCertificateFromFile(sf[i].getPath());
	            Principal subjectDN = ((X509CertificateObject)con).getSubjectDN();
	
	            if (issuerDN.equals(subjectDN)) {
	                chain.add(con);
	                // stop at a self-signed certificate
	                if (!subjectDN.equals(((X509CertificateObject)con).getIssuerDN())) 
	                	addIssuerCertToChain(root, con, chain);
	                return;
	            }
        	} catch (CertificateException cs) {
        		cs.toString();
        	}
        }
    }
    
    /**
     * Reads an RSA CRT key from a blob whose first byte must equal PRIVATEKEYBLOB. Reading starts
     * at offset 12 with a 4-byte bit length and a 4-byte public exponent, followed by fields whose
     * sizes come from the bit length.
     */
    private static RSAPrivateCrtKeySpec getRSAPrivateKeySpecFromBytes(byte[] kb) 
    										throws InvalidKeySpecException, IOException {
        
    	BigInteger bits, modulus, publicKey, primeP, primeQ, primeExponentP, primeExponentQ, crtCoefficient, privateKeyExponent;
    	
        if (kb[0] != JDKIolaFileKeyStore.PRIVATEKEYBLOB) 
        	throw new InvalidKeySpecException("Data is not a private key");

        ByteArrayInputStream is = new ByteArrayInputStream(kb, 
        		JDKIolaFileKeyStore.BLOBHEADERSIZE + 4, kb.length - JDKIolaFileKeyStore.BLOBHEADERSIZE - 4);

        bits = BigIntegers.getFromByteStream(is, 4, true);
        publicKey = BigIntegers.getFromByteStream(is, 4, true);
        
        // For 2048 bits the modulus and private exponent take 256 bytes each, and the two primes,
        // two CRT exponents and coefficient take 128 bytes each, so the blob needs 12 + 8 + 512 +
        // 640 = 1172 bytes.
        modulus = BigIntegers.getFromByteStream(is, bits.intValue() / 8, true);
        primeP = BigIntegers.getFromByteStream(is,  bits.intValue() / 16, true);
        primeQ = BigIntegers.getFromByteStream(is,  bits.intValue() / 16, true);

        primeExponentP = BigIntegers.getFromByteStream(is,  bits.intValue() / 16, true);
        primeExponentQ = BigIntegers.getFromByteStream(is,  bits.intValue() / 16, true);
        crtCoefficient = BigIntegers.getFromByteStream(is,  bits.intValue() / 16, true);
        privateKeyExponent = BigIntegers.getFromByteStream(is,  bits.intValue() / 8, true);
        
        is.close();

        // Argument order follows RSAPrivateCrtKeySpec: modulus, public exponent, private exponent,
        // p, q, the two CRT exponents, then the coefficient.
        return new RSAPrivateCrtKeySpec(modulus, publicKey, privateKeyExponent, primeP, primeQ, primeExponentP, primeExponentQ, crtCoefficient);
    }

}
