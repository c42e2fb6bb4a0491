/*
 * Parses a PES header from a 188-byte transport packet payload. When unitStart is 1 it reads the
 * start code prefix, the PTS flag, the header data length and a 33-bit PTS, then moves the payload
 * offset past the header. When unitStart is not 1 all fields stay zero and the given offset is
 * kept. payloadLength is what is left of the packet after that offset.
 */
package com.lge.lib.lgcast.func;

public class PesHeader {

    public int startCodePrefix;
    public int hasPts;
    public int headerDataLength;
    public long pts;
    public int payloadOffset;
    public int payloadLength;

    public PesHeader(int unitStart, byte[] payloadBytes, int payloadOffset){

        startCodePrefix = 0;
        hasPts = 0;
        headerDataLength = 0;
        pts = 0;

        int pesInfoOffset = payloadOffset;

        if(null == payloadBytes) {
            throw new IllegalArgumentException();
        }

        if(1 == unitStart) {

            startCodePrefix = ((payloadBytes[pesInfoOffset] & 0xFF) << 16) |
                    ((payloadBytes[pesInfoOffset + 1] & 0xFF) << 8) |
                    ((payloadBytes[pesInfoOffset + 2] & 0xFF));

            // The PTS flag is the top bit of byte 7 after the payload start.
            hasPts = (payloadBytes[pesInfoOffset + 7] & 0x80) >> 7;
            headerDataLength = payloadBytes[pesInfoOffset + 8] & 0xFF;

            int offset = pesInfoOffset + 9;

            if(1 == hasPts) {

                // The PTS is spread over five bytes between marker bits: three bits from the first
                // byte, then 8, 7, 8 and 7 bits from the following bytes.
                long pts32_30 = (payloadBytes[offset] & 0x0E) >> 1;
                long pts29_22 = payloadBytes[offset + 1] & 0xFF;
                long pts21_15 = (payloadBytes[offset + 2] & 0xFE) >> 1;
                long pts14_7 = payloadBytes[offset + 3] & 0xFF;
                long pts6_0 = (payloadBytes[offset + 4] & 0xFE) >> 1;

                pts = (pts32_30 << 30) | (pts29_22 << 22) | (pts21_15 << 15) | (pts14_7 << 7) | pts6_0;

            }

            // Example: offset 4 gives field start 13, and a header length of 5 puts the payload at
            // 18, leaving 170 bytes.
            payloadOffset = offset + headerDataLength;
        }

        this.payloadOffset = payloadOffset;

        payloadLength = 188 - payloadOffset;
    }

    public void reset(){
    }
}
