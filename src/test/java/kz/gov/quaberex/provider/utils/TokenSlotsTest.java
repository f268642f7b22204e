/*
 * Checks the token helpers on a machine with no card reader attached. Slot lookups for both
 * storage kinds and the PC/SC helper must return empty lists. Reading a card field and opening a
 * token key store must both fail with the card error code.
 */
package kz.gov.quaberex.provider.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

import kz.gov.quaberex.kalkan.Storage;
import kz.gov.quaberex.kalkan.exception.KalkanException;
import kz.gov.quaberex.kalkan.exception.PCSCCode;
import kz.gov.quaberex.kalkan.pcsc.PCSCUtils;
import kz.gov.quaberex.reference.PublicPartInfo;

/**
 * No card reader is attached here: slot lists come back empty, and neither a card field nor a token
 * key store can be read.
 */
public class TokenSlotsTest {

    @Test
    public void findsNoTokenWithoutReader() throws Exception {
        assertTrue(KeyStoreUtil.loadSlotList(Storage.KAZTOKEN).isEmpty());
        assertTrue(KeyStoreUtil.loadSlotList(Storage.KZIDCARD).isEmpty());
        assertTrue(PCSCUtils.loadSlotList().isEmpty());
        try {
            KeyStoreUtil.getPublicPartInfo(Storage.KZIDCARD, "ID card reader 0", PublicPartInfo.IIN);
            fail();
        } catch (KalkanException e) {
            assertEquals(PCSCCode.CARD_EXCEPTION, e.getErrorCode());
        }
        try {
            // Opening a token key store reports the failure differently from reading a card field:
            // it throws an IOException, and the KalkanException carrying the card code is its
            // cause.
            KeyStoreUtil.getKeyStore(Storage.KAZTOKEN, "Token reader 0", "123456".toCharArray(), ProviderUtil.loadKalkanProvider());
            fail();
        } catch (IOException e) {
            assertEquals(PCSCCode.CARD_EXCEPTION, ((KalkanException) e.getCause()).getErrorCode());
        }
    }
}
