/*
 * Holds one built-in X.509 certificate, parsed once from embedded text when the single shared
 * instance is created, and checks other certificates against it. Text becomes a certificate by
 * removing two markers, Base64-decoding the rest and passing the bytes to a CertificateFactory.
 * Any failure along that path gives null. Date checks, signature checks through EcCertVerifier
 * with the built-in key, and public-key encryption of strings all start from certificates parsed
 * this way.
 */
package com.networkbench.agent.impl.security;

import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.logging.StringUtils;
import com.networkbench.agent.impl.util.crypto.EcEncryptor;
import com.networkbench.agent.impl.util.ec.EcCertVerifier;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import newly.StringDecoder;

import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.pqc.legacy.math.linearalgebra.ByteUtils;

public class CertificateVerifier {
    private static final String reservedText = StringDecoder.decode("",
            "");

    private static Logger2 log = LoggerFactory.getLogger();

    /**
     * Declared after log, so logging is ready when the constructor parses the built-in
     * certificate. A parse failure there is logged and leaves certificate null instead of breaking
     * class loading.
     */
    private static CertificateVerifier instance = new CertificateVerifier();
    private X509Certificate certificate;

    private CertificateVerifier() {
        certificate = parseCertificate(StringDecoder.decode("",
                ""));
    }

    public static CertificateVerifier getInstance() {
        return instance;
    }

    /**
     * Removes every occurrence of the two decoded markers, then Base64-decodes what is left. Null
     * or empty input throws IllegalArgumentException, which parseCertificate catches and turns
     * into null.
     */
    private InputStream toInputStream(String pem) {
        if (StringUtils.isEmpty(pem)) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        pem = pem.replace(StringDecoder.decode("", ""), "").replace(StringDecoder.decode("", ""), "");
        byte[] bytes = Base64Codec.decode(pem);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Gives false when the built-in certificate failed to parse, so a missing certificate looks
     * the same as an out-of-date one.
     */
    public boolean isBuiltinCertValid() {
        if (certificate != null) {
            return isValid(certificate);
        }
        return false;
    }

    /**
     * A text that cannot be parsed arrives here as null, which isValid reports as false.
     */
    public boolean isPemValid(String pem) {
        X509Certificate x509Certificate = parseCertificate(pem);
        return isValid(x509Certificate);
    }


    /**
     * Checks only the validity dates against the current time. Expired and not-yet-valid
     * certificates both give false, and neither signature nor issuer is examined.
     */
    public boolean isValid(X509Certificate x509Certificate) {
        if (x509Certificate == null) {
            return false;
        }
        try {
            x509Certificate.checkValidity();
        } catch (CertificateExpiredException e) {
            return false;
        } catch (CertificateNotYetValidException e) {
            return false;
        }
        return true;
    }

    public boolean matchesPublicKey(X509Certificate xs) {

        if (certificate == null || xs == null) {
            return false;
        }
        // The built-in certificate's key is decoded again through EcKeys, whose Bouncy Castle key
        // factory yields the BCECPublicKey type that the cast and EcCertVerifier need.
        BCECPublicKey privateKey = (BCECPublicKey) EcKeys.decodePublicKey(certificate.getPublicKey().getEncoded());

        return EcCertVerifier.verify(privateKey, xs);
    }

    /**
     * Encrypts content under the public key of xs and returns the ciphertext as hex. Any failure,
     * including a null xs or content, is logged and gives an empty string.
     */
    public String encryptToHex(X509Certificate xs, String content) {
        try {
            // the plaintext itself is kept out of the log
            log.debug(StringDecoder.decode("", ""));
            BCECPublicKey publicKey = (BCECPublicKey) EcKeys.decodePublicKey(xs.getPublicKey().getEncoded());

            byte[] encryptContent = EcEncryptor.encrypt(publicKey, content.getBytes());
            return ByteUtils.toHexString(encryptContent);
        } catch (Throwable e) {
            log.error(StringDecoder.decode("", ""), e);
            return "";
        }
    }

    /**
     * Returns null on any failure: empty input, bad Base64, or bytes the factory rejects. Callers
     * such as isValid treat null as a failed check.
     */
    public X509Certificate parseCertificate(String pem) {
        CertificateFactory factory;
        InputStream is = null;
        try {
            factory = CertificateFactory.getInstance(StringDecoder.decode("", ""));
            is = toInputStream(pem);
            X509Certificate x509Cert = (X509Certificate) factory.generateCertificate(is);
            is.close();
            return x509Cert;
        } catch (CertificateException e) {
            log.error(StringDecoder.decode("", ""), e);
        } catch (Throwable e) {
            log.error(StringDecoder.decode("", ""), e);
        }
        return null;
    }

}
