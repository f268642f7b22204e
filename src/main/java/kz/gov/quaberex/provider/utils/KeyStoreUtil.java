package kz.gov.quaberex.provider.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.CardTerminals;
import javax.smartcardio.TerminalFactory;

import kz.gov.quaberex.kalkan.Storage;
import kz.gov.quaberex.kalkan.asn1.DERObjectIdentifier;
import kz.gov.quaberex.kalkan.asn1.DERSet;
import kz.gov.quaberex.kalkan.asn1.cryptopro.CryptoProObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.knca.KNCAObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.pkcs.PKCSObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.x509.KeyPurposeId;
import kz.gov.quaberex.kalkan.asn1.x509.KeyStoreInfo;
import kz.gov.quaberex.kalkan.asn1.x509.X509ExtensionsGenerator;
import kz.gov.quaberex.kalkan.asn1.x509.X509Name;
import kz.gov.quaberex.kalkan.exception.KalkanException;
import kz.gov.quaberex.kalkan.exception.PCSCCode;
import kz.gov.quaberex.kalkan.pcsc.Smartcard;
import kz.gov.quaberex.kalkan.pcsc.TokenDispatcher;
import kz.gov.quaberex.kalkan.pcsc.generators.AKAlgorithmParameterSpec;
import kz.gov.quaberex.kalkan.pcsc.tokens.AKToken;
import kz.gov.quaberex.kalkan.util.KALKANUtils;
import kz.gov.quaberex.kalkan.util.encoders.Hex;
import kz.gov.quaberex.kalkan.util.io.Streams;
import kz.gov.quaberex.kalkan.x509.X509Attribute;
import kz.gov.quaberex.provider.exception.ProviderUtilException;
import kz.gov.quaberex.provider.exception.ProviderUtilExceptionCode;
import kz.gov.quaberex.provider.utils.model.SigningEntity;
import kz.gov.quaberex.reference.KNCACertificateType;
import kz.gov.quaberex.reference.KeyStoreEntry;
import kz.gov.quaberex.reference.PublicPartInfo;

public class KeyStoreUtil {
	private static final String CA_CERTS_STORE = "/cacerts.jks";
	private static final String DOT = ".";
	private static final String JKS_EXTENSION = "jks";
	/**
	 * Terminal names with this prefix are treated as KAZTOKEN readers and excluded for every other
	 * card type.
	 */
	private static final String KZTKN_PREFIX = "DigiFlow LLP. KAZTOKEN";
	private static final String P12_EXTENSION = "p12";
	/**
	 * Must hold the same five OIDs that getKeyStoreAbsoluteFileName maps to prefixes. An OID added
	 * only here passes validation but fails when the key store file is named.
	 */
	private static final Set<String> SIGNATURE_ALGORITHM_IDS = new HashSet<String>();
	static{

        SIGNATURE_ALGORITHM_IDS.add( PKCSObjectIdentifiers.sha1WithRSAEncryption.getId() );

        SIGNATURE_ALGORITHM_IDS.add( PKCSObjectIdentifiers.sha256WithRSAEncryption.getId() );

        SIGNATURE_ALGORITHM_IDS.add( CryptoProObjectIdentifiers.gostR3411_94_with_gostR34310_2004.getId() );

        SIGNATURE_ALGORITHM_IDS.add( KNCAObjectIdentifiers.gost34311_95_with_gost34310_2004.getId() );

        SIGNATURE_ALGORITHM_IDS.add( KNCAObjectIdentifiers.gost3411_2015_with_gost3410_2015_512.getId() );
    }

	/**
	 * Null until the CA bundle has loaded successfully.
	 */
	private static List<X509Certificate> defaultCACerts = null;

	/**
	 * On Windows, re-establishes the PC/SC context and clears the cached
	 * terminal maps, so that the terminal list is read anew.
	 * 
	 * @throws NoSuchFieldException
	 * @throws SecurityException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws ClassNotFoundException
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 */
	private static void establishNewContext() throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException {
		// Runs only on Windows and reaches into the JDK's internal PC/SC classes by reflection, so
		// that a reader plugged in after the first scan appears in the terminal list. Any
		// reflection failure reaches loadSlotList, which prints it and scans with the existing
		// context.
		if (System.getProperty("os.name").toLowerCase().contains("windows")) {
			Field contextIdField;
			Class terminalsClass;
			terminalsClass = Class.forName("sun.security.smartcardio.PCSCTerminals");

			contextIdField = terminalsClass.getDeclaredField("contextId");
			contextIdField.setAccessible(true);
			// contextId is a static field, so the object passed to getLong and setLong is ignored.
			// A zero id means no context was ever opened, and then nothing is reset.
			long contextId = contextIdField.getLong(terminalsClass);
			if (contextId != 0l) {
				Class pcscClass = Class.forName("sun.security.smartcardio.PCSC");
				Method m1 = pcscClass.getDeclaredMethod("SCardEstablishContext", new Class[]{int.class});
				m1.setAccessible(true);
				Field f1 = pcscClass.getDeclaredField("SCARD_SCOPE_USER");
				f1.setAccessible(true);
				// Stores a freshly established user-scope context in the static field. The cached
				// maps below are cleared afterwards so that list() rebuilds terminals against the
				// new context instead of reusing old entries.
				contextIdField.setLong(terminalsClass, (Long) m1.invoke(pcscClass, f1.getInt(pcscClass)));

				CardTerminals terminals = TerminalFactory.getDefault().terminals();
				Field terminalsField = terminalsClass.getDeclaredField("terminals");
				terminalsField.setAccessible(true);
				// clear is looked up on the Map interface, so it works whatever concrete map class
				// the internal fields hold.
				Method clearMethod = Class.forName("java.util.Map").getDeclaredMethod("clear");
				clearMethod.invoke(terminalsField.get(terminals));

				Field stateMapField = terminalsClass.getDeclaredField("stateMap");
				stateMapField.setAccessible(true);

				Object stateMap = stateMapField.get(terminals);
				if (stateMap != null) {
					clearMethod.invoke(stateMap);
				}
			}
		}
	}

	/**
	 * Loads a list of available tokens installed to the system.
	 * 
	 * Returns the names of the terminals with a present card, which can be
	 * opened as a token of the given storage type (see {<code>Storage</code>}).
	 *
	 * @param storage a provider type to be loaded.
	 *
	 * @return a list of strings. Every string represents a path to a token.
	 *
	 * @throws CardException, KalkanException, ProviderUtilException
	 */
	public static List<String> loadSlotList(Storage storage) throws CardException, ProviderUtilException, KalkanException {
		// Only token storages have slots.
		if (!storage.isToken()) {
			throw new ProviderUtilException(ProviderUtilExceptionCode.UNKNOWN_STORAGE_FOR_THE_CURRENT_OPERATION);
		}

		List<String> slots = new ArrayList<String>();

		try {
			establishNewContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		for (CardTerminal terminal : TerminalFactory.getDefault().terminals().list()) {
			String terminalName = terminal.getName();
			System.out.println(terminalName + " = isPresent = " + terminal.isCardPresent());
			// Terminals without a card are skipped before any token is opened.
			if (terminal.isCardPresent()) {

				switch(storage) {
					case KAZTOKEN:
						if(isSpecifiedToken(terminalName, storage)){
							slots.add(terminalName);
						}
						break;
					case KZIDCARD:
						// skip KAZTOKEN slots; an ID card must have an IIN
						if(!terminalName.startsWith(KZTKN_PREFIX) && isSpecifiedToken(terminalName, storage)) {
							String iin = getPublicPartInfo(storage, terminalName, PublicPartInfo.IIN);
							if (iin != null) {
								slots.add(terminalName);
							}
						}
						break;
					case ETOKEN_72K:
						// skip KAZTOKEN slots
						if(!terminalName.startsWith(KZTKN_PREFIX) && isSpecifiedToken(terminalName, storage)){
							slots.add(terminalName);
						}
						break;
					case JACARTA:
						// skip KAZTOKEN slots
						if(!terminalName.startsWith(KZTKN_PREFIX) && isSpecifiedToken(terminalName, storage)){
							slots.add(terminalName);
						}
						break;
                    case AKEY:
                        // skip KAZTOKEN slots
						if(!terminalName.startsWith(KZTKN_PREFIX) && isSpecifiedToken(terminalName, storage)){
							slots.add(terminalName);
						}
						break;
                    case ETOKEN_5110:
                        // skip KAZTOKEN slots
						if(!terminalName.startsWith(KZTKN_PREFIX) && isSpecifiedToken(terminalName, storage)){
							slots.add(terminalName);
						}
						break;
                    default:
						// A token storage not listed here throws even if slots were already found.
						throw new ProviderUtilException(ProviderUtilExceptionCode.UNKNOWN_STORAGE, "Smartcard type is unknown!");
				}

			}
		}

		return slots;
	}

	/**
	 * Returns a public part info from a token stored at <code>tokenName</code>.
	 * Only KZIDCARD is supported.
	 * 
	 * @param storage a storage type. Only KZIDCARD is suited.
	 *
	 * @param tokenName
	 *            path to a token.
	 * @param publicPartInfo publicPartInfo
	 *            a field name of <code>PublicPartInfo</code> enumeration, the
	 *            value of which a user wants to gain.
	 *
	 * @throws ProviderUtilException
	 * @throws KalkanException
	 * @return <code>String</code>, if valid <code>tokenName</code> is specified,
	 *         and <code>publicPartInfo</code> is set.
	 */
	public static String getPublicPartInfo(Storage storage, String tokenName, PublicPartInfo publicPartInfo) throws ProviderUtilException, KalkanException {
		// Only KZIDCARD exposes public part info.
		if (!storage.equals(Storage.KZIDCARD)) {
			throw new ProviderUtilException(ProviderUtilExceptionCode.UNKNOWN_STORAGE_FOR_THE_CURRENT_OPERATION);
		}

		final AKToken token = TokenDispatcher.INSTANCE.instantiateToken(Storage.KZIDCARD.getName(), tokenName, null);
		final String value = token.getPublicPartInfo(publicPartInfo.name());
		// Each call opens and releases its own token, so several fields mean several openings.
		TokenDispatcher.INSTANCE.removeToken(token);

		return value;
	}

	/**
	 * True when a token of this storage type can be opened on the terminal. The token is released
	 * at once; any KalkanException means no.
	 */
	private static boolean isSpecifiedToken(String tokenName, Storage storage) {
		try {
			final AKToken akToken = TokenDispatcher.INSTANCE.instantiateToken(storage.getName(), tokenName, null);

			System.out.println("tokenid: " + akToken.getTokenId());
			TokenDispatcher.INSTANCE.removeToken(akToken);
		}
		catch (KalkanException e) {
			return false;
		}
		return true;
	}

	/**
	 * Loads a particular instance of a <code>KeyStore</code>.
	 * 
	 * @param storage a storage type to be loaded.
	 * @param location path to the storage.
	 * @param password password to the key store.
	 * @return the loaded key store.
	 * @throws KeyStoreException
	 * @throws NoSuchProviderException
	 * @throws ProviderUtilException
	 * @throws IOException
	 * @throws NoSuchAlgorithmException
	 * @throws CertificateException
	 */
	public static KeyStore getKeyStore(final Storage storage, final String location, final char[] password, Provider provider)
			throws KeyStoreException, NoSuchProviderException, ProviderUtilException, IOException, NoSuchAlgorithmException, CertificateException {

		// The provider is looked up by name, so it must be registered with java.security.Security
		// under that name.
		KeyStore ks = KeyStore.getInstance(storage.getName(), provider.getName());
		try {

			loadKeyStore(storage, location, ks, password);
		} catch (IOException e) {
			// A message mentioning "password" maps to WRONG_KEYSTORE_PASSWORD with retry count -1.
			if (e.getMessage().contains("password")) {
				throw new ProviderUtilException(ProviderUtilExceptionCode.WRONG_KEYSTORE_PASSWORD, -1, "Неверный пароль.", e);
			}
			
			if (e.getCause() instanceof KalkanException) {
				KalkanException ke = (KalkanException) e.getCause();
				String message = "Неверный пароль.";
	
				// Card PIN errors are mapped the same way. The SW code, if any, is appended to the
				// message, and the retry count is passed when the token reports one, else -1.
				if (ke.getErrorCode().equals(PCSCCode.WRONG_PIN) || ke.getErrorCode().equals(PCSCCode.INVALID_PIN_VALUE)) {
					Object swCode = ke.get("SW");
					if (swCode != null) {
						message = message + " Код: " + swCode;
					}
					if (ke.get("RetryCount") != null) {
						Integer retryCount = (Integer) ke.get("RetryCount");
						throw new ProviderUtilException(ProviderUtilExceptionCode.WRONG_KEYSTORE_PASSWORD, retryCount, message, ke);
					}
		
					throw new ProviderUtilException(ProviderUtilExceptionCode.WRONG_KEYSTORE_PASSWORD, -1, message, ke);
				}

				if (ke.getErrorCode().equals(PCSCCode.BLOCKED_PIN)) {
					throw new ProviderUtilException(ProviderUtilExceptionCode.BLOCKED_KEYSTORE_PASSWORD, "Пароль заблокирован.", ke);
				}
			}

			// Any other IOException, including other KalkanException codes, is rethrown unchanged.
			throw e;
		}

		return ks;
	}

	/**
	 * Returns a list of key pair entries listed in keystore entries.
	 * 
	 * @param storage			a provider type.
	 * @param location			a path to the keystore.
	 * @param storagePassword	a password protecting the access to the storage.
	 * @param provider			a security provider.
	 * 
	 * @return {@link Map} of {@link KeyStoreEntry} objects as map values.
	 * 
	 * @throws IOException
	 * @throws KeyStoreException
	 * @throws NoSuchProviderException
	 * @throws NoSuchAlgorithmException
	 * @throws CertificateException
	 * @throws ProviderUtilException
	 * @throws UnrecoverableKeyException
	 * 
	 * @deprecated use <code>getKeyStoreEntries(Storage, String, KNCACertificateType, char[], Provider)</code>
	 * 				instead.
	 */
	@Deprecated
	public static Map<String, KeyStoreEntry> getKeyStoreEntries(final Storage storage, final String location, final char[] storagePassword, Provider provider)
			throws IOException, KeyStoreException, NoSuchProviderException, NoSuchAlgorithmException, CertificateException, ProviderUtilException,
			UnrecoverableKeyException {
		KeyStore ks = getKeyStore(storage, location, storagePassword, provider);

		final Map<String, KeyStoreEntry> keyStoreEntries = new HashMap<String, KeyStoreEntry>();
		final Enumeration<String> aliases = ks.aliases();

		while (aliases.hasMoreElements()) {
			final String alias = aliases.nextElement();

			// The deprecated listing takes the algorithm from the certificate when present, and
			// only otherwise reads the key.
			X509Certificate x509Certificate = (X509Certificate) ks.getCertificate(alias);
			if (x509Certificate != null) {
				keyStoreEntries.put(alias, new KeyStoreEntry(alias, x509Certificate.getPublicKey().getAlgorithm(), x509Certificate));
			} else {
				try {
					final Key key = ks.getKey(alias, storagePassword);
					keyStoreEntries.put(alias, new KeyStoreEntry(alias, key.getAlgorithm(), null));
				} catch (UnrecoverableKeyException e) {
					// invalid key - принудительно установлен тип шифрования
					if (e.getMessage().contains(PCSCCode.INVALID_PRIVKEY.toString())) {
						keyStoreEntries.put(alias, new KeyStoreEntry(alias, "UNKNOWN", null));
					} else {
						throw e;
					}
				}
			}
		}

		return keyStoreEntries;
	}

	/**
	 * Returns a list of key pair entries listed in keystore entries. Basing on
	 * KNCA certificate type, if the searching key type is not specified.
	 * 
	 * @param storage			a provider type.
	 * @param location			a path to the keystore.
	 * @param type				a type of certificate, which will be used for
	 * 							filtering.
	 * 							Всем ключам в хранилище будет назначен тип, чью
	 * 							роль он способен выполнить только в том случае,
	 * 							если в хранилище находится	сертификат этого ключа.
	 * 							Если ключ является парным, и	в хранилище содержится
	 * 							только закрытый ключ, то его тип шифрования будет
	 * 							указан как "UNKNOWN".
	 * @param storagePassword	a password protecting the access to the storage.
	 * 
	 * @return the list of {@link KeyStoreEntry}.
	 * 
	 * @throws IOException
	 * @throws KeyStoreException
	 * @throws NoSuchProviderException
	 * @throws NoSuchAlgorithmException
	 * @throws CertificateException
	 * @throws ProviderUtilException
	 * @throws UnrecoverableKeyException 
	 */
	public static Map<String, KeyStoreEntry> getKeyStoreEntries(final Storage storage,
			final String location, KNCACertificateType type, final char[] storagePassword, Provider provider) throws IOException, KeyStoreException,
			NoSuchProviderException, NoSuchAlgorithmException, CertificateException, ProviderUtilException, UnrecoverableKeyException {
		KeyStore ks = getKeyStore(storage, location, storagePassword, provider);

		return getKeyStoreEntries(ks, storagePassword, type);
	}

	/**
	 * Returns a list of key pair entries listed in keystore entries. Basing on
	 * KNCA certificate type, if the searching key type is not specified.
	 * 
	 * @param keyStore			the initialized keystore.
	 * @param type				a type of certificate, which will be used for
	 * 							filtering.
	 * 							Всем ключам в хранилище будет назначен тип, чью
	 * 							роль он способен выполнить только в том случае,
	 * 							если в хранилище находится	сертификат этого ключа.
	 * 							Если ключ является парным, и	в хранилище содержится
	 * 							только закрытый ключ, то его тип шифрования будет
	 * 							указан как "UNKNOWN".
	 * @param storagePassword	a password protecting the access to the storage.
	 * 
	 * @return the list of {@link KeyStoreEntry}.
	 * 
	 * @throws IOException
	 * @throws KeyStoreException
	 * @throws NoSuchAlgorithmException
	 * @throws CertificateException
	 * @throws ProviderUtilException
	 * @throws UnrecoverableKeyException 
	 * @throws CertificateParsingException 
	 */
	public static Map<String, KeyStoreEntry> getKeyStoreEntries(
			KeyStore keyStore, final char[] storagePassword, KNCACertificateType type) throws KeyStoreException, CertificateException,
			IOException, CertificateParsingException, ProviderUtilException, NoSuchAlgorithmException, UnrecoverableKeyException {
		final Map<String, KeyStoreEntry> keyStoreEntries = new HashMap<String, KeyStoreEntry>();
		final Enumeration<String> aliases = keyStore.aliases();

		while (aliases.hasMoreElements()) {
			final String alias = aliases.nextElement();
			X509Certificate x509Certificate = (X509Certificate) keyStore.getCertificate(alias);

			// With no type every alias is returned and its key is read with the password, so every
			// key must be unlockable. An unreadable key whose error names INVALID_PRIVKEY is kept
			// as "UNKNOWN"; any other error aborts the whole listing.
			if (type == null) {
				// если тип не задан, то ключи берются все
				try {
					keyStoreEntries.put(alias, new KeyStoreEntry(alias, keyStore.getKey(alias, storagePassword).getAlgorithm(), x509Certificate));
				} catch (UnrecoverableKeyException e) {
					//  invalid key - принудительно установлен тип шифрования
					if (e.getMessage().contains(PCSCCode.INVALID_PRIVKEY.toString())) {
						keyStoreEntries.put(alias, new KeyStoreEntry(alias, "UNKNOWN", null));
					} else {
						throw e;
					}
				}
			} else {
				// тип задан
				if (x509Certificate != null) {
					// KNCA-сертификаты
					try {
						Set<KNCACertificateType> x509CertificateTypes = X509Util.getKNCACertificateType(x509Certificate);
						if (x509CertificateTypes != null && x509CertificateTypes.contains(type)) {
							keyStoreEntries.put(alias, new KeyStoreEntry(alias, x509Certificate.getPublicKey().getAlgorithm(), x509Certificate));
						}
					} catch (ProviderUtilException puException) {
						if (!puException.getCode().equals(ProviderUtilExceptionCode.UNKNOWN_KNCA_CERTIFICATE_TYPE)) {
							throw puException;
						}
					}
				}
			}
		}

		return keyStoreEntries;
	}

	/**
	 * Returns a list of key pair entries listed in keystore entries.
	 * 
	 * @param keyStore			the initialized keystore.
	 * @param storagePassword	a password protecting the access to the storage.
	 * 
	 * @return the list of {@link KeyStoreEntry}.
	 * 
	 * @throws IOException
	 * @throws KeyStoreException
	 * @throws NoSuchAlgorithmException
	 * @throws CertificateException
	 * @throws ProviderUtilException
	 * @throws UnrecoverableKeyException 
	 * @throws CertificateParsingException 
	 */
	public static Map<String, KeyStoreEntry> getKeyStoreEntries(final KeyStore ks, final char[] storagePassword) throws KeyStoreException,
			CertificateException, IOException, CertificateParsingException, ProviderUtilException, NoSuchAlgorithmException, UnrecoverableKeyException {
		return getKeyStoreEntries(ks, storagePassword, null);
	}

	/**
	 * Returns a key pair entry from a keystore. Basing on the private key, a
	 * certificates are used for verifying the keys and constructing a full
	 * chain, ending with the root certificate.
	 * 
	 * @param keyStore			a <code>KeyStore</code> object.
	 * @param alias				an alias of a keypair entry a user is seeking
	 * 							for.
	 * @param storagePassword	a password protecting the access to the
	 * 							storage.
	 * @param caCerts			CA certificates for building the chain, or
	 * 							null to use the entry's certificate only.
	 *
	 * @return {@link SigningEntity} object containing {@link PrivateKey} and a
	 *         list of X509 certificates.
	 *
	 * @throws UnrecoverableKeyException
	 * @throws KeyStoreException
	 * @throws NoSuchAlgorithmException
	 * @throws ProviderUtilException
	 */
	public static SigningEntity getSigningEntityChained(
			final KeyStore keyStore, final String alias, final char[] storagePassword, List<X509Certificate> caCerts)
					throws UnrecoverableKeyException, KeyStoreException, NoSuchAlgorithmException, ProviderUtilException {

		final PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, storagePassword);
		final X509Certificate x509Certificate = (X509Certificate) keyStore.getCertificate(alias);
		List<X509Certificate> resultChain = null;
		// Without CA certificates the chain holds only the alias's certificate, which is null for
		// an alias without one. With CA certificates, validate() runs first, so a failure throws
		// before any entity is built.
		if (caCerts != null) {
			PKIXUtil pkixUtil = new PKIXUtil(x509Certificate, caCerts).allowExpired();
			pkixUtil.validate();
			resultChain = pkixUtil.getCertificateChain();
		}
		else {
			resultChain = new ArrayList<X509Certificate>();
			resultChain.add(x509Certificate);
		}
		return new SigningEntity(privateKey, resultChain);
	}

	/**
	 * Returns a key pair entry from a keystore. Basing on the private key, a
	 * certificate is used for verifying the key.
	 * 
	 * @param keyStore			a <code>KeyStore</code> object.
	 * @param alias				an alias of a keypair entry a user is seeking
	 * 							for.
	 * @param storagePassword	a password protecting the access to the
	 * 							storage.
	 *
	 * @return {@link SigningEntity} object containing {@link PrivateKey} and a
	 *         X509 certificate, stored for the given alias.
	 *
	 * @throws UnrecoverableKeyException
	 * @throws KeyStoreException
	 * @throws NoSuchAlgorithmException
	 * @throws ProviderUtilException
	 */
	public static SigningEntity getSigningEntity(
			final KeyStore keyStore, final String alias, final char[] storagePassword)
					throws UnrecoverableKeyException, KeyStoreException, NoSuchAlgorithmException, ProviderUtilException {
		return getSigningEntityChained(keyStore, alias, storagePassword, null);
	}

	/**
	 * Returns a key pair entry from a keystore. Basing on the private key, a
	 * certificates are used for verifying the keys and constructing a full
	 * chain, ending with the root certificate.
	 * 
	 * @param keyStore			a <code>KeyStore</code> object.
	 * @param alias				an alias of a keypair entry a user is seeking
	 * 							for.
	 * @param storagePassword	a password protecting the access to the
	 * 							storage.
	 *
	 * @return {@link SigningEntity} object containing {@link PrivateKey} and a
	 *         list of X509 certificates, stored for the given alias and
	 *         constructing a full chain for KNCA.
	 *
	 * @throws UnrecoverableKeyException
	 * @throws KeyStoreException
	 * @throws NoSuchAlgorithmException
	 * @throws ProviderUtilException
	 */
	public static SigningEntity getSigningEntityDefaultChained(
			final KeyStore keyStore, final String alias, final char[] storagePassword)
					throws UnrecoverableKeyException, KeyStoreException, NoSuchAlgorithmException, ProviderUtilException {

		// If the CA bundle could not be loaded, the chain falls back to the entry's own
		// certificate.
		return getSigningEntityChained(keyStore, alias, storagePassword, getDefaultCACerts());
	}

	/**
     * Creates a new key pair and a CSR file.
     * 
     * @param type the type of key storage to use. 
     * 
	 * @param location a path to the token, or a directory where the new key
	 *             store file is created for a file storage.
	 * 
     * @param password a password to the keystore.
     * @param signatureId an object identifier of the signing algorithm.
     * @param keyStrength a signing key strength in bits.
     * @param certParams a <code>X509Name</code> object with all the parameters which will
     *                     be added to the new certificate.
     * @param extensions a set of extensions, which will be added to the CSR.
     * 
     * @return a CSR string.
  */
	public static String genKeyPairAndGetCSR(Storage type, String location, char[] password, String signatureId, int keyStrength, X509Name certParams,
			X509ExtensionsGenerator extensions, Provider provider)
					throws ProviderUtilException, KeyStoreException, NoSuchProviderException, CertificateException, IOException, NoSuchAlgorithmException,
					InvalidAlgorithmParameterException, InvalidKeyException, SignatureException, KalkanException {

		if(!validateSignatureAlgorithmId(signatureId)) {
			throw new ProviderUtilException(ProviderUtilExceptionCode.UNKNOWN_ALGORITHM);
		}

		// Checked before any key is generated, so a subject that does not match the ID card leaves
		// the card unchanged.
		if (type.isToken() && type.equals(Storage.KZIDCARD)) {
			validateKZIDCARDOwner(location, certParams);
		}

		// For tokens the path moves to tokenPath and location becomes null. For files location
		// stays the target directory, and the store is opened without it.
		String tokenPath = null;
		if (type.isToken()) {
			tokenPath = location;
			location = null;
		}
        
		// a file storage starts from an empty key store
		KeyStore ks = getKeyStore(type, type.isToken() ? tokenPath : null, password, provider);

		// auth key alias
		String authKeyAlias = null;
		if (Storage.KZIDCARD == type) {
			Enumeration<String> aliases = ks.aliases();
			String firstAlias = null;
			Date nearestExpireDate = null;
			// Picks the card key that the new key is generated under. An alias without a
			// certificate wins at once and ends the loop. Otherwise the last alias, in enumeration
			// order, whose certificate allows id_kp_clientAuth wins. Failing both, the alias whose
			// certificate has the earliest notAfter is used. With no aliases, authKeyAlias stays
			// null.
			for (;aliases.hasMoreElements();) {
				String tempAlias = aliases.nextElement();			
				Certificate cert = ks.getCertificate(tempAlias);
				if (cert == null) {
					// a key pair without a certificate is used right away
					firstAlias = tempAlias;
					break;
				}

				X509Certificate xCert = (X509Certificate) cert;
				// if permitted extended key usage - id_kp_clientAuth
				if (xCert.getExtendedKeyUsage().contains(KeyPurposeId.id_kp_clientAuth.getId())) {
					firstAlias = tempAlias;	
				}
				// set if equals(null)
				if (nearestExpireDate == null) {
					nearestExpireDate = xCert.getNotAfter();
					authKeyAlias = tempAlias;
				}
				// set if current expiry date is earlier
				if (nearestExpireDate.after(xCert.getNotAfter())) {
					nearestExpireDate = xCert.getNotAfter();
					authKeyAlias = tempAlias;
				}
			}
			if (firstAlias != null) {
				authKeyAlias = firstAlias;
			}			
		}
		
                // The generator is requested by the signature OID, from the named provider.
                KeyPairGenerator kpg = KeyPairGenerator.getInstance(signatureId, provider.getName());

		if (type.isToken()) {
			Smartcard smartcard = new Smartcard(type.getName(), tokenPath);
            AKAlgorithmParameterSpec spec = null;
            if(Storage.KZIDCARD == type) {
                spec = new AKAlgorithmParameterSpec(smartcard, authKeyAlias, password);
            }
			else {
                spec = new AKAlgorithmParameterSpec(smartcard, password);
            }
			spec.setKeyLength(keyStrength);
			kpg.initialize(spec);
		} else {
			kpg.initialize(keyStrength);
		}

		KeyPair keyPair = kpg.genKeyPair();

                // The hex key id is both the alias and the file name stem, and setX509Certificate
                // recomputes it from the certificate.
                String keyId = Hex.encodeStr(KALKANUtils.createKeyId(keyPair.getPublic()));

		// For file storages the private key is stored under keyId with a one-element chain holding
		// null. The certificate is attached later by setX509Certificate under the same alias. For
		// tokens the key stays on the card and nothing is added here.
		if (!type.isToken()) {
			Certificate[] chain = { null };
			ks.setKeyEntry(keyId, keyPair.getPrivate(), password, chain);
		}

		if (extensions == null) {
			extensions = new X509ExtensionsGenerator();
		}
		// Always added. It records the storage OID and, for file storages, the target directory.
		// setX509Certificate later reads the OID back from the issued certificate and rejects a
		// different storage type.
		extensions.addExtension(KNCAObjectIdentifiers.keystore_branch, false, new KeyStoreInfo(type.getOid(), (type.isToken() ? null : location)));

		// extensions
		DERSet extensionSet = null;
		if (!extensions.isEmpty()) {
			extensionSet = new DERSet(new X509Attribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest.getId(), extensions.generate()));
		}

		// CSR
		String csr = CSRUtil.genPKCS10CertificationRequest(signatureId, certParams, keyPair.getPublic(), extensionSet, keyPair.getPrivate());

                // Written only after the CSR is built, so a failure while building the CSR leaves
                // no new file. If signatureId has no prefix in getKeyStoreAbsoluteFileName, this
                // throws after the key pair already exists.
                store(!type.isToken() ? getKeyStoreAbsoluteFileName(type.name(), location, signatureId, keyId) : null, ks, password);

		return csr;
	}

    public static String setX509Certificate(Storage storageType, String keyStorePath, final char[] storagePassword, X509Certificate x509Certificate, Provider provider) throws CertificateException, NoSuchProviderException, IOException, KeyStoreException,
    		NoSuchAlgorithmException, ProviderUtilException {

		// key id

		String keyId = X509Util.getKeyId(x509Certificate);
		// check OID
		DERObjectIdentifier oid = X509Util.getKeystoreOid(x509Certificate);
		// A certificate without the keystore extension skips this check. With it, the storage type
		// must match the OID written by genKeyPairAndGetCSR.
		if (oid != null && storageType != Storage.getByOid(oid.getId())) {
			throw new ProviderUtilException(ProviderUtilExceptionCode.UNSUITED_STORAGE, "Хранилище ключей не соответствует хранилищу указанному в расширении сертификата.");
		}

		if (!storageType.isToken()) {
			// For files, keyStorePath is a directory on entry and becomes the path of the file
			// whose store already holds the keyId alias. keyId must therefore equal the alias used
			// at generation.
			keyStorePath = getSuitableKeySoreFilePath(storageType, keyStorePath, keyId, storagePassword, provider);
		}
		
		boolean isAuthenticationKey = false;
		if (!storageType.isToken()) {
			Set<KNCACertificateType> kncaCertificateTypeSet = null;
			try {
				kncaCertificateTypeSet = X509Util.getKNCACertificateType(x509Certificate);
			} catch (ProviderUtilException rc) {
				if (!rc.getCode().equals(ProviderUtilExceptionCode.UNKNOWN_KNCA_CERTIFICATE_TYPE)) {
					throw rc;
				}
			}
			// Decided before storing, from the certificate alone. An unknown KNCA type counts as
			// not authentication; other type errors abort before the store is opened.
			isAuthenticationKey = kncaCertificateTypeSet != null && kncaCertificateTypeSet.contains(KNCACertificateType.AUTHENTICATION);
		}

		KeyStore ks = getKeyStore(storageType, keyStorePath, storagePassword, provider);
		try {
			ks.setCertificateEntry(keyId, x509Certificate);
		} catch (KeyStoreException rc) {
			if (rc.getCause() instanceof KalkanException) {
				KalkanException ke = (KalkanException) rc.getCause();
				if (ke.getErrorCode().equals(PCSCCode.INAPPROPRIATE_CERT)) {
					throw new ProviderUtilException(ProviderUtilExceptionCode.INAPPROPRIATE_CERT,
                            "Хранилище ключей не содержит открытый ключ, который соответствует сертификату для установки.", ke);
				}
			}

			throw rc;
		}

        store(keyStorePath, ks, storagePassword);

		// Renaming happens only after the store is written. The returned path is the
		// AUTH_-prefixed name.
		if (isAuthenticationKey) {
			String newAuthKeystoreName = getAUTHFilePath(keyStorePath);
			new File(keyStorePath).renameTo(new File(newAuthKeystoreName));
			keyStorePath = newAuthKeystoreName;
		}

		return keyStorePath;
	}

	/**
	 * The method changes a password to the key storage, given by
	 * <code>type</code> and <code>location</code>.
	 * 
	 * 
	 * @param type an internal type for the key storage (see {@link Storage}
	 *              enumeration).
	 * @param location a path to the storage: the path to the .p12/.jks file,
	 *             or the path to the token/smartcard.
	 * @param oldPassword an old password.
	 * @param newPassword a new password.
	 * @param provider a security provider.
	 */
	public static void changePassword(final Storage type, final String location, final char[] oldPassword, final char[] newPassword, Provider provider)
			throws ProviderUtilException, KeyStoreException, IOException, NoSuchProviderException, NoSuchAlgorithmException, CertificateException, UnrecoverableKeyException {

		// Checked before the store is opened, so a bad new password never touches the token or
		// file.
		validatePasswordPattern(type, String.valueOf(newPassword));

		KeyStore ks = getKeyStore(type, location, oldPassword, provider);

		if (type.isToken()) {
                    // For tokens the new password goes to store() with no stream. The provider
                    // applies it on the token.
                    ks.store(null, newPassword);
		}
		else {
			// Reopens the file with the old password. An empty store, such as one holding no
			// entries yet, is refused.
			Map<String, KeyStoreEntry> keyStoreEntries = getKeyStoreEntries(type, location, null, oldPassword, provider);
			if (keyStoreEntries == null || keyStoreEntries.isEmpty()) {
				throw new ProviderUtilException(ProviderUtilExceptionCode.CHANGE_PASSWORD_CONSTRAINT, "Для данного типа носителя невозможно сменить пароль до установки соответствующего сертификата.");
			}
			
			for (Object keyStoreEntryAlias : keyStoreEntries.keySet()) {
				if (keyStoreEntries.get(keyStoreEntryAlias) == null) {
					throw new ProviderUtilException(ProviderUtilExceptionCode.CHANGE_PASSWORD_CONSTRAINT, "Для данного типа носителя невозможно сменить пароль до установки соответствующего сертификата.");	
				}
			}

            // Overwrites the same file, protected by the new password.
            store(location, ks, newPassword);
		}
	}

	/**
	 * Deletes a certificate from the KeyStore. THIS OPERATION SUPPORTS
	 * ONLY TOKEN STORAGE.
	 * 
	 * @param storage			one of the {@link Storage} elements, taking a
	 * 							part in the provider logic.
	 * @param keyStoreLocation	the path to the key storage object.
	 * @param storagePassword	a password to the KeyStore.
	 * @param requiredEntry		an alias of the entry to delete.
	 * @param provider			a security provider.
	 * 
	 * @throws KeyStoreException
	 * @throws NoSuchProviderException
	 * @throws NoSuchAlgorithmException
	 * @throws CertificateException
	 * @throws ProviderUtilException
	 * @throws IOException  
	 */
	public static void deleteEntry(
			Storage storage,
			String keyStoreLocation,
			char[] storagePassword,
			String requiredEntry, 
			Provider provider
	) throws KeyStoreException, NoSuchProviderException, NoSuchAlgorithmException, CertificateException, ProviderUtilException, IOException {

		// The store is opened, and the password checked, before the storage type is tested. A file
		// storage is rejected only after that.
		KeyStore ks = getKeyStore(storage, keyStoreLocation, storagePassword, provider);

		if (storage.isToken()) {
			ks.deleteEntry(requiredEntry);
		}
		else {
			throw new ProviderUtilException(ProviderUtilExceptionCode.UNKNOWN_STORAGE_FOR_THE_CURRENT_OPERATION);
		}

                // Commits the deletion on the token.
                ks.store(null, null);
	}

    private static void loadKeyStore(Storage storage, String storageLocation, KeyStore ks, char[] symbols) throws NoSuchAlgorithmException, IOException, CertificateException{
	if(storage.isToken()){
            // For tokens the location string itself becomes the stream content; it is not opened
            // as a file.
            ks.load(Streams.fromString(storageLocation), symbols);
	}else{
            if(storageLocation == null) {
                // A file storage with no location starts as an empty key store.
                // genKeyPairAndGetCSR relies on this.
                ks.load(null);
            } else {
				try (FileInputStream in = new FileInputStream(storageLocation)) {
					ks.load(in, symbols);      // для остальных обычный обработчик файлов     	
				}
		}
	}
    }

    private static void store(String keyStorePath, KeyStore keyStore, char[] symbols) throws NoSuchAlgorithmException, IOException, CertificateException, KeyStoreException{
	// Only PKCS12 and JKS are written to keyStorePath. Other types ignore the path and are stored
	// with no stream and no password.
	if(keyStore.getType().equals(Storage.PKCS12.getName()) || keyStore.getType().equals(Storage.JKS.getName())){
			try (FileOutputStream out = new FileOutputStream(keyStorePath)) {
				keyStore.store(out, symbols);
			}
	}else{
		keyStore.store(null, null);
	}
    }

	private static String getKeyStoreAbsoluteFileName(
            final String storageName,
            final String directory,
            final String signatureId,
            final String fileName
    ) throws ProviderUtilException {

		String prefix;

		if (signatureId.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption.getId())) {
			prefix = "RSA_";

		} else if (signatureId.equals(PKCSObjectIdentifiers.sha256WithRSAEncryption.getId())) {
			prefix = "RSA256_";

		} else if (signatureId.equals(CryptoProObjectIdentifiers.gostR3411_94_with_gostR34310_2004.getId())) {
			prefix = "GOSTGT_";

		} else if (signatureId.equals(KNCAObjectIdentifiers.gost34311_95_with_gost34310_2004.getId())) {
			prefix = "GOSTKNCA_";

		} else if (signatureId.equals(KNCAObjectIdentifiers.gost3411_2015_with_gost3410_2015_512.getId())) {
			prefix = "GOST512_";

		} else {
			throw new ProviderUtilException(ProviderUtilExceptionCode.UNKNOWN_ALGORITHM);
		}

		String absoluteTokenName = prefix + fileName;

		// Adds a separator only when the directory does not already end with one. For PKCS12,
		// "/keys" or "/keys/" with sha256WithRSA and key id "ab12" gives "/keys/RSA256_ab12.p12".
		if (directory.lastIndexOf(File.separatorChar) < directory.length() - 1) {
			absoluteTokenName = directory + File.separatorChar + absoluteTokenName;
		} else {
			absoluteTokenName = directory + absoluteTokenName;
		}

		// Compared with Storage.PKCS12.getName(); any other name gets the .jks extension.
		if (storageName.equals(Storage.PKCS12.getName())) {
			absoluteTokenName += DOT + P12_EXTENSION;
		}
		else {
			absoluteTokenName += DOT + JKS_EXTENSION;
		}

		return absoluteTokenName;
	}

	private static String genKeyId() {
		SecureRandom sRand = new SecureRandom();
		boolean unique = true;
        byte random[] = new byte[12];

        // regenerate until no byte is zero
        do {
            unique = true;
            sRand.nextBytes(random);

            for (int i = 0; i < random.length; i++) {
                if (random[i] == 0)
                    unique = false;
            }
        	
		} while(!unique);
    	
        return Hex.encodeStr(random);
	}

	static private boolean validateSignatureAlgorithmId(String signatureId) {
		if (SIGNATURE_ALGORITHM_IDS.contains(signatureId)) {
			return true;
		}

		return false;
	}

	static private void validateKZIDCARDOwner(String tokenPath, X509Name subject) throws ProviderUtilException, CertificateException, KalkanException {
		// Card values are upper-cased but subject values are not. Subject surname and names must
		// already be upper case to match.
		String iin = getPublicPartInfo(Storage.KZIDCARD, tokenPath, PublicPartInfo.IIN).toUpperCase();
		String lastName = getPublicPartInfo(Storage.KZIDCARD, tokenPath, PublicPartInfo.LASTNAME).toUpperCase();
		String firstName = getPublicPartInfo(Storage.KZIDCARD, tokenPath, PublicPartInfo.FIRSTNAME).toUpperCase();
		String middleName = getPublicPartInfo(Storage.KZIDCARD, tokenPath, PublicPartInfo.MIDDLENAME).toUpperCase();

		// The first three characters of the SERIALNUMBER value are dropped before comparing with
		// the card IIN, e.g. "ABC123456" becomes "123456".
		String serialNumber = X509Util.getRdn(subject, X509Name.SERIALNUMBER, 0).substring(3);
		String commonName = X509Util.getRdn(subject, X509Name.CN, 0);
		String surName = X509Util.getRdn(subject, X509Name.SURNAME, 0);
		// the first name is what remains of CN after removing the surname
		String commonGivenName = null;
		if (commonName != null && surName != null) {
			// The first name is CN minus the surname, taken literally through Pattern.quote, e.g.
			// CN "IVANOV IVAN" with SURNAME "IVANOV" gives "IVAN". A CN that is only the surname
			// gives null, and the name check is skipped.
			String cName = commonName.replaceFirst(Pattern.quote(surName), "").trim();
			commonGivenName = cName.isEmpty() ? null : cName;
		}
		String givenName = X509Util.getRdn(subject, X509Name.G, 0);

		// The IIN is always required to match. Surname, first name and G (compared with the card's
		// middle name) are checked only when the subject carries them.
		if (serialNumber == null || !serialNumber.equals(iin)) {
			throw new ProviderUtilException(ProviderUtilExceptionCode.INCORRECT_SUBJECTDN_VALUE, "ИИН владельца удостоверение личности и ИИН заявителя не совпадают");
		}

		if (surName != null && (lastName == null || !surName.equals(lastName))) {
			throw new ProviderUtilException(ProviderUtilExceptionCode.INCORRECT_SUBJECTDN_VALUE, "Фамилия владельца удостоверение личности и фамилия заявителя не совпадают");
		}
		
		if (commonGivenName != null && (firstName == null || !commonGivenName.equals(firstName))) {
			throw new ProviderUtilException(ProviderUtilExceptionCode.INCORRECT_SUBJECTDN_VALUE, "Имя владельца удостоверение личности и имя заявителя не совпадают");
		}
		
		if (givenName != null && (middleName == null || !givenName.equals(middleName))) {
			throw new ProviderUtilException(ProviderUtilExceptionCode.INCORRECT_SUBJECTDN_VALUE, "Отчество владельца удостоверение личности и отчество заявителя не совпадают");
		}
	}

	private static void validatePasswordPattern(Storage type, String newPassword) throws ProviderUtilException {
		if (newPassword == null || newPassword.isEmpty()) {
			throw new ProviderUtilException(ProviderUtilExceptionCode.WRONG_PASSWORD_PATTERN, "Пустой пароль не допускается.");
		}

		int maxPasswordLength = 32;

		switch (type) {
		case KAZTOKEN:
		case ETOKEN_72K:
		case AKEY:
		case PKCS12:
		case JKS:
			break;
		case JACARTA:
		case ETOKEN_5110:
			// These tokens cap the password at 10 characters, so an 11-character password is
			// rejected even if the pattern matches.
			maxPasswordLength = 10;
			break;
		// Storages not listed, KZIDCARD among them, cannot change their password here.
		default:
			throw new ProviderUtilException(ProviderUtilExceptionCode.UNKNOWN_STORAGE_FOR_THE_CURRENT_OPERATION,
					"Невозможно сменить пароль для указанного носителя ключей.");
		}

		Matcher matcher = null;

		if (type == Storage.PKCS12) {
			// PKCS12 requires at least one digit and one Latin letter, and 6 to 32 characters from
			// the allowed set. "abc123" passes and "abcdef" fails. Other types accept any
			// non-empty string from the set up to maxPasswordLength, so letters-only is allowed
			// there.
			Pattern pattern = Pattern.compile("^(?=.*\\d)(?=.*[a-zA-Z])[0-9a-z.?A-Z#$^+=!*()@%&_-]{6,32}$");
			matcher = pattern.matcher(newPassword);
		}
		else {
			Pattern pattern = Pattern.compile("[0-9a-z.?A-Z#$^+=!*()@%&_-]*$");
			matcher = pattern.matcher(newPassword);
		}

		if (newPassword.length() > maxPasswordLength || !matcher.matches()) {
			throw new ProviderUtilException(ProviderUtilExceptionCode.WRONG_PASSWORD_PATTERN,
					"Пароль должен содержать латинские буквы, а также цифры. "
					+ "Максимальная длина для указанного носителя ключей - " + maxPasswordLength + " символов.");
		}
	}

	private static String getSuitableKeySoreFilePath(Storage type, String keyStoreFileDirectory, String alias, char[] password, Provider provider)
    		throws KeyStoreException, NoSuchProviderException, ProviderUtilException, NoSuchAlgorithmException, CertificateException {
    	
		if (keyStoreFileDirectory != null) {
    		File directory = new File(keyStoreFileDirectory);
    		for (File file : directory.listFiles()) {
    			String fileName = file.getName(); 
    			String extension = "";
    			int i = fileName.lastIndexOf('.');
    			if (i > 0) {
    			    extension = fileName.substring(i + 1);
    			}
    			// Only .p12 and .jks files are tried, each opened as `type` with the same
    			// password. A wrong password, any other ProviderUtilException (ks stays null) or
    			// an IOException skips the file. The first file containing the alias wins, in
    			// listFiles order.
    			if (extension.equalsIgnoreCase(P12_EXTENSION) || extension.equalsIgnoreCase(JKS_EXTENSION)) {
    				try {
        				KeyStore ks = null;
        				try {
        					ks = getKeyStore(type, file.getAbsolutePath(), password, provider);
        				}
        				catch (ProviderUtilException prex) {
        					if (prex.getCode().equals(ProviderUtilExceptionCode.WRONG_KEYSTORE_PASSWORD)) {
        						continue;
        					}
        				}

						if (ks != null && ks.containsAlias(alias)) {
    						return file.getAbsolutePath();
    					}    					
    				}
    				catch (IOException ioex) {
    					continue;
    				}
    			}
    		}
    	}
    	
    	// Also reached when the directory is null or no file matched.
    	throw new ProviderUtilException(ProviderUtilExceptionCode.KEYSTORE_FILE_NOT_FOUND,
    			"По указанному пути \"" + keyStoreFileDirectory + "\" отсутствует файл, предназначенный для хранения ключей с алиасом - " + alias + ".");
    }
    
    private static String getAUTHFilePath(String filePath) {
		File f = new File(filePath);
		// An already prefixed name, in either case, is returned unchanged. Otherwise
		// "/keys/RSA256_ab12.p12" becomes "/keys/AUTH_RSA256_ab12.p12".
		if (f.getName().startsWith("AUTH_") || f.getName().startsWith("auth_")) {
			return f.getAbsolutePath();
		}
		else {
			return f.getParent() + File.separator + "AUTH_" + f.getName();
		}
	}

	public static List<X509Certificate> getDefaultCACerts() {
		// Loaded lazily once. A failure leaves the field null, returns null, and is retried on the
		// next call. Not synchronized: concurrent first calls may each load, and the last
		// assignment is kept.
		if (defaultCACerts == null) {
			try {
				List<X509Certificate> caCertificates = new ArrayList<X509Certificate>();
				KeyStore trustKeyStore = KeyStore.getInstance("JKS", "KALKAN"); 

				// Read from the classpath next to PKIXUtil, as a JKS store through the provider
				// named KALKAN.
				trustKeyStore.load(PKIXUtil.class.getResourceAsStream(CA_CERTS_STORE),"knca".toCharArray());

				Enumeration aliases = trustKeyStore.aliases();
				while(aliases.hasMoreElements()){ 
					X509Certificate cert = (X509Certificate)trustKeyStore.getCertificate((String)aliases.nextElement()); 
					caCertificates.add(cert);
				} 

				// Callers get an unmodifiable list.
				defaultCACerts = Collections.unmodifiableList(caCertificates);
			}
			catch(Exception ex) {
				// KNCA CA certificates file issue
				System.err.println("Could not fetch CA certificates!");
			}
		}
		return defaultCACerts;
	}
}
