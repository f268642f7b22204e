/*
 * Finds cards in attached PC/SC readers and names the storage type of each by its ATR. Each scan
 * first refreshes the PC/SC context, then connects to every reader holding a card, hex-encodes the
 * ATR, looks it up in ATR_TO_STORAGE and disconnects. Cards whose ATR is not in the table are
 * skipped. The public loaders return either every recognised card or only those of one storage
 * name. Errors are printed and the cards gathered so far are returned, so a failure gives a
 * partial or empty list rather than an exception.
 */
package kz.gov.quaberex.kalkan.pcsc;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.smartcardio.Card;
import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.CardTerminals;
import javax.smartcardio.TerminalFactory;

import kz.gov.quaberex.kalkan.Storage;
import kz.gov.quaberex.kalkan.util.encoders.Hex;

public class PCSCUtils {

  /**
   * Keys must match the ATR hex text from Hex.encodeStr exactly, letter case included; several
   * ATRs may map to the same storage name.
   */
  private static final Map<String, String> ATR_TO_STORAGE;

  static {
    ATR_TO_STORAGE = new HashMap<String, String>();
    //KZIDCARD
    ATR_TO_STORAGE.put("3b771800004b4153414b4944", Storage.KZIDCARD.getName());
    ATR_TO_STORAGE.put("3b391900534f4d414453333031", Storage.KZIDCARD.getName());
    ATR_TO_STORAGE.put("3b391900534f4d414453333033", Storage.KZIDCARD.getName());
    ATR_TO_STORAGE.put("3b3e9500534f4d412d633030372d44533161", Storage.KZIDCARD.getName());
    ATR_TO_STORAGE.put("3b3e9500534f4d412d633030372d44533162", Storage.KZIDCARD.getName());
    ATR_TO_STORAGE.put("3bfa130000900131fe450031807394410000900075", Storage.KZIDCARD.getName());
    //KAZTOKEN
    ATR_TO_STORAGE.put("3b88014b415a544f4b454e82", Storage.KAZTOKEN.getName());
    ATR_TO_STORAGE.put("3b9896004b415a544f4b454e", Storage.KAZTOKEN.getName());
    //eToken72k
    ATR_TO_STORAGE.put("3bd518008131fe7d8073c82110f4", Storage.ETOKEN_72K.getName());
    //JACARTA
    ATR_TO_STORAGE.put("3bdc18ff8191fe1fc38073c821136601061159000128", Storage.JACARTA.getName());
    //AKEY
    ATR_TO_STORAGE.put("3bfc180000813180459067464a00643170c172fee0e2", Storage.AKEY.getName());
    ATR_TO_STORAGE.put("3b9095801f0399", Storage.AKEY.getName());
    //eToken5110
    ATR_TO_STORAGE.put("3bd5180081313a7d8073c8211030", Storage.ETOKEN_5110.getName());
  }

  /**
   * A null storageName means no filter; otherwise a recognised card is kept only when its storage
   * name equals storageName.
   */
  private static List<Smartcard> loadSlotList(String storageName) {
    List<Smartcard> tokens = new ArrayList<Smartcard>();
    try {
      establishNewContext();
      TerminalFactory factory = TerminalFactory.getDefault();
      List<CardTerminal> terminals = factory.terminals().list();
      for (CardTerminal terminal : terminals) {
        
        String terminalName = terminal.getName();

        System.out.println(terminalName + " is present: " + terminal.isCardPresent());
        
        if (terminal.isCardPresent()) {
          Card card = null;
          try{
              // Tries protocol T=0 first and falls back to T=1 only when that connect throws. If
              // T=1 also throws, the exception ends the whole scan.
              card = terminal.connect("T=0");
          } catch(CardException ex) {
              card = terminal.connect("T=1");
          }
          String atrStr = Hex.encodeStr(card.getATR().getBytes());
          System.out.println(card.getProtocol() + ", ATR: " + atrStr);
          String storage = ATR_TO_STORAGE.get(atrStr);
          if (storage != null) {
            Smartcard token = new Smartcard(storage, terminalName);
            if (storageName != null) {
              if (storageName.equals(storage)) {
                tokens.add(token);                
              }
            } else {
              tokens.add(token);
            }
          }
          // Runs for every present card, matched or not; false leaves the card unreset.
          card.disconnect(false);
        }
      }
    } catch (Exception ex) {
      System.err.println("Could not load slot list.\n\t" + ex);
    }
    return tokens;
  }

  public static List<Smartcard> loadSlotListByStorage(String storageName) {
    if (storageName == null) throw new NullPointerException("storageName is marked non-null but is null");
    return loadSlotList(storageName);
  }

  public static List<Smartcard> loadSlotList() {
    return loadSlotList(null);
  }

  /**
   * On Windows only, this replaces the context id cached in the JDK's internal PCSCTerminals class
   * with a fresh one from SCardEstablishContext. It then clears the cached terminal and state
   * maps, so the next terminals().list() reflects readers attached or removed since. Nothing
   * happens while the cached id is 0. It relies on reflection into sun.security.smartcardio
   * internals, and any failure, such as those classes being absent or inaccessible, is printed and
   * ignored.
   */
  public static void establishNewContext() {
    if (System.getProperty("os.name").toLowerCase().contains("windows")) {
      //start sun PCSC PatchClass
      try {
        Class c = Class.forName("sun.security.smartcardio.PCSCTerminals");
        Field fc = c.getDeclaredField("contextId");
        fc.setAccessible(true);
        // contextId is static, so the object passed to getLong is ignored.
        long oldContextId = fc.getLong(c);
        if (oldContextId != 0l) {
          c = Class.forName("sun.security.smartcardio.PCSC");
          Method ma = c.getDeclaredMethod("SCardEstablishContext", int.class);
          ma.setAccessible(true);
          Field fs = c.getDeclaredField("SCARD_SCOPE_USER");
          fs.setAccessible(true);
          // The scope constant is read from the same internal class, and the returned boxed Long
          // is the new context handle.
          long contextId = ((Long) ma.invoke(c, fs.getInt(c))).longValue();
          c = Class.forName("sun.security.smartcardio.PCSCTerminals");
          fc = c.getDeclaredField("contextId");
          fc.setAccessible(true);
          fc.setLong(c, contextId);
          CardTerminals pcscTerminals = TerminalFactory.getDefault()
                  .terminals();
          Field ft = c.getDeclaredField("terminals");
          ft.setAccessible(true);
          Object terminalsObj = ft.get(pcscTerminals);
          c = Class.forName("java.util.Map");
          ma = c.getDeclaredMethod("clear");
          // Clearing this map drops the terminal objects created under the old context.
          ma.invoke(terminalsObj);
          c = Class.forName("sun.security.smartcardio.PCSCTerminals");
          ft = c.getDeclaredField("stateMap");
          ft.setAccessible(true);
          terminalsObj = ft.get(pcscTerminals);
          // stateMap can be null, so it is cleared only when set.
          if (terminalsObj != null) {
            c = Class.forName("java.util.Map");
            ma = c.getDeclaredMethod("clear");
            ma.invoke(terminalsObj);
          }
        } //end patch class
      } catch (Exception ex) {
        System.err.println("Could not establish new context.\n\t" + ex);
      }
    }
  }

}
