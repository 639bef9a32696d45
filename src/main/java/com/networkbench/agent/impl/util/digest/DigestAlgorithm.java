package com.networkbench.agent.impl.util.digest;

import java.security.MessageDigest;

/**
 * The SHA-256 digest files are signed with in the alternate upload mode.
 */
public class DigestAlgorithm {

    public static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
