/*
 * Reads a 12-bit length field from a table section in a packet payload and keeps it in value.
 */
package com.lge.lib.lgcast.func;

public class ProgramHeader {

    public int value;

    public ProgramHeader(int unitStart, byte[] payloadBytes, int payloadOffset){

        value = 0;

        if(null == payloadBytes) {
            throw new IllegalArgumentException();
        }

        int programInfoOffset = payloadOffset;

        // skip the pointer field at the start of a unit
        if(0 < unitStart) {
            programInfoOffset += 1;
        }

        // Low 4 bits of byte 10 and all of byte 11: 0xF0 and 0x06 give 6.
        int programInfoLength = ((payloadBytes[programInfoOffset + 10] & 0x0F) << 8) |
                ((payloadBytes[programInfoOffset + 11]) & 0xFF);

        value = programInfoLength;

    }

    public void reset(){
    }
}
