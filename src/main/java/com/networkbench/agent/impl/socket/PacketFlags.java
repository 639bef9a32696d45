package com.networkbench.agent.impl.socket;

/**
 * The first byte of a socket packet: bit 0 says the payload is encrypted, bit 1 that it is compressed.
 */
public class PacketFlags {

    private final int encryptFlag;
    private final int compressFlag;

    public PacketFlags(int encryptFlag, int compressFlag) {
        this.encryptFlag = encryptFlag;
        this.compressFlag = compressFlag;
    }

    public static PacketFlags fromByte(byte b) {
        return new PacketFlags(b & 1, (b >> 1) & 1);
    }

    public byte toByte() {
        return (byte) ((encryptFlag & 1) | (compressFlag & 1) << 1);
    }

    public int getEncryptFlag() {
        return encryptFlag;
    }

    public int getCompressFlag() {
        return compressFlag;
    }
}
