package kz.obsaren.jce.provider;

import java.io.IOException;
import java.math.BigInteger;

import kz.obsaren.asn1.ASN1EncodableVector;
import kz.obsaren.asn1.ASN1InputStream;
import kz.obsaren.asn1.ASN1OctetString;
import kz.obsaren.asn1.DERBitString;
import kz.obsaren.asn1.DERNull;
import kz.obsaren.asn1.DEROctetString;
import kz.obsaren.asn1.cryptopro.CryptoProObjectIdentifiers;
import kz.obsaren.asn1.cryptopro.GOST3410PublicKeyAlgParameters;
import kz.obsaren.asn1.x509.AlgorithmIdentifier;
import kz.obsaren.asn1.x509.SubjectPublicKeyInfo;
import kz.obsaren.util.ByteUtils;

/**
 * Holds a key blob: a 16-byte header (type, version, reserved, algID, magic, bitlen) followed by
 * the key bytes, with X and Y in the first two 32-byte halves.
 */
public class IolaGOST3410GTPublicKey {

    private byte[] keyBlob;
    private double bType = 0x06, bVersion = 0x02;
    private byte []reserved = new byte[2];
    private int algID = 0xAA3A, bitlen, magic = 0x31434500;
    private BigInteger keyX = null, keyY = null;
    private BigInteger keyBlobBigInt = null;
    private String keyString = null;

    private IolaGOST3410GTPublicKey(){}

    /**
     * Every call gets its own instance, so one caller's setters never change another caller's key.
     */
    public static IolaGOST3410GTPublicKey getInstance(){
        return new IolaGOST3410GTPublicKey();
    }

    /**
     * На основе принятых байтов открытого ключа кодифицирует Key Blob
     *
     * @param blob - ключ в байтах представленный
     */
    public void setKeyBlob(byte[] blob){

        if (!checkOpenKeyBlob(blob)) {
            throw new IllegalArgumentException("unsupported public key blob type or version");
        }
        bType = blob[0];
        bVersion = blob[1];

        // Header fields are read only for type 0x06 and version 0x02; any other blob is rejected
        // above.
        if (bType == 0x06 && bVersion == 0x02 ) {
            reserved = ByteUtils.copyByte(blob, 2,2);
            algID = ByteUtils.byteToInt(blob, 4);
            magic = ByteUtils.byteToInt(blob, 8);
            int len = ByteUtils.byteToInt(blob, 12);
            // len is in bits, so len/8 key bytes must fit after the 16-byte header; 512 bits needs
            // a blob of at least 80 bytes.
            if (len < 0 || len / 8 > blob.length - 16) {
                throw new IllegalArgumentException("invalid public key blob length");
            }
            bitlen = len;

            keyBlob = new byte[bitlen/8];
            keyBlob = ByteUtils.copyByte(blob, 16, bitlen/8);
        }
        updateDependencies();
    }

    /**
     * На основе содержимого ключа, собирает KeyBlob
     * @param spki Key Information Stracture
     */
    public void setKeyBlob(SubjectPublicKeyInfo spki){
        DERBitString kk = spki.getPublicKeyData();
        byte[] keyEnc2 = kk.getBytes();

        ASN1InputStream aIn = new ASN1InputStream(keyEnc2);

        ASN1OctetString s;

        try {
            // The bit string's content must itself be a DER OCTET STRING; a read error becomes
            // IllegalArgumentException.
            s = (ASN1OctetString)aIn.readObject();
        } catch (IOException e) {
            throw new IllegalArgumentException("error recovering public key");
        }


        byte [] privateKey = s.getOctets();
        // Bit length comes from the octet count, so 64 octets give 512.
        bitlen = privateKey.length*8;
        keyBlob = new byte[bitlen/8];
        keyBlob = ByteUtils.copyByte(privateKey, 0, bitlen/8);

        updateDependencies();
    }

    /**
     * Приводит публичный ключ в SubjectPublicKeyInfo
     *
     * @return SubjectPublicKeyInfo
     */
    public SubjectPublicKeyInfo getKeySubject(){

        GOST3410PublicKeyAlgParameters keyP = new GOST3410PublicKeyAlgParameters(
                CryptoProObjectIdentifiers.gostR3411_94_with_gostR34310_2004,
                CryptoProObjectIdentifiers.gostR3411_GT);


        AlgorithmIdentifier keyAlgorithm = new AlgorithmIdentifier(
                CryptoProObjectIdentifiers.gostR3411_94_with_gostR34310_2004, keyP.getDERObject());

        return new SubjectPublicKeyInfo(keyAlgorithm, new DEROctetString(keyBlob));
    }

    /**
     * Приводит KeyBlob к ASN1 формату стандарта CMS
     *
     *
     * @return кодифицированный ASN1 ключ
     */
    public ASN1EncodableVector getKeyASN(){
        ASN1EncodableVector  keyEnc = new ASN1EncodableVector();

        AlgorithmIdentifier keyAlgorithm = new AlgorithmIdentifier(
                CryptoProObjectIdentifiers.gostR3411_94_with_gostR34310_2004, new DERNull());

        // Unlike getKeySubject, this wraps the full 16-byte header plus key, not the bare key
        // bytes.
        DERBitString binstr = new DERBitString(getKey());

        keyEnc.add(keyAlgorithm);
        keyEnc.add(binstr);

        return keyEnc;
    }



    /**
     * Записывает в KeyBlob переданный ключ
     *
     * @param blob ключ в байтах
     */
    public void setKey(byte[] blob){

        bitlen = blob.length*8;
        keyBlob = new byte[bitlen/8];
        keyBlob = ByteUtils.copyByte(blob, 0, bitlen/8);

        updateDependencies();
    }

    /**
     * Приводит KeyBlob в добавленными преданными данными к битовому представлению
     *
     * bType - 1 байт, bVersion - 1 байт, reserved - 2 байта, algID - 4 байта, magic - 4 байта, bitlen - 4 байта,
     *
     * @return кодифицированный KeyBlob
     */
    public byte[] getKey(){
        // The offsets written here (algID at 4, magic at 8, bitlen at 12, key at 16) match those
        // read by setKeyBlob(byte[]).
        byte[] tmp = new byte[16+keyBlob.length];;

        tmp[0] = (byte)bType;
        tmp[1] = (byte)bVersion;

        for(int i=0; i<reserved.length; i++) {
            tmp[i+2] = reserved[i];
        }
        int offset = 2+reserved.length;

        byte []b = ByteUtils.intToByte(algID);
        // Each int goes out with its bytes in the reverse of ByteUtils.intToByte order.
        b = ByteUtils.inverseCopyByte(b, 0, b.length);
        for(int i=0; i<b.length; i++) {
            tmp[i+offset] = b[i];
        }
        offset+=b.length;

        b = ByteUtils.intToByte(magic);
        b = ByteUtils.inverseCopyByte(b, 0, b.length);
        for(int i=0; i<b.length; i++) {
            tmp[i+offset] = b[i];
        }
        offset+=b.length;

        b = ByteUtils.intToByte(bitlen);
        b = ByteUtils.inverseCopyByte(b, 0, b.length);
        for(int i=0; i<b.length; i++) {
            tmp[i+offset] = b[i];
        }
        offset+=b.length;

        for(int i=0; i<keyBlob.length; i++) {
            tmp[i+offset] = keyBlob[i];
        }

        return tmp;
    }

    public int getAlgID() {
        return algID;
    }

    /**
     * Возвращает сквозную переменную типа BigInteger заинициализированную на создании Public Key Blob.
     *
     * @return вернет BigInteger KeyBlob
     */
    public BigInteger getKeyBlob(){
        return  keyBlobBigInt;
    }

    public byte[] getKeyBlobByte()
    {
        return keyBlob;
    }

    public BigInteger getKeyX()
    {
        return keyX;
    }

    public BigInteger getKeyY()
    {
        return keyY;
    }

    public String keyToStr() { return keyString; }

    /**
     * Сохраняет KeyBlob для последующей обработки, принимает в аргументе два куска массива.
     *
     * @param b - первый кусок массива, X
     * @param c - второй кусок массива, Y
     */
    public void setKeyBlob(byte[] b, byte[] c){

        int n = b.length+c.length;

        bitlen = n*8;
        // X bytes come first, then Y; two 32-byte halves give bitlen 512.
        keyBlob = new byte[n];

        for (int i = 0; i< b.length; i++)
            keyBlob[i] = b[i];
        for (int i = 0; i<c.length; i++)
            keyBlob[i + b.length] = c[i];

        updateDependencies();
    }

    /**
     * Принимает два массива байтов, первый байт у обоих пропускается.
     *
     * @param b - KeyBlob, обрабатываемый с индекса от 1
     * @param c - KeyBlob, обрабатываемый с с индекса от 1
     * @return объединяет обработанные KeyBlob и возвращает
     */
    public byte[] getBlobByte(byte[] b, byte[] c){
        // Drops the first byte of each array, so each must hold at least one byte; 33 plus 33
        // bytes give 64.
        byte[] temp = new byte[b.length + c.length-2];

        int l = 0;

        for (int i =1; i<b.length; i++)
            temp[l++]  = b[i];

        for (int i =1; i<c.length; i++)
            temp[l++] = c[i];

        return temp;
    }

    /**
     * Проверяет тип и версию KeyBlob.<br/><br/> 0х06 - PUBLICKEYBLOB.<br/>
     * 0х02 - CURRENT_VERSION.
     *
     * @return вернет статус проверки KeyBlob
     */
    public boolean checkOpenKeyBlob(byte[] openKey) {
        // openKey must hold at least two bytes.
        if (openKey[0] != 0x06 || openKey[1] != 0x02)
            return false;

        return true;
    }

    public byte[] getKeyYAsByteArray(){
        // Y is bytes 32 to 63, reversed; keyBlob is assumed to hold at least 64 bytes.
        return ByteUtils.inverseCopyByte(keyBlob, 32, 32);
    }

    public byte[] getKeyXAsByteArray(){
        return ByteUtils.inverseCopyByte(keyBlob, 0, 32);
    }

    /**
     * Every setter ends here so that keyX, keyY, keyBlobBigInt and keyString follow the current
     * keyBlob; only X and Y are reversed, and the whole-blob value is read as unsigned.
     */
    private void updateDependencies(){

        byte[] temp = getKeyXAsByteArray();
        keyX = new BigInteger(1, temp);
        temp = getKeyYAsByteArray();
        keyY = new BigInteger(1, temp);
        keyBlobBigInt = new BigInteger(1, keyBlob);

        keyString = ByteUtils.array2hex(keyBlob);
    }
}
