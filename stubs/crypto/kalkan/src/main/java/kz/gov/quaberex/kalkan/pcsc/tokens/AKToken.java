// KALKAN provider stand-in: the base of the PC/SC token drivers; it opens the named reader through javax.smartcardio and fails with CARD_EXCEPTION when there is none.
package kz.gov.quaberex.kalkan.pcsc.tokens;

import java.security.PrivateKey;
import java.util.Map;

import javax.smartcardio.Card;
import javax.smartcardio.CardChannel;
import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;
import javax.smartcardio.TerminalFactory;

import kz.gov.quaberex.kalkan.exception.KalkanException;
import kz.gov.quaberex.kalkan.exception.PCSCCode;

public abstract class AKToken {

    protected Card sc;
    protected CardChannel ch;
    protected CommandAPDU capdu;
    protected ResponseAPDU respApdu;
    protected String tokenId;
    protected String pin;
    private final String tName;

    public AKToken(String terminalName, String pin) throws KalkanException {
        this.tName = terminalName;
        this.pin = pin;
    }

    /**
     * Opens the card in the reader named at construction.
     */
    protected void connect() throws KalkanException {
        try {
            CardTerminal terminal = TerminalFactory.getDefault().terminals().getTerminal(tName);
            if (terminal == null || !terminal.isCardPresent()) {
                throw new KalkanException("no card in reader " + tName, PCSCCode.CARD_EXCEPTION);
            }
            sc = terminal.connect("*");
            ch = sc.getBasicChannel();
        } catch (CardException e) {
            throw new KalkanException(e, PCSCCode.CARD_EXCEPTION);
        }
    }

    public void disconnect() {
        try {
            if (sc != null) {
                sc.disconnect(false);
            }
        } catch (CardException e) {
            System.err.println(e);
        }
    }

    protected void verifyPin(String pin) throws KalkanException {
        throw notSupported();
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getTName() {
        return tName;
    }

    /**
     * A field of the card holder's public data (IIN, LASTNAME, FIRSTNAME, MIDDLENAME).
     */
    public String getPublicPartInfo(String field) throws KalkanException {
        throw new KalkanException("this token holds no public data", PCSCCode.INVALID_DATA);
    }

    public byte[] getPublicKey(String algo, byte keyIndex) throws KalkanException {
        throw notSupported();
    }

    public byte[] sign(String algo, byte[] data, byte alias) throws KalkanException {
        throw notSupported();
    }

    public byte generateKeyPair(String algo, String keyPairAlias, boolean dhKeyPair, int keyLen) throws KalkanException {
        throw notSupported();
    }

    public void setCertificate(String alias, byte[] cert) throws KalkanException {
        throw notSupported();
    }

    public byte[] getCertificate(String alias) throws KalkanException {
        throw notSupported();
    }

    public Map<String, Byte> getAliases() throws KalkanException {
        throw notSupported();
    }

    public PrivateKey getKey(String alias) throws KalkanException {
        throw notSupported();
    }

    public void deleteEntry(String alias) throws KalkanException {
        throw notSupported();
    }

    public void changePin(byte pwdType, String newPin) throws KalkanException {
        throw notSupported();
    }

    public byte[] getRandom(int size) {
        return null;
    }

    private KalkanException notSupported() {
        return new KalkanException("no driver for this token in the stand-in", PCSCCode.CARD_EXCEPTION);
    }
}
