package com.networkbench.agent.impl.util.ec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.PublicKey;
import java.security.cert.X509Certificate;

/**
 * Whether a certificate was signed with the private key of the given EC public key.
 */
public class EcCertVerifier {

    public static boolean verify(PublicKey key, X509Certificate certificate) {
        try {
            certificate.verify(key, new BouncyCastleProvider());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
