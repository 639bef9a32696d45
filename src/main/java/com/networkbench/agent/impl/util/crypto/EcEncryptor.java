package com.networkbench.agent.impl.util.crypto;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * Encrypts for the holder of an EC key pair (ECIES, through Bouncy Castle).
 */
public class EcEncryptor {

    public static byte[] encrypt(PublicKey key, byte[] content) throws Exception {
        Cipher cipher = Cipher.getInstance("ECIES", new BouncyCastleProvider());
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(content);
    }
}
