/*
 * Encrypts a byte array into a file and decrypts one back, using an AES key built from a string;
 * the decrypt path repeats until the file begins with the PDF signature. The public encrypt and
 * decrypt only delegate to the private workers. Both workers derive the key through getSecretKey
 * and the cipher through getCipher, run doFinal over the whole input in memory and overwrite
 * outputFile. Checked crypto and I/O errors surface as CryptoException.
 */
package kz.fenvomex.mgov.features.digidocs.helpers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES";
    private static final byte[] PDF_SIGNATURE = { 0x25, 0x50, 0x44, 0x46 };

    public static void encrypt(String key, byte[] inputFile, File outputFile)
            throws CryptoException {
        encryptFile(key, inputFile, outputFile);
    }

    public static File decrypt(String key, byte[] inputFile, File outputFile)
            throws CryptoException {
        return decryptFile(key, inputFile, outputFile);
    }

    private static void encryptFile(String key, byte[] inputBytes, File outputFile)
            throws CryptoException {
        try {
            SecretKeySpec secretKey = getSecretKey(key);
            Cipher cipher = getCipher();
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            byte[] outputBytes = cipher.doFinal(inputBytes);

            // append is false, so an existing file is replaced instead of extended.
            try (FileOutputStream outputStream = new FileOutputStream(outputFile, false)) {
                outputStream.write(outputBytes);
            }
        } catch (GeneralSecurityException | IOException e) {
            // Both directions share this message, so only the wrapped cause tells which step
            // failed.
            throw new CryptoException("Error encrypting/decrypting file", e);
        }
    }

    private static File decryptFile(String key, byte[] inputBytes, File outputFile)
            throws CryptoException {
        try {
            SecretKeySpec secretKey = getSecretKey(key);
            Cipher cipher = getCipher();
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] outputBytes = cipher.doFinal(inputBytes);
            try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile, false)) {
                fileOutputStream.write(outputBytes);
            }

            // Keep decrypting until the output starts with the PDF signature
            if (!isPDFFile(outputFile)) {
                // Each round's plaintext is read back from outputFile and decrypted again with the
                // same key. A round whose bytes are not valid ciphertext ends the chain with
                // CryptoException.
                return decryptFile(key, fileToByteArray(outputFile), outputFile);
            }

            return outputFile;
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException |
                BadPaddingException | IllegalBlockSizeException | IOException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        }
    }

    /**
     * Reads a whole file into memory in 1024-byte chunks. On an IOException it prints the stack
     * trace and returns null instead of throwing.
     */
    private static byte[] fileToByteArray(File file) {
        try (FileInputStream inputStream = new FileInputStream(file);
             ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {

            byte[] buffer = new byte[1024];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }

            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isPDFFile(File file) {
        try (BufferedInputStream stream = new BufferedInputStream(new FileInputStream(file))) {
            byte[] signatureBytes = new byte[4];
            stream.mark(4);
            // A single read may fill fewer than four bytes, which leaves the rest of the array
            // zero. Any IOException, including a missing file, makes the method return false.
            stream.read(signatureBytes, 0, 4);
            stream.reset();

            return Arrays.equals(signatureBytes, PDF_SIGNATURE);
        } catch (IOException e) {
            return false;
        }
    }

    private static SecretKeySpec getSecretKey(String key) {
        // copyOf pads with zero bytes or truncates to exactly 16 bytes, so every string yields a
        // 128-bit key. For example, "abc" gives 3 UTF-8 bytes plus 13 zeros. A null key throws
        // NullPointerException outside the catch blocks, so it is not wrapped.
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        return new SecretKeySpec(keyBytes, ALGORITHM);
    }

    private static Cipher getCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        return Cipher.getInstance(TRANSFORMATION);
    }
}
