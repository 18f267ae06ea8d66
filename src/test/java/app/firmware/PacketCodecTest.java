/*
 * Round-trips payloads through PacketCodec.buildPacket and parsePacket, checking the 13 bytes of
 * framing, the status byte that comes back, and that a damaged packet, a too-short array or a
 * length beyond the array is refused.
 */
package app.firmware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The firmware pages travel in PacketCodec's envelope; the printer's replies come back through parsePacket. */
public class PacketCodecTest {

    @Test
    public void builtPacketParsesBackToItsPayload() {
        byte[] payload = {1, 2, 3, (byte) 0xFE};
        byte[] packet = PacketCodec.buildPacket((byte) 0x42, payload, payload.length);
        // Framing adds 13 bytes, so the 4-byte payload becomes a 17-byte packet.
        assertEquals(payload.length + 13, packet.length);
        assertArrayEquals(payload, PacketCodec.parsePacket(packet));
        // getStatus is static and is read after parsePacket; here it returns the 0x42 handed to
        // buildPacket.
        assertEquals(0x42, PacketCodec.getStatus());
    }

    @Test
    public void corruptChecksumOrFramingIsRejected() {
        byte[] packet = PacketCodec.buildPacket((byte) 1, new byte[]{9, 9}, 2);
        // Changing only the final byte must make parsePacket return null.
        packet[packet.length - 1]++;
        assertNull(PacketCodec.parsePacket(packet));
        assertNull(PacketCodec.parsePacket(new byte[5]));
        // A declared length of 3 for a 2-byte array yields an empty packet rather than an
        // exception.
        assertEquals(0, PacketCodec.buildPacket((byte) 1, new byte[2], 3).length);
    }
}
