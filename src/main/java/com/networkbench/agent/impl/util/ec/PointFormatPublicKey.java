/*
 * Produces an EC public key whose X.509 encoding can carry the curve point in compressed or
 * uncompressed form. The key copies a Bouncy Castle EC public key. getEncoded then rebuilds a
 * SubjectPublicKeyInfo from the point Q. The compressed flag decides the point form. It starts
 * false and changes only through setPointFormat.
 */
package com.networkbench.agent.impl.util.ec;

import newly.StringDecoder;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jcajce.provider.asymmetric.util.KeyUtil;

public class PointFormatPublicKey extends BCECPublicKey {
    public static final ASN1ObjectIdentifier pointFormatOid = new ASN1ObjectIdentifier(StringDecoder.decode("",
            ""));
    private boolean compressed = false;

    public PointFormatPublicKey(BCECPublicKey key) {
        super(key.getAlgorithm(), key);
    }

    @Override
    public byte[] getEncoded() {
        // X9ECPoint encodes Q using the compressed flag. getOctets later extracts the raw point
        // bytes, which become the key's bit-string content.
        ASN1OctetString point = ASN1OctetString.getInstance(new X9ECPoint(this.getQ(), compressed).toASN1Primitive());
        AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, pointFormatOid);
        SubjectPublicKeyInfo info = new SubjectPublicKeyInfo(algorithmIdentifier, point.getOctets());
        return KeyUtil.getEncodedSubjectPublicKeyInfo(info);
    }

    public PointFormatPublicKey(String s, BCECPublicKey key) {
        super(s, key);
    }

    public void setPointFormat(String format) {
        // Only a case-insensitive match with the decoded name gives uncompressed encoding. Any
        // other value gives compressed encoding, including null, since equalsIgnoreCase(null) is
        // false.
        compressed = !StringDecoder.decode("", "").equalsIgnoreCase(format);
    }
}
