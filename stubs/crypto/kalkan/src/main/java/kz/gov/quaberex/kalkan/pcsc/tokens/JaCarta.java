// KALKAN provider stand-in: the JaCarta token (a device): it opens the reader and has no driver beyond that.
package kz.gov.quaberex.kalkan.pcsc.tokens;

import kz.gov.quaberex.kalkan.exception.KalkanException;

public final class JaCarta extends AKToken {

    public JaCarta(String terminalName, String pin) throws KalkanException {
        super(terminalName, pin);
        connect();
    }
}
