/*
 * Turns raw public key bytes into a PublicKey by wrapping them in a DER SubjectPublicKeyInfo for
 * the named algorithm and parsing that with the KALKAN provider's X.509 key factory. RSA data is
 * treated as a bare modulus and paired with exponent 65537. GOST and GOST512 data go unchanged
 * into an octet string beside a fixed pair of parameter OIDs. Encoding and provider failures are
 * printed to standard error and end in a null return rather than an exception.
 */
package kz.gov.quaberex.kalkan.pcsc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import kz.gov.quaberex.kalkan.asn1.ASN1InputStream;
import kz.gov.quaberex.kalkan.asn1.DERInteger;
import kz.gov.quaberex.kalkan.asn1.DERObject;
import kz.gov.quaberex.kalkan.asn1.DEROctetString;
import kz.gov.quaberex.kalkan.asn1.DERSequenceGenerator;
import kz.gov.quaberex.kalkan.asn1.knca.KNCAObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.pkcs.PKCSObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.x509.AlgorithmIdentifier;
import kz.gov.quaberex.kalkan.asn1.x509.SubjectPublicKeyInfo;

public class AKPublicKeyUtil {

  public static PublicKey generatePublic(String algorithm, byte[] keyData) {
    if (keyData == null) throw new NullPointerException("keyData is null"); 
    
    byte[] xBytes = null;
    if("RSA".equals(algorithm)) {
        //check modulus: prepend a zero byte so it stays positive
        if((keyData[0] & 0xFF) > 0x7F) {
            // A modulus starting with 0xC3 becomes 0x00 0xC3 …, one byte longer, so DERInteger
            // reads it as positive.
            byte[] kBt = new byte[keyData.length + 1];
            System.arraycopy(keyData, 0, kBt, 1, keyData.length);
            keyData = kBt;                    
        }
        //Создаем ASN.1 последовательность
        BigInteger exponent = new BigInteger("65537");
        try {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            DERSequenceGenerator sGen = new DERSequenceGenerator(bOut);
            // Modulus and exponent become a SEQUENCE of two INTEGERs, the RSAPublicKey layout. The
            // exponent is never read from keyData, so every RSA key built here gets 65537.
            DERInteger modulus = new DERInteger(keyData);
            DERInteger pubExpo = new DERInteger(exponent);
            sGen.addObject(modulus);
            sGen.addObject(pubExpo);
            
            // The generator writes its content to bOut on close, so toByteArray must come after
            // this.
            sGen.close();
            bOut.close();
            xBytes = bOut.toByteArray();
            
            //Создаем ASN.1 SubjectPublicKeyInfo
            SubjectPublicKeyInfo subjPubKeyInfo = new SubjectPublicKeyInfo(
                    new AlgorithmIdentifier(
                    PKCSObjectIdentifiers.rsaEncryption), xBytes);
            // Pairs the rsaEncryption OID with that sequence, giving the X.509 form that the key
            // factory below parses.
            xBytes = subjPubKeyInfo.getDEREncoded();
        } catch(IOException ex) {
            System.err.println(ex.getMessage());
            // A null here makes the X509EncodedKeySpec constructor below throw, and the final
            // catch turns that into a null result.
            xBytes = null;
        }
    } else if("GOST".equals(algorithm)) {
        //Создаем ASN.1 последовательность
        DERObject dobject = null;
        try {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            DERSequenceGenerator sGen = new DERSequenceGenerator(bOut);
            // The algorithm parameters are a SEQUENCE of two OIDs, the key parameter set and then
            // the hash, reparsed into a DERObject for AlgorithmIdentifier.
            sGen.addObject(KNCAObjectIdentifiers.gost34310_2004_PKIGOVKZ_A);
            sGen.addObject(KNCAObjectIdentifiers.gost34311_95_TestParamSet);
            sGen.close();
            bOut.close();

            ASN1InputStream as1IS = new ASN1InputStream(bOut.toByteArray());
            dobject = (DERObject) as1IS.readObject();
            as1IS.close();
        } catch(IOException ex) {
            // After a failure dobject stays null, and encoding goes on with it as the parameters.
            System.err.println(ex.getMessage());
        }
        //Создаем ASN.1 SubjectPublicKeyInfo
        SubjectPublicKeyInfo subjPubKeyInfo = new SubjectPublicKeyInfo(
                new AlgorithmIdentifier(
                KNCAObjectIdentifiers.gost34310_2004,
                dobject),
                new DEROctetString(keyData));
        // Unlike the RSA branch, the key bytes are wrapped in an OCTET STRING inside the bit
        // string.
        xBytes = subjPubKeyInfo.getDEREncoded();
    } else if("GOST512".equals(algorithm)) {
        //Создаем ASN.1 последовательность
        DERObject dobject = null;
        try {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            DERSequenceGenerator sGen = new DERSequenceGenerator(bOut);
            // Same layout as the GOST branch, but with the 2015 512-bit parameter set and hash
            // OIDs.
            sGen.addObject(KNCAObjectIdentifiers.gost3410_2015_512_ParamSetA);
            sGen.addObject(KNCAObjectIdentifiers.gost3411_2015_512);
            sGen.close();
            bOut.close();

            ASN1InputStream as1IS = new ASN1InputStream(bOut.toByteArray());
            dobject = (DERObject) as1IS.readObject();
            as1IS.close();
        } catch(IOException ex) {
            System.err.println(ex.getMessage());
        }
        //Создаем ASN.1 SubjectPublicKeyInfo
        SubjectPublicKeyInfo subjPubKeyInfo = new SubjectPublicKeyInfo(
                new AlgorithmIdentifier(
                KNCAObjectIdentifiers.gost3410_2015_512,
                dobject),
                new DEROctetString(keyData));
        xBytes = subjPubKeyInfo.getDEREncoded();
    } else {
        throw new IllegalArgumentException("Unknown algorithm: " + algorithm);
    }
    
    PublicKey pk = null;
    try{
        // A missing KALKAN provider, a bad encoding or a null xBytes is caught and printed here,
        // and the method then returns null.
        pk = KeyFactory.getInstance("X.509", "KALKAN").
              generatePublic(new X509EncodedKeySpec(xBytes));
    }catch(Exception ex){
        System.err.println(ex.getMessage());
    }
    return pk;
  }
}
