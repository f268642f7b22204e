/*
 * Adapts an NFC IsoDep connection to the EMV card parser's IProvider, sending command bytes to the
 * card and supplying its historical bytes.
 */
package kz.valrinix.aitupay.mapper.web.card.nfc;

import android.nfc.tech.IsoDep;

import com.github.devnied.emvnfccard.exception.CommunicationException;
import com.github.devnied.emvnfccard.parser.IProvider;

import java.io.IOException;

public class NfcProvider implements IProvider {

    private IsoDep isoDep;

    @Override
    public byte[] transceive(byte[] bytes) throws CommunicationException {
        // setIsoDep must run first; an IOException becomes a CommunicationException carrying only
        // its message.
        try {
            return isoDep.transceive(bytes);
        } catch (IOException e) {
            throw new CommunicationException(e.getMessage());
        }
    }

    @Override
    public byte[] getAt() {
        return isoDep.getHistoricalBytes();
    }

    public void setIsoDep(IsoDep isoDep) {
        this.isoDep = isoDep;
    }

}
