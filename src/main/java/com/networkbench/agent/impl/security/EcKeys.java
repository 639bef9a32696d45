/*
 * Creates and decodes elliptic-curve keys through Bouncy Castle. generateEncodedKeyPair returns
 * the public key in X.509 form and the private key in PKCS#8 form, each Base64-encoded, and the
 * parse methods turn those strings back into keys. Each decoder returns null instead of throwing
 * when its input cannot be read.
 */
package com.networkbench.agent.impl.security;


import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import newly.StringDecoder;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class EcKeys {


    public static String[] generateEncodedKeyPair() throws Exception {

        SecureRandom random = new SecureRandom();
        ECGenParameterSpec genParam = new ECGenParameterSpec( StringDecoder.decode("", ""));
        final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance( StringDecoder.decode("", ""), new BouncyCastleProvider());

        keyPairGenerator.initialize(genParam);

        // This second initialize, with an explicit SecureRandom, is the setting in force when the
        // pair is generated.
        keyPairGenerator.initialize(genParam, random);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();

        PrivateKey privateKey = keyPair.getPrivate();
        PublicKey publicKey = keyPair.getPublic();


        // Index 0 holds the public key and index 1 the private key. parsePublicKey and
        // parsePrivateKey accept these strings respectively.
        return new String[]{new String(Base64Codec.encode(publicKey.getEncoded())), new String(Base64Codec.encode(privateKey.getEncoded()))};
    }

    public static PrivateKey parsePrivateKey(final String encodedPrivateKey) {
        PrivateKey key = null;
        try {
            PKCS8EncodedKeySpec privatex = new PKCS8EncodedKeySpec(Base64Codec.decode(encodedPrivateKey));
            key = KeyFactory.getInstance( StringDecoder.decode("", ""), new BouncyCastleProvider()).generatePrivate(privatex);
        } catch (Throwable e) {
            // an unparsable key yields null
        }
        return key;
    }

    /**
     * Expects Base64 text of an X.509-encoded key, as in index 0 of generateEncodedKeyPair.
     * Unreadable input gives null.
     */
    public static PublicKey parsePublicKey(final String encodedPublicKey) {

        PublicKey key = null;
        try {
            X509EncodedKeySpec publicx = new X509EncodedKeySpec(Base64Codec.decode(encodedPublicKey));
            key = KeyFactory.getInstance( StringDecoder.decode("", ""), new BouncyCastleProvider()).generatePublic(publicx);
        } catch (Throwable e) {
        }
        return key;
    }

    /**
     * Takes raw X.509 bytes, such as a certificate key's getEncoded() output, and rebuilds the key
     * with the Bouncy Castle factory. Gives null on failure.
     */
    public static PublicKey decodePublicKey(final byte[] encodedPublicKey) {
        PublicKey key = null;
        try {

            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(encodedPublicKey);
            KeyFactory keyFactory = KeyFactory.getInstance( StringDecoder.decode("", ""), new BouncyCastleProvider());
            key = keyFactory.generatePublic(x509EncodedKeySpec);
        } catch (Throwable e) {
        }
        return key;
    }

}
