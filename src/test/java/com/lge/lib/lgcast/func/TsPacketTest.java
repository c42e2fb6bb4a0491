package com.lge.lib.lgcast.func;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The MPEG-TS headers of a packet built here. */
public class TsPacketTest {

    /** A 188-byte packet: unit start, PID 0x101, adaptation field of 7 bytes, then a PES header with PTS. */
    private static byte[] packet(long pts) {
        byte[] packet = new byte[188];
        // TS sync byte.
        packet[0] = 0x47;
        packet[1] = 0x41;              // payload unit start, PID high bits 0x01
        packet[2] = 0x01;              // PID low bits
        packet[3] = 0x30;              // adaptation field and payload
        packet[4] = 7;                 // adaptation field length
        // Offset 12: the 4 header bytes, the length byte, then the 7 adaptation bytes.
        int pes = 4 + 1 + 7;
        // Bytes pes and pes+1 stay 0 from the array's initial values, which completes 00 00 01.
        packet[pes + 2] = 0x01;        // start code prefix 00 00 01
        packet[pes + 3] = (byte) 0xE0; // video stream
        packet[pes + 7] = (byte) 0x80; // PTS present
        packet[pes + 8] = 5;           // header data length
        // The 33-bit PTS is split 3/15/15 with a marker bit after each part. For 0x123456789, (pts
        // >> 29) & 0x0E is 0x08, giving 0x29.
        packet[pes + 9] = (byte) (0x21 | ((pts >> 29) & 0x0E));
        packet[pes + 10] = (byte) (pts >> 22);
        packet[pes + 11] = (byte) (((pts >> 14) & 0xFE) | 1);
        packet[pes + 12] = (byte) (pts >> 7);
        packet[pes + 13] = (byte) (((pts << 1) & 0xFE) | 1);
        return packet;
    }

    @Test
    public void parsesTheTsAndPesHeaders() {
        // Bit 32 is set, so all 33 PTS bits are checked.
        long pts = 0x1_2345_6789L;
        byte[] packet = packet(pts);
        TsHeader ts = new TsHeader(packet);
        assertEquals(1, ts.payloadUnitStart);
        assertEquals(0x101, ts.pid);
        assertEquals(3, ts.adaptationFieldControl);
        assertEquals(12, ts.payloadOffset);
        // 188 - 12.
        assertEquals(176, ts.payloadLength);

        PesHeader pes = new PesHeader(ts.payloadUnitStart, packet, ts.payloadOffset);
        assertEquals(1, pes.startCodePrefix);
        assertEquals(1, pes.hasPts);
        assertEquals(pts, pes.pts);
        // 26 is the 12 bytes of TS header, the 9-byte fixed PES header and 5 bytes of header data.
        assertEquals(12 + 9 + 5, pes.payloadOffset);
        assertEquals(188 - 26, pes.payloadLength);
    }

    @Test
    public void aContinuedPesPacketHasNoHeader() {
        byte[] packet = packet(0);
        // PID high bits kept, unit-start bit cleared.
        packet[1] = 0x01;              // no unit start
        packet[3] = 0x10;              // payload only
        TsHeader ts = new TsHeader(packet);
        assertEquals(4, ts.payloadOffset);
        PesHeader pes = new PesHeader(ts.payloadUnitStart, packet, ts.payloadOffset);
        assertEquals(0, pes.hasPts);
        // With no unit start no header is read, so the offset stays at 4.
        assertEquals(4, pes.payloadOffset);
    }

    @Test
    public void theProgramInfoLengthLeavesTheReservedBitsOut() {
        byte[] packet = new byte[188];
        // The pointer field is 0 from the array's initial values. program_info_length sits at
        // bytes 10 and 11 of the PMT section, 12 bits under 4 reserved ones.
        int section = 4 + 1; // after the TS header and the pointer field
        packet[section + 10] = (byte) 0xF0; // reserved bits set, as the standard asks
        packet[section + 11] = 6;
        assertEquals(6, new ProgramHeader(1, packet, 4).value);
    }
}
