/*
 * Parses the 4-byte transport packet header: the unit-start flag, the 13-bit PID and the
 * adaptation field control. The payload then starts after the header and any adaptation field.
 */
package com.lge.lib.lgcast.func;

public class TsHeader {

	public int payloadUnitStart;
	public int pid;

	public int adaptationFieldControl;
	public int adaptationFieldLength;
	
	public int payloadOffset;
	public int payloadLength;

	public TsHeader(byte[] tsPacket){
		payloadUnitStart = 0;
		pid = 0;
		adaptationFieldControl = 0;
		adaptationFieldLength = 0;
		payloadOffset = 0;
		payloadLength = 0;
		
		if(null == tsPacket) {
			throw new IllegalArgumentException();
		}

		payloadUnitStart = (tsPacket[1] & 0x40) >> 6;

		pid = ((tsPacket[1] & 0x1F) << 8) | (tsPacket[2] & 0xFF);

		adaptationFieldControl = (tsPacket[3] & 0x30) >> 4;
		
		// Control values 2 and 3 mean an adaptation field follows; its length byte is counted as
		// well, hence 5.
		if(2 == adaptationFieldControl || 3 == adaptationFieldControl) {
			adaptationFieldLength = tsPacket[4] & 0xFF;
			payloadOffset = 5;
		} else {
			payloadOffset = 4;
		}

		// Example: control 3 with length 7 gives offset 12 and payload length 176.
		payloadOffset += adaptationFieldLength;
		payloadLength = 188 - payloadOffset;
	}

	public void reset(){
	}
}
