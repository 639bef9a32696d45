package com.networkbench.agent.impl.socket;

import com.networkbench.agent.impl.util.ContentTypeUtil;

/**
 * The header of a socket packet: the flags byte, a reserved byte, then the lengths of the payload (4 bytes),
 * of the version header and of the token table (2 bytes each).
 */
public class PacketHeader {

    private final PacketFlags flags;
    private final byte reserved;
    private final int payloadLength;
    private final int headerLength;
    private final int tableLength;

    public PacketHeader(byte encryptFlag, byte compressFlag, byte reserved, int payloadLength, int headerLength, int tableLength) {
        this.flags = new PacketFlags(encryptFlag, compressFlag);
        this.reserved = reserved;
        this.payloadLength = payloadLength;
        this.headerLength = headerLength;
        this.tableLength = tableLength;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[10];
        bytes[0] = flags.toByte();
        bytes[1] = reserved;
        System.arraycopy(ContentTypeUtil.intToBytes(payloadLength, 4), 0, bytes, 2, 4);
        System.arraycopy(ContentTypeUtil.intToBytes(headerLength, 2), 0, bytes, 6, 2);
        System.arraycopy(ContentTypeUtil.intToBytes(tableLength, 2), 0, bytes, 8, 2);
        return bytes;
    }
}
