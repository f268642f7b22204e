/*
 * Drives a smart-card token through PC/SC command APDUs. The constructor selects the applet, reads
 * a token id, loads the list of key aliases and, if a PIN is given, verifies it. Aliases are hex
 * strings that the card receives as length-prefixed byte strings, and two maps translate between
 * an alias and its one-byte index. Signing, public-key export, certificates, key generation and
 * deletion each look up the alias, send one or two commands and turn any status word other than
 * 0x9000 into a KalkanException carrying that SW. Every command overwrites the inherited capdu and
 * respApdu fields, so calls on one instance must not overlap.
 */
package kz.gov.quaberex.kalkan.pcsc.tokens;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.PrivateKey;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.smartcardio.CardException;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

import kz.gov.quaberex.kalkan.exception.KalkanException;
import kz.gov.quaberex.kalkan.exception.PCSCCode;
import kz.gov.quaberex.kalkan.pcsc.AKGOST3410_2015PrivateKey;
import kz.gov.quaberex.kalkan.pcsc.AKGOST34310PrivateKey;
import kz.gov.quaberex.kalkan.pcsc.AKRSAPrivateKey;
import kz.gov.quaberex.kalkan.util.ByteUtils;
import kz.gov.quaberex.kalkan.util.encoders.Hex;

public final class EToken5110 extends AKToken {

	/**
	 * Application identifier sent in the select command; the constructor only succeeds if the card
	 * answers 0x9000 to it.
	 */
	private final static byte[] aid = { (byte) 0xa0, 0x00, 0x67, 0x61, 0x6d,
			0x6d, 0x61, 0x74, 0x65, 0x63, 0x68, 0x67, 0x00 };
	
	/**
	 * Hex alias to card index, rebuilt by getAliases; LinkedHashMap keeps the order in which the
	 * card listed the entries.
	 */
	private Map<String, Byte> aliases = null;
	/**
	 * Reverse of aliases (index to hex alias), used by sign and getPublicKey, which receive only
	 * an index.
	 */
	private Map<Byte, String> revAliases = null;
	
	public EToken5110(String keyContId, String pwd) throws KalkanException {
		super(keyContId, pwd);
		connect();

		try {

			capdu = new CommandAPDU((byte) 0, (byte) 0xa4, (byte) 0x04, (byte) 0x00,
					aid);
			// A status other than 0x9000 is taken to mean the card lacks this applet, so
			// construction stops before any other command is sent.
			respApdu = ch.transmit(capdu);
			if (respApdu.getSW() != 0x9000) {
				throw new KalkanException(PCSCCode.NOT_ETOKEN5110);				
			}

			capdu = new CommandAPDU((byte) 0x80, (byte) 0x15, (byte) 0x20,
					(byte) 0x00);
			// The response to this first command is not read; only the second command's data is
			// used.
			respApdu = ch.transmit(capdu);

			capdu = new CommandAPDU((byte) 0x80, (byte) 0x15, (byte) 0x21,
					(byte) 0x00, 100);
			respApdu = ch.transmit(capdu);

			byte[] tokenIdArray = new byte[8];
			// The token id is the 8 bytes at offset 9 of the 100-byte answer, hex-encoded.
			System.arraycopy(respApdu.getData(), 9, tokenIdArray, 0, 8);
			this.tokenId = Hex.encodeStr(tokenIdArray);
		} catch (CardException e) {
			throw new KalkanException(e, PCSCCode.CARD_EXCEPTION);
		}
		
		aliases = new LinkedHashMap<String, Byte>();
		revAliases = new LinkedHashMap<Byte, String>();
		// Aliases are read before PIN verification, so a null pwd still leaves both maps filled.
		this.getAliases();
		
		if (pwd != null) {
			verifyPin(pwd);
		}
		
	}

	@Override
	public void disconnect() {		
		try {
			if (sc != null) {
				// In javax.smartcardio, false disconnects without resetting the card; a failure
				// here is only logged.
				sc.disconnect(false);
			}			
		} catch (CardException e) {
			debugOut(e.getMessage());
		}		
	}

	@Override
	protected void verifyPin(String pin) throws KalkanException {
		// Null or empty PINs are rejected before any command is sent to the card.
		if (pin == null || pin.isEmpty()) {
			throw new KalkanException(PCSCCode.INVALID_PIN_VALUE);
		}
		try {
			capdu = new CommandAPDU((byte) 0x80, (byte) 0x10, (byte) 0x21,
					(byte) 0x00, pin.getBytes());
			respApdu = ch.transmit(capdu);

			if (respApdu.getSW() != 0x9000) {
				// The card's status word is attached so callers can see why verification failed.
				throw new KalkanException(PCSCCode.WRONG_PIN).set("SW", respApdu.getSW());
			}
			debugOut("verification... ok!");
		} catch (CardException e) {
			throw new KalkanException(e, PCSCCode.CARD_EXCEPTION);
		}
	}

	private byte[] getPublicKeyRSA(byte[] alias) throws CardException, KalkanException {
		debugOut("Get RAW RSA public key");
		byte[] publicKey = new byte[256];

		// Builds an extended-length APDU by hand: 4 header bytes, a 3-byte Lc (00 00 len) at
		// indices 4 to 6, the alias, then 2 zero Le bytes. For a 6-byte alias the array is 15
		// bytes.
		byte[] aliasAPDU = new byte[9 + alias.length];

		aliasAPDU[0] = (byte) 0x80;
		aliasAPDU[1] = (byte) 0x12;
		aliasAPDU[2] = (byte) 0x25;
		aliasAPDU[6] = (byte) alias.length;

		System.arraycopy(alias, 0, aliasAPDU, 7, alias.length);

		capdu = new CommandAPDU(aliasAPDU);

		respApdu = ch.transmit(capdu);
		byte[] response = respApdu.getData();

		if (respApdu.getSW() != 0x9000) {
			throw new KalkanException(PCSCCode.INVALID_PUBKEY)
				.set("SW", respApdu.getSW());
		}
		// The modulus is taken as the 256 bytes after a 3-byte prefix in the response.
		System.arraycopy(response, 3, publicKey, 0, 256);
		return publicKey;
	}

	private byte[] getPublicKeyGOST(byte[] alias) throws CardException, KalkanException {
		debugOut("Get RAW GOST public key");
		capdu = new CommandAPDU((byte) 0x80, (byte) 0x11, (byte) 0x21,
				(byte) 0x00, alias, 0xff);
		respApdu = ch.transmit(capdu);
		byte[] response = respApdu.getData();

		if (respApdu.getSW() != 0x9000) {
			throw new KalkanException(PCSCCode.INVALID_PUBKEY)
				.set("SW", respApdu.getSW());
		}

		// Reverses the byte order of each half of the response separately. For a 64-byte response,
		// bytes 0..31 are reversed in place into 0..31, and bytes 32..63 are copied out, reversed
		// and written back to 32..63.
		byte[] buff = new byte[response.length / 2];
		System.arraycopy(response, 0, buff, 0, buff.length);
		byte[] buff2 = ByteUtils.inverseCopyByte(buff, 0, buff.length);
		System.arraycopy(buff2, 0, response, 0, buff2.length);
		System.arraycopy(response, buff2.length, buff2, 0, buff2.length);

		buff2 = ByteUtils.inverseCopyByte(buff2, 0, buff2.length);
		System.arraycopy(buff2, 0, response, buff2.length, buff2.length);

		return response;
	}
	
	@Override
	public byte[] getPublicKey(String algo, byte keyIndex) throws KalkanException {
		
		// The index is turned back into its hex alias and then into the length-prefixed form the
		// card expects.
		String alias = revAliases.get(keyIndex);
		byte[] aliasAbs = getAliasAsByteArray(alias);
		
		try {
			if (algo.equals("GOST") || algo.equals("GOST512")) {
				return getPublicKeyGOST(aliasAbs);
			} else if (algo.equals("RSA")) {
				return getPublicKeyRSA(aliasAbs);
			}
		} catch (CardException e) {
			throw new KalkanException(e, PCSCCode.CARD_EXCEPTION);
		}
			
		// Reached only when algo is none of GOST, GOST512 or RSA.
		return null;
	}
	
	private byte[] signGOST(byte[] data, byte[] alias) throws CardException, KalkanException {
		debugOut("GOST signing");
		// Payload is the length-prefixed alias followed by the data with its bytes reversed.
		byte[] signData = new byte[alias.length + data.length];
		System.arraycopy(alias, 0, signData, 0, alias.length);
		
		byte[] buff2 = ByteUtils.inverseCopyByte(data, 0, data.length);
		System.arraycopy(buff2, 0, signData, alias.length, buff2.length);

		capdu = new CommandAPDU((byte) 0x80, (byte) 0x14, (byte) 0x20,
				(byte) 0x00, signData, 0xff);
		
		respApdu = ch.transmit(capdu);
		byte[] response = respApdu.getData();

		if (respApdu.getSW() != 0x9000) {
			throw new KalkanException(PCSCCode.SIGN_FAILURE)
				.set("SW", respApdu.getSW());
		}
		
		// The signature comes back with each half byte-reversed and is rearranged the same way as
		// in getPublicKeyGOST.
		byte[] buff = new byte[response.length / 2];
		System.arraycopy(response, 0, buff, 0, buff.length);

		buff2 = ByteUtils.inverseCopyByte(buff, 0, buff.length);
		System.arraycopy(buff2, 0, response, 0, buff2.length);

		System.arraycopy(response, buff2.length, buff2, 0, buff2.length);
		buff2 = ByteUtils.inverseCopyByte(buff2, 0, buff2.length);
		System.arraycopy(buff2, 0, response, buff2.length, buff2.length);

		return response;
	}
	
	private byte[] signRSA(byte[] data, byte[] alias) throws CardException, KalkanException {
		debugOut("RSA signing");
		// Builds a 256-byte PKCS#1 v1.5 type 1 block: 00 01, then FF bytes, a zero separator left
		// by array default, then the data. For 51 bytes of data, indices 2..203 are FF, 204 is 0
		// and 205..255 hold the data.
		byte[] modHash = new byte[256];
		modHash[0] = 0;
		modHash[1] = 1;
		for (int i=2;i<(256-data.length-1);i++) {
			modHash[i] = (byte)0xff;
		}
		
		System.arraycopy(data, 0, modHash, 256 - data.length, data.length);

		byte[] apduSign = new byte[alias.length + 2 + 256];

		// After the alias come a byte set to 1 and a zero byte, then the 256-byte block; the
		// response length requested is 258.
		apduSign[alias.length] = 1;
		System.arraycopy(alias, 0, apduSign, 0, alias.length);

		System.arraycopy(modHash, 0, apduSign, alias.length + 2, 256);
		capdu = new CommandAPDU((byte) 0x80, (byte) 0x14, (byte) 0x23,
				(byte) 0x24, apduSign, 258);

		respApdu = ch.transmit(capdu);

		if (respApdu.getSW() != 0x9000) {
			throw new KalkanException(PCSCCode.SIGN_FAILURE)
				.set("SW", respApdu.getSW());
		}
		return respApdu.getData();
	}
	
	@Override
	public byte[] sign(String algo, byte[] data, byte alias) throws KalkanException {
		// The alias argument here is the card index, not a name; the name comes from revAliases.
		String aliasName = revAliases.get(alias);
		byte[] aliasAbs = getAliasAsByteArray(aliasName);
		
		try {
			if (algo.equals("GOST") || algo.equals("GOST512")) {
				return signGOST(data, aliasAbs);
			} else if (algo.equals("RSA")) {
				return signRSA(data, aliasAbs);
			}
		} catch (CardException e) {
			throw new KalkanException(e, PCSCCode.CARD_EXCEPTION);
		}
			
		return null;
	}

	private void genKeyPairRSA(byte[] alias) throws KalkanException, CardException {
		debugOut("RSA key pair generation");
		// Payload layout is 00, 3 + alias length, 08, 00, 08, then the length-prefixed alias; for
		// an 8-byte prefixed alias it is 13 bytes with byte 1 set to 11.
		byte[] apduSign = new byte[5 + alias.length];
		apduSign[1] = (byte) (3 + alias.length);
		apduSign[2] = (byte) 0x08;
		apduSign[4] = (byte) 0x08;

		System.arraycopy(alias, 0, apduSign, 5, alias.length);

		capdu = new CommandAPDU((byte) 0x80, (byte) 0x11, (byte) 0x23,
				(byte) 0x00, apduSign);
		respApdu = ch.transmit(capdu);
		if (respApdu.getSW() != 0x9000) {
			throw new KalkanException(PCSCCode.GENKEYPAIR_FAILURE)
				.set("SW", respApdu.getSW());
		}		
	}
	
	private void genKeyPairGOST(byte[] alias, String algo) throws KalkanException, CardException {
		debugOut(algo + " key pair generation");

		byte[] apduSign = new byte[1 + alias.length];
		// The type byte is 1 for GOST and 12 for anything else (GOST512). These are the same
		// values obtainKeyIdentifier returns and getKey uses to choose the key class.
		if ("GOST".equals(algo)) {
			apduSign[0] = 0x1;
		} else {
			apduSign[0] = 0xc;
		}
		System.arraycopy(alias, 0, apduSign, 1, alias.length);
		capdu = new CommandAPDU((byte) 0x80, (byte) 0x11, (byte) 0x20,
				(byte) 0x00, apduSign);
		respApdu = ch.transmit(capdu);
		if (respApdu.getSW() != 0x9000) {
			throw new KalkanException(PCSCCode.GENKEYPAIR_FAILURE)
				.set("SW", respApdu.getSW());
		}		
	}
	
	@Override
	public byte generateKeyPair(String algo, String keyPairAlias, boolean dhKeyPair, int keyLen) throws KalkanException {
		// The stored PIN is verified again before generation; a null or empty stored PIN fails
		// here.
		this.verifyPin(this.pin);
		
		// getAliases re-reads the list from the card, so the duplicate check uses the current
		// contents, not a cached list.
		if (getAliases().containsKey(keyPairAlias)) {
			throw new KalkanException(keyPairAlias + " already exists!", 
					PCSCCode.GENKEYPAIR_FAILURE);
		}
		
		byte[] aliasAbs = getAliasAsByteArray(keyPairAlias);
		
		try {
			if (algo.equals("GOST") || algo.equals("GOST512")) {
				genKeyPairGOST(aliasAbs, algo);
			} else if (algo.equals("RSA")) {
				genKeyPairRSA(aliasAbs);
			} else {
				throw new KalkanException(PCSCCode.UNKNOWN_ALGORITHM);
			}
		} catch (CardException e) {
			throw new KalkanException(e, PCSCCode.CARD_EXCEPTION);
		}
		
		// A second refresh picks up the new entry so its card index can be returned.
		return (Byte) getAliases().get(keyPairAlias);
	}
	
	@Override
	public void setCertificate(String alias, byte[] cert) throws KalkanException {

		byte[] certAbs = getAliasAsByteArray(alias);
		
		byte[] certGZ;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			GZIPOutputStream stream = new GZIPOutputStream(bos);
			stream.write(cert);

			stream.close();
			bos.close();

			debugOut("Certificate has been GZipped");

			certGZ = bos.toByteArray();
			// The compressed certificate must fit in 2048 bytes; the exception records the limit
			// and both sizes.
			if (certGZ.length > 2048) {
				throw new KalkanException(PCSCCode.LARGE_GZCERT)
					.set("MaxGZCertSize", 2048)
					.set("CertSize", cert.length)
					.set("GZCertSize", certGZ.length);
			}
			short certSizeShort = (short)certGZ.length;

			debugOut("was: " + cert.length + "; now: " + certSizeShort);
			byte[] setCert = new byte[2 + certAbs.length + certGZ.length];

			// ByteBuffer is big-endian by default, so a 1500-byte gzip result is written as 05 DC.
			ByteBuffer bf = ByteBuffer.allocate(2);
			bf.putShort(certSizeShort);

			((Buffer) bf).clear();
			// clear() moves the position back to 0 so get reads the two bytes just written by
			// putShort.
			bf.get(setCert, 0, 2);
			System.arraycopy(certAbs, 0, setCert, 2, certAbs.length);
			System.arraycopy(certGZ, 0, setCert, 2 + certAbs.length,
					certGZ.length);

			// Payload is the 2-byte gzip size, the length-prefixed alias, then the gzip data.
			capdu = new CommandAPDU((byte) 0x80, (byte) 0x12, (byte) 0x27,
					(byte) 0x00, setCert);
			respApdu = ch.transmit(capdu);
			if (respApdu.getSW() != 0x9000) {
				throw new KalkanException(PCSCCode.SETCERT_FAILURE)
					.set("SW", respApdu.getSW());
			}
			
		} catch (CardException e) {
			throw new KalkanException(e, PCSCCode.CARD_EXCEPTION);
		} catch (IOException e) {
			throw new KalkanException(e, PCSCCode.IOEXCEPTION);
		}
	}
	
	@Override
	public byte[] getCertificate(String alias) throws KalkanException {
		try {
			capdu = new CommandAPDU((byte) 0x80, (byte) 0x12, (byte) 0x28,
					(byte) 0x00, getAliasAsByteArray(alias), 0x1000);
			respApdu = ch.transmit(capdu);
	
			if (respApdu.getSW() != 0x9000) {
				throw new KalkanException(PCSCCode.INVALID_DATA)
					.set("SW", respApdu.getSW());
			}
			byte[] resp = respApdu.getData();
	
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			ByteArrayInputStream bin = new ByteArrayInputStream(resp);
			try {
				debugOut("UnGZipping certificate");
	
				// If the data is not a gzip stream, the IOException skips to returning the raw
				// response, so uncompressed stored certificates are still returned.
				GZIPInputStream stream = new GZIPInputStream(bin);
	
				int bt;
				while ((bt = stream.read()) != -1) {
					bout.write(bt);
				}
	
				stream.close();
				bin.close();
	
				bout.close();
				byte[] cert = bout.toByteArray();
				debugOut("cert: " + cert.length);
				return cert;
			} catch (IOException e) {
				// not GZipped: the raw response is returned below
			}
	
			return resp;
		} catch (CardException e) {
			throw new KalkanException(e, PCSCCode.CARD_EXCEPTION);
		}
	}
	
	@Override
	public Map getAliases() throws KalkanException {

		try {
			capdu = new CommandAPDU((byte) 0x80, (byte) 0x12, (byte) 0x22,
					(byte) 0x00, 256);
			respApdu = ch.transmit(capdu);

			ByteBuffer bf = ByteBuffer.allocate(2);
			bf.put(respApdu.getData());

			short count = bf.getShort(0);

			this.aliases.clear();
			this.revAliases.clear();

			byte[] aliasLenBuff;
			byte[] aliasBuff;
			byte[] aliasBuff2;

			// Indices are stored as byte, so any index above 127 becomes negative in both maps.
			// The maps are cleared above, so they hold only the entries listed by the card.
			for (short i = 0; i < count; i++) {
				
				((Buffer) bf).clear();
				// The loop index is written into the 2-byte buffer and copied out, so aliasLenBuff
				// holds the entry's index, big-endian, as the command payload.
				bf.putShort(0, i);
				aliasLenBuff = new byte[2];
				bf.get(aliasLenBuff);

				capdu = new CommandAPDU((byte) 0x80, (byte) 0x12, (byte) 0x21,
						(byte) 0x00, aliasLenBuff, 50);
				respApdu = ch.transmit(capdu);
				aliasBuff = respApdu.getData();
				// The alias ends at the first zero byte; only the bytes before it are hex-encoded.
				// With no zero byte, the whole response is used.
				int zpos = ByteUtils.indexOf(respApdu.getData(), new byte[] {0}, 0);
				if (zpos != -1) {
					aliasBuff2 = new byte[2 + zpos];
					aliasBuff2[0] = (byte)0x00;
					aliasBuff2[1] = (byte) zpos;
					System.arraycopy(aliasBuff, 0, aliasBuff2, 2, zpos);
					
					this.aliases.put(Hex.encodeStr(aliasBuff).substring(0, zpos * 2),
							(byte)i);
					
					this.revAliases.put((byte)i, Hex.encodeStr(aliasBuff).substring(0, zpos * 2));
				} else {
					this.aliases.put(Hex.encodeStr(aliasBuff), (byte)i);
					this.revAliases.put((byte)i, Hex.encodeStr(aliasBuff));
				}
			}
		} catch (CardException e) {
			throw new KalkanException(e, PCSCCode.CARD_EXCEPTION);
		}

		return aliases;
	}
	
	@Override
	public PrivateKey getKey(String alias) throws KalkanException {

		// Loading a key handle needs a verified PIN, as generation does.
		this.verifyPin(this.pin);
		
		try {

			byte[] aliasAbs = getAliasAsByteArray(alias);

			// Payload is the length-prefixed alias plus two trailing bytes, both zero on the first
			// try.
			byte[] secApdu = new byte[2 + aliasAbs.length];
			System.arraycopy(aliasAbs, 0, secApdu, 0, aliasAbs.length);

			capdu = new CommandAPDU((byte) 0x80, (byte) 0x12, (byte) 0x24,
					(byte) 0x00, secApdu);
			respApdu = ch.transmit(capdu);

			if (respApdu.getSW() != 0x9000) {
				// On failure the last byte is set to 3 and the query is retried; success on this
				// retry means the entry is treated as an RSA key.
				secApdu[secApdu.length - 1] = 3;
				capdu = new CommandAPDU((byte) 0x80, (byte) 0x12, (byte) 0x24,
						(byte) 0x00, secApdu);
				respApdu = ch.transmit(capdu);
				if (respApdu.getSW() != 0x9000) {
					throw new KalkanException(PCSCCode.INVALID_PRIVKEY)
						.set("SW", respApdu.getSW());
				}
				return new AKRSAPrivateKey(this, aliases.get(alias));
			}		
			
			// The key type byte decides the class: 1 selects AKGOST34310PrivateKey, 12 selects
			// AKGOST3410_2015PrivateKey, and any other value falls through to the INVALID_PRIVKEY
			// exception below.
			byte[] isKey = obtainKeyIdentifier(secApdu);
			if (isKey[0] == 1) {
				return new AKGOST34310PrivateKey(this, aliases.get(alias));
			} else if (isKey[0] == 12) {
				return new AKGOST3410_2015PrivateKey(this, aliases.get(alias));
			}
			
		} catch (CardException e) {
			throw new KalkanException(e, PCSCCode.CARD_EXCEPTION);
		}
		
		throw new KalkanException(PCSCCode.INVALID_PRIVKEY);
	}

	private void debugOut(String message) {
		System.out.println("[EToken5110]> " + message);
	}

	@Override
	public void deleteEntry(String alias) throws KalkanException {
		debugOut("Deleting " + alias);

		try {

			byte[] aliasAbs = getAliasAsByteArray(alias);

			// The cached alias maps are not changed here; the next getAliases call rebuilds them
			// from the card.
			capdu = new CommandAPDU((byte) 0x80, (byte) 0x12, (byte) 0x23,
					(byte) 0x00, aliasAbs);
			respApdu = ch.transmit(capdu);
			if (respApdu.getSW() != 0x9000) {
				throw new KalkanException(PCSCCode.DELETE_FAILURE)
					.set("SW", respApdu.getSW());
			}
			
		} catch (CardException e) {
			throw new KalkanException(e, PCSCCode.CARD_EXCEPTION);
		}
	}
	
	public void formatAndResetPwd() throws KalkanException {
		debugOut("format eToken5110");
		ResponseAPDU resAPDU;
		try {
			// A complete 5-byte command with no data; a failing status is reported as
			// DELETE_FAILURE.
			byte[] formatCommand = new byte[] { (byte) 0x80, (byte) 0x12,
					(byte) 0x26, (byte) 0x00, (byte) 0x00 };

			resAPDU = ch.transmit(new CommandAPDU(formatCommand));
			if (resAPDU.getSW() != 0x9000) {
				throw new KalkanException(PCSCCode.DELETE_FAILURE)
					.set("SW", resAPDU.getSW());
			}
		} catch (CardException e) {
			throw new KalkanException(e, PCSCCode.CARD_EXCEPTION);
		}
	}
	
	private byte[] obtainKeyIdentifier(byte[] secAPDU) throws CardException, KalkanException {
		capdu = new CommandAPDU((byte) 0x80, (byte) 0x11, (byte) 0x22,
			(byte) 0x00, secAPDU, 1);
		respApdu = ch.transmit(capdu);

		if (respApdu.getSW() != 0x9000) {
			throw new KalkanException(PCSCCode.INVALID_DATA)
				.set("SW", respApdu.getSW());
		}
		return respApdu.getData();
	}
	
	private static byte[] getAliasAsByteArray(String keyContId) {
		byte[] aliasAbs;
		// Converts a hex alias into 00, byte length, raw bytes; for example "0A0B" becomes 00 02
		// 0A 0B.
		byte[] tmpAlias = Hex.decode(keyContId);
		aliasAbs = new byte[tmpAlias.length + 2]; // first 2 bytes of alias -
		// length

		aliasAbs[0] = 0x00; // always 0x0
		aliasAbs[1] = (byte) tmpAlias.length;

		System.arraycopy(tmpAlias, 0, aliasAbs, 2, tmpAlias.length);
		return aliasAbs;
	}

	@Override
	public void changePin(byte pwdType, String newPin) throws KalkanException {
		byte[] newPinBytes = newPin.getBytes();
		int l = newPinBytes.length;
		byte[] changePin;
		
		// New PINs longer than 10 bytes are rejected before anything is sent.
		if (l > 10) {
			throw new KalkanException(PCSCCode.INVALID_PIN_VALUE)
				.set("MaxLength", 10);
		}
		
		byte[] oldPinBytes = pin.getBytes();
		// Payload is old length, new length, old PIN bytes, new PIN bytes; old "1234" and new
		// "567890" give 12 bytes starting 04 06.
		changePin = new byte[2 + oldPinBytes.length + l];
		System.arraycopy(oldPinBytes, 0, changePin, 2, oldPinBytes.length);

		System.arraycopy(newPinBytes, 0, changePin, 2 + oldPinBytes.length, l);
		changePin[0] = (byte) oldPinBytes.length;
		changePin[1] = (byte) l;
		capdu = new CommandAPDU((byte) 0x80, (byte) 0x10, (byte) 0x20,
				(byte) 0x00, changePin);
		
		try {
			respApdu = ch.transmit(capdu);
		} catch (CardException e) {
			throw new KalkanException(e, PCSCCode.CARD_EXCEPTION);
		}
		
		if (respApdu.getSW() != 0x9000) {
			throw new KalkanException(PCSCCode.CHANGEPIN_FAILURE)
				.set("SW", respApdu.getSW());
		}
		// The stored PIN changes only after the card accepts the change, so later verifyPin calls
		// keep working if the change fails.
		this.pin = newPin;
	}

	@Override
	public byte[] getRandom(int size) {
		return null;
	}
}
