package com.networkbench.agent.impl.security;

/**
 * Base64 of keys and certificates, as bytes (the agent's texts go through {@code util.Base64Codec}).
 */
public class Base64Codec {

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
