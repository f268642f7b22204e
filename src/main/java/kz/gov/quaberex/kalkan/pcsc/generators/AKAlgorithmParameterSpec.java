/*
 * Holds the settings for creating a key on a smartcard: the target card, an alias, the password
 * array exactly as passed in (it is not copied), an isXch flag, and a key length that starts at
 * 2048.
 */
package kz.gov.quaberex.kalkan.pcsc.generators;

import java.security.spec.AlgorithmParameterSpec;

import kz.gov.quaberex.kalkan.pcsc.Smartcard;
import kz.gov.quaberex.kalkan.util.encoders.Hex;

public class AKAlgorithmParameterSpec implements AlgorithmParameterSpec {

    private boolean isXch;
	private int keyLength = 2048;
    private Smartcard smartcard;
    private String alias;
    private char[] password;

    public Smartcard getSmartcard() {
        return smartcard;
    }

    public boolean isXch() {
        return isXch;
    }

    public void setXch(boolean isXch) {
        this.isXch = isXch;
    }

    public String getAlias() {
        return alias;
    }

	public AKAlgorithmParameterSpec(Smartcard smartcard, String alias, char[] password) {
		this.smartcard = smartcard;
		if (alias == null) {
            // With no alias, the decimal millisecond clock is hex-encoded; for example, a time of
            // 1000 gives the bytes of "1000" and so the alias "31303030".
            this.alias = Hex.encodeStr(String.valueOf(System.currentTimeMillis()).getBytes());
		} else {
			this.alias = alias;
		}

        this.password = password;
	}

	public int getKeyLength() {
		return keyLength;
	}

	public void setKeyLength(int keyLength) {
		this.keyLength = keyLength;
	}

    public char[] getPassword() {
        return password;
    }

    public AKAlgorithmParameterSpec(Smartcard smartcard, char[] password) {
        // Passing null as the alias makes the main constructor generate one from the clock.
        this(smartcard, null, password);
    }
}
