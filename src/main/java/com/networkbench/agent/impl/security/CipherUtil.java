/*
 * Symmetric encryption helpers built on a JCA Cipher with a Bouncy Castle provider. Random keys
 * come from a KeyGenerator, and encrypt and decrypt wrap raw key bytes in a SecretKeySpec for
 * ALGORITHM with the TRANSFORMATION cipher. The hex variants parse hex keys and data, run the byte
 * methods and convert text with CHARSET, so a key from generateRandomKeyHex can go straight to
 * encryptHex and decryptHex. The wrappers differ on failure: some throw, some return null, some
 * return an empty string.
 */
package com.networkbench.agent.impl.security;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import newly.StringDecoder;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pqc.legacy.math.linearalgebra.ByteUtils;

public class CipherUtil {
    public static final int KEY_SIZE = 128;
    private static final String CHARSET = StringDecoder.decode("", "");

    public static final String ALGORITHM = StringDecoder.decode("", "");
    public static final String TRANSFORMATION = StringDecoder.decode("", "");

    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5',
                    '6', '7', '8', '9', 'a', 'b',
                    'c', 'd', 'e', 'f'};


    /**
     * KEY_SIZE is in bits, so a 128-bit key gives 16 bytes and therefore 32 lowercase hex
     * characters.
     */
    public static String generateRandomKeyHex() throws Exception {
        //生成密钥
        return new String(bytesToHex(generateKey(KEY_SIZE)));
    }

    public static byte[] encrypt(byte[] key, byte[] content) throws Exception {
        Cipher cipher = createCipher(TRANSFORMATION, Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(content);
    }

    public static String decryptToString(byte[] key, byte[] data) {
        try {
            byte[] result = decrypt(key, data);
            return new String(result, CHARSET);
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public static byte[] decrypt(byte[] key, byte[] data) throws Exception {
        Cipher cipher = createCipher(TRANSFORMATION, Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);
    }


    /**
     * Each byte gives two chars, high nibble first. The masks also drop the sign extension of
     * negative bytes, so 0xA7 (-89) becomes 'a' then '7'. An empty array gives an empty result.
     */
    public static char[] bytesToHex(byte[] bytes) {

        final int nBytes = bytes.length;
        char[] result = new char[2 * nBytes];

        int j = 0;
        for (int i = 0; i < nBytes; i++) {
            // Char for top 4 bits
            result[j++] = HEX_DIGITS[(0xF0 & bytes[i]) >>> 4];
            // Bottom 4
            result[j++] = HEX_DIGITS[(0x0F & bytes[i])];
        }

        return result;
    }

    /**
     * Decodes both hex strings and decrypts. A failed decryption is printed and gives an empty
     * string, not null.
     */
    public static String decryptHex(String keyHex, String dataHex) {
        byte[] key = ByteUtils.fromHexString(keyHex);
        byte[] data = ByteUtils.fromHexString(dataHex);
        try {
            byte[] result = decrypt(key, data);
            return new String(result, CHARSET);
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public static byte[] generateKey(int keysize) throws Exception {
        final KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM, new BouncyCastleProvider());
        generator.init(keysize, new SecureRandom());
        SecretKey secretKey = generator.generateKey();
        return secretKey.getEncoded();
    }


    /**
     * A fresh provider instance is passed on each call. The key bytes are used as they are, so
     * their length must suit ALGORITHM.
     */
    private static Cipher createCipher(String type, int mode, byte[] keyBytes) throws Exception {
        Cipher cipher = Cipher.getInstance(type, new BouncyCastleProvider());
        cipher.init(mode, new SecretKeySpec(keyBytes, ALGORITHM));
        return cipher;
    }

    /**
     * Behaves like encrypt, except that any failure is printed and gives null.
     */
    public static byte[] encryptOrNull(byte[] key, byte[] content) {
        try {
            return encrypt(key, content);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike decryptHex, a failure here gives null instead of an empty string, and nothing is
     * printed.
     */
    public static String encryptHex(String keyHex, String content) {
        try {
            byte[] key = ByteUtils.fromHexString(keyHex);
            byte[] data = content.getBytes(CHARSET);
            byte[] result = encrypt(key, data);
            return ByteUtils.toHexString(result);
        } catch (Throwable e) {
            return null;
        }
    }


    /**
     * Compares the decrypted bytes with result encoded in CHARSET. A wrong key or corrupt data
     * throws instead of returning false.
     */
    public static boolean decryptMatches(String keyHex, String dataHex, String result) throws Exception {

        byte[] key = ByteUtils.fromHexString(keyHex);
        byte[] data = ByteUtils.fromHexString(dataHex);
        byte[] decryptResult = decrypt(key, data);
        if (Arrays.equals(decryptResult, result.getBytes(CHARSET))) {
            return true;
        }
        return false;
    }
}
