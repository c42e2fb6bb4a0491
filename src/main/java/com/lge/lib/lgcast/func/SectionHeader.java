/*
 * Reads a 13-bit length from bytes 13 and 14 of a table section into value.
 */
package com.lge.lib.lgcast.func;

public class SectionHeader {

    public int value;

    public SectionHeader(int unitStart, byte[] payloadBytes, int payloadOffset){

        value = 0;

        if(null == payloadBytes) {
            throw new IllegalArgumentException();
        }

        int sectionOffset = payloadOffset;

        // skip the pointer field at the start of a unit
        if(0 < unitStart) {
            sectionOffset += 1;
        }

        // Low 5 bits of byte 13 form the high part: 0x01 and 0x20 give 288.
        int sectionLength = ((payloadBytes[sectionOffset + 13] & 0x1F) << 8) |
                ((payloadBytes[sectionOffset + 14]) & 0xFF);

        value = sectionLength;

    }

    public void reset(){
    }
}
