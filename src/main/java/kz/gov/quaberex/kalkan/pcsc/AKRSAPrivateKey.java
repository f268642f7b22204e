/*
 * Stands for an RSA private key kept on a token. It holds only the token and a one-byte key id,
 * reports PKCS#15 form, and throws when asked for its encoding.
 */
package kz.gov.quaberex.kalkan.pcsc;

import java.security.PrivateKey;

import kz.gov.quaberex.kalkan.pcsc.tokens.AKToken;

public class AKRSAPrivateKey implements PrivateKey {
    
    private byte keyId;
    private AKToken token;

    public AKRSAPrivateKey(AKToken token, byte keyId) {
        this.keyId = keyId;
        this.token = token;
    }

    public byte[] getEncoded() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getAlgorithm() {
        return "RSA";
    }

    public String getFormat() {
        return "PKCS#15";
    }

    public AKToken getToken() {
        return this.token;
    }
    
    public byte getKeyId() {
        return this.keyId;
    }
    
    @Override
    public String toString() {
        // The 0xFF mask reads the id as 0 to 255, so 0x05 becomes "5", which is then padded to
        // "05".
        String str = Integer.toHexString(this.keyId & 0xFF);
        if(str.length() == 1) {
            str = "0" + str;
        }
        return str;
    }
}
