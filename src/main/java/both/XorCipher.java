/*
 * Holds a repeating-key XOR routine used both to encode and to decode a byte array, plus a helper
 * that returns the XOR result as UTF-8 text.
 */
package both;

import java.nio.charset.StandardCharsets;

/**
 * <p>异或加解密</p>
 */
public final class XorCipher {
    /**
     * 加密
     * @param data 数据
     * @param key 加密钥匙
     */
    public static byte[] xor(byte[] data, byte[] key) {
        // Works in place, so the caller's data array is changed and returned. Applying the same
        // key twice restores the input. An empty key with non-empty data fails on key[0].
        int datalen = data.length;
        int keylen = key.length;
        int kj = 0;
        for (int i = 0; i < datalen; i++) {
            // The key index wraps, so with a 2-byte key and 5 data bytes the key bytes used are
            // 0,1,0,1,0.
            if (kj >= keylen) kj = 0;
            data[i] ^= key[kj++];
        }
        return data;
    }

    /**
     * 解密
     */
    public String decodeToString(byte[] data, byte[] key) {
        return new String(xor(data, key), StandardCharsets.UTF_8);
    }
}
