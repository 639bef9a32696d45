package com.networkbench.agent.impl.util;

import java.security.MessageDigest;

/**
 * The MD5 of uploaded files, in upper-case hex.
 */
public class HashUtil {

    public static String hash(byte[] data) {
        try {
            return AgentUtil.bytesToHex(MessageDigest.getInstance("MD5").digest(data)).toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }
}
