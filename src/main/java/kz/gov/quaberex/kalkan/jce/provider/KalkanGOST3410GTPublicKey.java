/*
 * Holds a GOST 34.10 public key as raw key bytes in keyBlob, plus a header of type, version,
 * reserved bytes, algorithm id, magic and bit length, and converts it to and from ASN.1
 * SubjectPublicKeyInfo and separate X/Y values. Each setter replaces keyBlob and then calls
 * updateDependencies, which recomputes the cached X, Y, whole-blob BigInteger and hex string.
 * Until some setter has run, the getters for those cached values return null. getKey rebuilds the
 * headered blob from the current fields, and getKeyASN wraps that blob with an algorithm
 * identifier.
 */
package kz.gov.quaberex.kalkan.jce.provider;

import java.io.IOException;
import java.math.BigInteger;

import kz.gov.quaberex.kalkan.asn1.ASN1EncodableVector;
import kz.gov.quaberex.kalkan.asn1.ASN1InputStream;
import kz.gov.quaberex.kalkan.asn1.ASN1OctetString;
import kz.gov.quaberex.kalkan.asn1.DERBitString;
import kz.gov.quaberex.kalkan.asn1.DERNull;
import kz.gov.quaberex.kalkan.asn1.DEROctetString;
import kz.gov.quaberex.kalkan.asn1.cryptopro.CryptoProObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.cryptopro.GOST3410PublicKeyAlgParameters;
import kz.gov.quaberex.kalkan.asn1.x509.AlgorithmIdentifier;
import kz.gov.quaberex.kalkan.asn1.x509.SubjectPublicKeyInfo;
import kz.gov.quaberex.kalkan.util.ByteUtils;

public class KalkanGOST3410GTPublicKey {
    /**
     * Header defaults written by getKey; setKeyBlob(byte[]) overwrites type and version in both
     * branches, but only its headered branch overwrites reserved, algID and magic, so other
     * setters keep the values already held.
     */
    private byte bType = 0x6;
    private byte bVersion = 0x2;
    private byte[] reserved = { 0x0, 0x0 };
    private int algID = 0x0000AA3A;
    private int magic = 0x31434500;
    /**
     * Bit length written into the header by getKey; most setters set it to the key byte count
     * times eight.
     */
    private int bitlen;
    private byte[] keyBlob;

    private BigInteger keyX = null, keyY = null, keyBlobBigInt = null;
    private String keyString = null;
    
    private KalkanGOST3410GTPublicKey() {
        
    }
    
    /**
     * Every call gets its own instance, so one caller's setters never change another caller's key.
     */
    public static KalkanGOST3410GTPublicKey getInstance() {
        return new KalkanGOST3410GTPublicKey();
    }
    
    /**
     * Установка ключей в JCA формате.
     * Если type равен 0x06 и version равен 0x02, разбирается полный заголовок блоба,
     * иначе берутся 64 байта ключа начиная со второго байта.
     * @param keyBlob
     *            byte[]
     */
    public void setKeyBlob(byte[] keyBlob) {
        bType = keyBlob[0];
        bVersion = keyBlob[1];

        // Header layout read here: reserved bytes at offsets 2 and 3, algID at 4, magic at 8, bit
        // length at 12, key bytes from 16.
        if (bType == 0x06 && bVersion == 0x02) {
            reserved = ByteUtils.copyByte(keyBlob, 2, 2);
            algID = ByteUtils.byteToInt(keyBlob, 4);
            magic = ByteUtils.byteToInt(keyBlob, 8);
            int blobBitlen = ByteUtils.byteToInt(keyBlob, 12);
            // Keeps the copy inside the input: for an 80-byte blob, bitlen 512 needs 64 bytes,
            // exactly 80 minus 16, and passes, while 520 needs 65 and is rejected.
            if (blobBitlen < 0 || blobBitlen / 8 > keyBlob.length - 16) {
                throw new IllegalArgumentException("invalid key blob length");
            }
            bitlen = blobBitlen;
            this.keyBlob = new byte[bitlen / 8];
            this.keyBlob = ByteUtils.copyByte(keyBlob, 16, bitlen / 8);
        } else {
            // Without the expected type and version, the first two bytes are skipped and a fixed
            // 64-byte key is taken from offset 2.
            this.keyBlob = ByteUtils.copyByte(keyBlob, 2, 64);
        }
        updateDependencies();
    }

    public void setKeyBlob(SubjectPublicKeyInfo keyInfo) {
        DERBitString str = keyInfo.getPublicKeyData();

        ASN1OctetString oct = null;
        // The bit string's contents are themselves a DER octet string, so they are parsed again to
        // reach the raw key bytes; a read failure becomes IllegalArgumentException.
        ASN1InputStream aIn = new ASN1InputStream(str.getBytes());

        try {
            oct = (ASN1OctetString)aIn.readObject();
        } catch (IOException ex) {
            throw new IllegalArgumentException("error recovering public key");
        }

        byte[] keyB = oct.getOctets();
        bitlen = keyB.length * 8;
        this.keyBlob = new byte[bitlen / 8];
        this.keyBlob = ByteUtils.copyByte(keyB, 0, bitlen / 8);
        
        updateDependencies();
    }

    public SubjectPublicKeyInfo getKeySubject() {

        // Puts only the raw keyBlob, without the header, into the result, under the same OID that
        // getKeyASN uses; here it carries GOST parameters, where getKeyASN uses NULL.
        GOST3410PublicKeyAlgParameters gost3410Params =
            new GOST3410PublicKeyAlgParameters(CryptoProObjectIdentifiers.gostR3411_94_with_gostR34310_2004,
                                               CryptoProObjectIdentifiers.gostR3411_GT);

        AlgorithmIdentifier algId =
            new AlgorithmIdentifier(CryptoProObjectIdentifiers.gostR3411_94_with_gostR34310_2004,
                                    gost3410Params.getDERObject());
        return new SubjectPublicKeyInfo(algId, new DEROctetString(keyBlob));
    }
    
    public ASN1EncodableVector getKeyASN(){

        ASN1EncodableVector v = new ASN1EncodableVector();
        AlgorithmIdentifier algId = new AlgorithmIdentifier(CryptoProObjectIdentifiers.gostR3411_94_with_gostR34310_2004, new DERNull());
        // Unlike getKeySubject, this encodes the full headered blob returned by getKey.
        DERBitString encKey = new DERBitString(getKey());
        
        v.add( algId );
        v.add( encKey );

        return v;    
    } 

    public void setKey(byte[] key) {
        bitlen = key.length * 8;
        this.keyBlob = new byte[bitlen / 8];
        this.keyBlob = ByteUtils.copyByte(key, 0, bitlen / 8);
        updateDependencies();
    }

    /**
     * Получение байтового представления ключа
     * 
     * @return
     *         byte[]
     */
    public byte[] getKey() {
        // The header takes 16 bytes: type, version, two reserved bytes, then algID, magic and
        // bitlen as four bytes each. This fixed size fits only while reserved has two bytes and
        // intToByte yields four; the key bytes follow.
        byte[] resultByteArray = new byte[16 + keyBlob.length];
        resultByteArray[0] = bType;
        resultByteArray[1] = bVersion;
        for (int i = 0; i < reserved.length; i++) {
            resultByteArray[i + 2] = (byte)reserved[i];
        }
        int pos = 2 + reserved.length;
        // All three integer fields pass through intToByte and then inverseCopyByte before being
        // placed, so they share one byte layout.
        byte[] alg = ByteUtils.inverseCopyByte(ByteUtils.intToByte(algID), 0,
                                               ByteUtils.intToByte(algID).length);
        for (int i = 0; i < alg.length; i++) {
            resultByteArray[i + pos] = alg[i];
        }
        pos += alg.length;
        byte[] magicB = ByteUtils.inverseCopyByte(ByteUtils.intToByte(magic), 0,
                                                  ByteUtils.intToByte(magic).length);
        for (int i = 0; i < magicB.length; i++) {
            resultByteArray[i + pos] = magicB[i];
        }
        pos += magicB.length;
        byte[] bitlenB = ByteUtils.inverseCopyByte(ByteUtils.intToByte(bitlen), 0,
                                                   ByteUtils.intToByte(bitlen).length);
        for (int i = 0; i < bitlenB.length; i++) {
            resultByteArray[i + pos] = bitlenB[i];
        }
        pos += bitlenB.length;
        for (int i = 0; i < keyBlob.length; i++) {
            resultByteArray[i + pos] = keyBlob[i];
        }
        return resultByteArray;

    }

    public int getAlgID() {
        return algID;
    }

    public BigInteger getKeyBlob() {
        return keyBlobBigInt;
    }

    /**
     * Returns the field itself; writing into it does not refresh the cached X, Y, BigInteger or
     * hex string, since only the setters call updateDependencies.
     */
    public byte[] getKeyBlobByte() {
        return keyBlob;
    }

    public BigInteger getKeyX() {
        return keyX;
    }

    public BigInteger getKeyY() {
        return keyY;
    }

    public String keyToStr() {
        return keyString;
    }

    public void setKeyBlob(byte[] X, byte[] Y) {
        // X is stored first, then Y. For example, 32 + 32 bytes gives a bitlen of 512.
        bitlen = (Y.length + X.length) * 8;
        keyBlob = new byte[Y.length + X.length];

        for (int i = 0; i < X.length; i++) {
            keyBlob[i] = X[i];
        }

        for (int i = 0; i < Y.length; i++) {
            keyBlob[i + X.length] = Y[i];
        }
        updateDependencies();
    }

    /**
     * Drops the first byte of each input and joins Y before X, the reverse of setKeyBlob(byte[],
     * byte[]); two 33-byte arrays give 64 bytes.
     */
    public byte[] getBlobByte(byte[] Y, byte[] X) {
        byte[] resultByteArray = new byte[(Y.length + X.length - 2)];
        int resultIndex = 0;
        for (int i = 0 + 1; i < Y.length; i++) {
            resultByteArray[resultIndex] = Y[i];
            resultIndex = resultIndex + 1;
        }
        for (int i = 0 + 1; i < X.length; i++) {
            resultByteArray[resultIndex] = X[i];
            resultIndex = resultIndex + 1;
        }
        return resultByteArray;
                
    }

    /**
     * Applies the same type and version test that setKeyBlob(byte[]) uses to choose its headered
     * branch.
     */
    public boolean checkOpenKeyBlob(byte[] keyBlob){
        if ((keyBlob[0] == 0x06) && (keyBlob[1] == 0x02))return true;
        else return false;
    }
    
    /**
     * Получение значения Y (байтового массива)
     * 
     * @return
     */
    public byte[] getKeyYAsByteArray() {
        // For a 64-byte blob this takes offset 32, length 32; with an odd length such as 65, both
        // halves are 32 bytes and the last byte belongs to neither.
        return ByteUtils.inverseCopyByte(keyBlob, keyBlob.length / 2, keyBlob.length / 2);
    }

    /**
     * Получение значения X (байтового массива)
     * 
     * @return
     */
    public byte[] getKeyXAsByteArray() {
        return ByteUtils.inverseCopyByte(keyBlob, 0, keyBlob.length / 2);
    }

    private void updateDependencies() {
        byte[] KXb = getKeyXAsByteArray(), KYb = getKeyYAsByteArray();

        // Signum 1 makes each value nonnegative, whatever the top bit of its first byte.
        keyX = new BigInteger(1, KXb);
        keyY = new BigInteger(1, KYb);
        keyBlobBigInt = new BigInteger(1, keyBlob);
        keyString = ByteUtils.array2hex(keyBlob);
    }
}
