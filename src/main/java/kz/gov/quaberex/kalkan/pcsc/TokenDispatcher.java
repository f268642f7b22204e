/*
 * Keeps one registry, shared through the single enum constant, that maps a terminal name to the
 * live AKToken for that reader. instantiateToken picks the token class by comparing a store-type
 * string against the constants below, builds the token with the terminal name and password, and
 * records it. getToken looks a token up, and removeToken disconnects a token and drops it from the
 * map. The keystores call instantiateToken from engineLoad and removeToken from engineStore, so a
 * token stays registered between those two calls.
 */
package kz.gov.quaberex.kalkan.pcsc;

import java.util.HashMap;
import java.util.Map;

import kz.gov.quaberex.kalkan.exception.KalkanException;
import kz.gov.quaberex.kalkan.exception.PCSCCode;
import kz.gov.quaberex.kalkan.pcsc.tokens.AKToken;
import kz.gov.quaberex.kalkan.pcsc.tokens.AKey;
import kz.gov.quaberex.kalkan.pcsc.tokens.EToken5110;
import kz.gov.quaberex.kalkan.pcsc.tokens.EToken72K;
import kz.gov.quaberex.kalkan.pcsc.tokens.JaCarta;
import kz.gov.quaberex.kalkan.pcsc.tokens.KZIDCard;
import kz.gov.quaberex.kalkan.pcsc.tokens.Kaztoken;

/**
 * Class to dispatch AKToken
 */
public enum TokenDispatcher {

    /**
     * The only instance, so every keystore shares the same token map.
     */
    INSTANCE;

    /**
     * Store-type names that the keystores pass as Smartcard types; instantiateToken compares them
     * ignoring case.
     */
    public final static String KAZTOKEN = "AKKaztokenStore";
    public final static String KZIDCARD = "AKKZIDCardStore";
    public final static String JACARTA = "AKJaCartaStore";
    public final static String ETOKEN72K = "AKEtoken72KStore";
    public final static String ETOKEN5110 = "AKEtoken5110Store";
    public final static String AKEY = "AKAKEYStore";
    public final static String KORGANS = "AKKorganSStore";

    /**
     * Holds at most one token per terminal name, since put replaces any earlier value stored under
     * the same key.
     */
    private Map<String, AKToken> tokenMap = new HashMap<String, AKToken>();
    public static final Map<Integer, String> storeTypesMap =
            new HashMap<Integer, String>();

    /**
     * Instantiate token
     * @param aliasStoreType String
     * @param terminalName String
     * @param password String
     * @return token instanstiated token
     * @throws KalkanException
     * @deprecated use Smartcard & char[]
     */
    @Deprecated
    public AKToken instantiateToken(String aliasStoreType, String terminalName,
            String password) throws KalkanException {
        // An existing token for this terminal is taken out of the map without being disconnected,
        // so every call builds a new token object.
        AKToken token = tokenMap.get(terminalName);
        if (token != null) {
            tokenMap.remove(terminalName);
            token = null;
        }
        if (token == null) {
            // A null store type throws NullPointerException at the first equalsIgnoreCase call.
            String storeType = aliasStoreType;
            if (storeType.equalsIgnoreCase(KAZTOKEN)) {
                token = new Kaztoken(terminalName, password);
                tokenMap.put(terminalName, token);
            } else if (storeType.equalsIgnoreCase(KZIDCARD)) {
                token = new KZIDCard(terminalName, password);
                tokenMap.put(terminalName, token);
            } else if (storeType.equalsIgnoreCase(ETOKEN72K)) {
                token = new EToken72K(terminalName, password);
                tokenMap.put(terminalName, token);
            } else if (storeType.equalsIgnoreCase(ETOKEN5110)) {
                token = new EToken5110(terminalName, password);
                tokenMap.put(terminalName, token);
            } else if (storeType.equalsIgnoreCase(JACARTA)) {
                token = new JaCarta(terminalName, password);
                tokenMap.put(terminalName, token);
            } else if (storeType.equalsIgnoreCase(AKEY)) {
                token = new AKey(terminalName, password);
                tokenMap.put(terminalName, token);
            }
        }
        // Returns null, with no map entry for the terminal, when the store type matches none of
        // the branches.
        return token;
    }

    public AKToken instantiateToken(Smartcard smartcard, char[] password)
            throws KalkanException {
        // The char[] password is turned into a String for the token constructors.
        return instantiateToken(smartcard.getType(), smartcard.getTerminalName(),
                new String(password));
    }

    public AKToken getToken(String terminalName) throws KalkanException {
        AKToken token = tokenMap.get(terminalName);
        if (token == null) {
            // A missing terminal is reported as a KalkanException with CARD_EXCEPTION rather than
            // as a null return.
            throw new KalkanException("Token (" + terminalName + ") is not available",
                    PCSCCode.CARD_EXCEPTION);
        }
        return token;
    }

    public void removeToken(String terminalName) {
        AKToken token = tokenMap.get(terminalName);
        // An unknown terminal gives null, which the overload below ignores.
        removeToken(token);
    }

    public void removeToken(AKToken token) {
        if (token != null) {
            token.disconnect(); // disconnect
            // The token is disconnected first, then removed under the name the token itself
            // reports.
            tokenMap.remove(token.getTName());
        }
    }
}
