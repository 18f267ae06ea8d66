package app.firmware;

/**
 * Stateless wire-level codec for the firmware transfer protocol.
 *
 * <p>Each packet is laid out with a fixed header (escape + magic + length) followed by
 * a body and a 1-byte additive checksum that covers all preceding bytes. This class
 * concentrates the bit-twiddling and byte-level slicing so the higher layers can think
 * at the level of "send command X with payload P".</p>
 */
public abstract class PacketCodec {

    /**
     * Last command byte from a reply that passed parsePacket; shared by all callers, so it must be
     * read right after the parse it belongs to.
     */
    private static byte forwardMessage;

    public static byte getStatus() {
        return forwardMessage;
    }

    /** Writes {@code value} into {@code buf} as a big-endian 32-bit integer at {@code offset}. */
    public static void writeInt(byte[] buf, int offset, int value) {
        // Example: 0x01020304 at offset 0 gives bytes 01 02 03 04; needs offset+3 inside buf.
        buf[offset + 0] = (byte) (value >> 24);
        buf[offset + 1] = (byte) (value >> 16);
        buf[offset + 2] = (byte) (value >> 8);
        buf[offset + 3] = (byte) (value);
    }

    /**
     * Builds a complete wire packet for the given command and payload.
     *
     * @param cmd     protocol command id
     * @param data    payload buffer (only the first {@code datacount} bytes are emitted)
     * @param datacount length of the payload to include
     * @return the encoded packet, or an empty array if {@code datacount} exceeds the buffer
     */
    public static byte[] buildPacket(byte cmd, byte[] data, int datacount) {
        // Only the first datacount bytes are read, so a shorter count is fine; a longer one yields
        // an empty packet, not a partial one.
        if (datacount > data.length) return new byte[0];

        // Inner body: [cmd][0x00 x3][lenHi][lenLo][payload]
        int bodyLen = datacount + 6;
        byte[] send = new byte[bodyLen];
        send[0] = cmd;
        send[1] = 0x00;
        send[2] = 0x00;
        send[3] = 0x00;
        // Length as two big-endian bytes, so payloads above 65535 bytes wrap.
        send[4] = (byte) (datacount / 256);
        send[5] = (byte) (datacount % 256);
        for (int i = 0; i < datacount; i++) send[i + 6] = data[i];

        // Outer envelope: [ESC][MAGIC][lenHi][lenLo][0x00][0x00][body][checksum]
        int sendbufsize = datacount + 13;
        byte[] sendbuf = new byte[sendbufsize];
        sendbuf[0] = 0x1B;
        sendbuf[1] = 0x10;
        sendbuf[2] = (byte) (bodyLen / 256);
        sendbuf[3] = (byte) (bodyLen % 256);
        for (int i = 0; i < bodyLen; i++) sendbuf[i + 6] = send[i];

        // Trailing additive checksum over all preceding bytes.
        byte rva = 0;
        // Byte addition wraps modulo 256, so the checksum is the low 8 bits of the sum of all
        // bytes before it.
        for (int i = 0; i < sendbufsize - 1; i++) rva += sendbuf[i];
        sendbuf[sendbufsize - 1] = rva;
        return sendbuf;
    }

    /**
     * Strips the envelope around a response payload.
     *
     * @return the inner payload, or {@code null} if the framing or checksum is invalid
     */
    public static byte[] parsePacket(byte[] revData) {
        byte[] data = null;
        int revsize = revData.length;
        // 13 bytes is the envelope around an empty payload; longer replies than 320 are rejected
        // without reading.
        if (revsize < 13 || revsize > 320) return data;
        if (revData[0] != 0x1B) return data;
        if (revData[1] != 0x10) return data;

        // Validate trailing checksum.
        byte rva = 0;
        for (int i = 0; i < revsize - 1; i++) rva += revData[i];
        if (rva != revData[revsize - 1]) return data;

        // Payload length from the inner body header (envelope 6 bytes + cmd + 3 zeros),
        // big-endian.
        int status = (revData[10] & 0xFF) * 256 + (revData[11] & 0xFF);
        // The length must fit in the received frame, so data copied from offset 12 never runs past
        // the checksum byte.
        if (status > 300 || status > revsize - 13) return data;
        // Byte 6 is the echoed command id; set only once framing, checksum and length have all
        // passed.
        forwardMessage = revData[6];

        data = new byte[status];
        for (int i = 0; i < status; i++) data[i] = revData[i + 12];

        return data;
    }
}
