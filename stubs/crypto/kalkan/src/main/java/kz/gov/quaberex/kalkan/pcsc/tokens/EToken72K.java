// KALKAN provider stand-in: the eToken 72K token (a device): it opens the reader and has no driver beyond that.
package kz.gov.quaberex.kalkan.pcsc.tokens;

import kz.gov.quaberex.kalkan.exception.KalkanException;

public final class EToken72K extends AKToken {

    public EToken72K(String terminalName, String pin) throws KalkanException {
        super(terminalName, pin);
        connect();
    }
}
