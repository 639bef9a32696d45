/*
 * Encrypts, decrypts, gzips and gunzips byte arrays in memory for the socket protocol, using one
 * process-wide key and IV held in static fields. Senders compress and then encrypt, and receivers
 * decrypt and then decompress. setKey and setIv must run before the cipher calls can do real work.
 */
package com.networkbench.agent.impl.socket;

import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ContentTypeUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import newly.JetSelf;

/**
 * Payload level of the socket protocol: encryption and gzip compression.
 *
 * <p>The key and IV are set via {@link #setKey(String)} and {@link #setIv(String)};
 * encrypting without a configured key yields an empty array.
 */
public final class PayloadCodec {

    /**
     * Both the key algorithm name and the Cipher transformation name are resolved once, when the
     * class loads, and are shared by every cipher call.
     */
    private static final String algorithm = JetSelf.ventrodorsal("", "");
    private static final String transformation = JetSelf.ventrodorsal("", "");

    /**
     * The key is kept as raw bytes decoded once from hex, while the IV stays a hex string and is
     * decoded again on each cipher call.
     */
    private static byte[] key;
    private static String iv;
    private static Logger2 logger = AgentConfig.logger;

    public static byte[] encrypt(byte[] transformed) throws Exception {
        // A null or empty input, or an unset key, gives a zero-length array instead of an
        // exception.
        if (transformed == null || transformed.length == 0 || key == null) {
            return new byte[0];
        }
        SecretKeySpec encryptKey = new SecretKeySpec(key, algorithm);
        IvParameterSpec iv2 = new IvParameterSpec(ContentTypeUtil.hexToBytes(iv));
        // A fresh Cipher is built per call, so no Cipher instance is shared between threads.
        Cipher ciper = Cipher.getInstance(transformation);
        ciper.init(Cipher.ENCRYPT_MODE, encryptKey, iv2);
        return ciper.doFinal(transformed);
    }

    public static byte[] decrypt(byte[] encrypted) throws Exception {
        // Null or empty input gives a zero-length array without touching the key.
        if (encrypted == null || encrypted.length == 0) {
            return new byte[0];
        }
        SecretKeySpec encryptKey = new SecretKeySpec(key, algorithm);
        try {
            IvParameterSpec iv2 = new IvParameterSpec(ContentTypeUtil.hexToBytes(iv));
            Cipher ciper = Cipher.getInstance(transformation);
            ciper.init(Cipher.DECRYPT_MODE, encryptKey, iv2);
            return ciper.doFinal(encrypted);
        } catch (Throwable t) {
           // Any cipher failure, such as a wrong key or bad padding, is rethrown unchecked with
           // the original as the cause.
           throw new RuntimeException(JetSelf.ventrodorsal("", ""), t);
        }
    }

    public static byte[] gzipCompress(byte[] in) {
        if (in == null || in.length == 0) {
            // Empty input gives null here, not an empty array.
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(in);
            // close() writes the gzip trailer, so it must come before toByteArray or the output
            // would be truncated.
            gzip.close();
        } catch (IOException e) {
            // On IOException, whatever bytes had already reached out are still returned.
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static byte[] gzipDecompress(byte[] in) {
        if (in == null || in.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in2 = new ByteArrayInputStream(in);
        try {
            GZIPInputStream gunzip = new GZIPInputStream(in2);
            byte[] buffer = new byte[256];
            int n;
            // read returns -1 at end of stream, so each chunk of up to 256 bytes is copied until
            // then.
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static void setIv(String iv) {
        // A null argument is ignored, and the previous IV is kept.
        if (iv != null) {
            PayloadCodec.iv = iv;
        }
    }

    public static String getIv() {
        return iv;
    }

    public static void setKey(String keyStr) {
        if (keyStr != null) {
            PayloadCodec.key = ContentTypeUtil.hexToBytes(keyStr);
        }
    }
}
