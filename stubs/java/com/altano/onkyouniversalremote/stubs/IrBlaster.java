// Stand-in for the phone's IR blaster (a device, not to be had here): a consumer IR service that records
// each transmit. Runs and tests register it as "consumer_ir"; without it the phone has no IR emitter.
package com.altano.onkyouniversalremote.stubs;

import android.hardware.IConsumerIrService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IrBlaster extends IConsumerIrService.Stub {

    /** One code sent: the carrier frequency in Hz and the on/off pattern in microseconds. */
    public static class Transmission {
        public final int frequency;
        public final int[] pattern;

        Transmission(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    public final List<Transmission> transmissions = Collections.synchronizedList(new ArrayList<>());

    @Override
    public boolean hasIrEmitter() {
        return true;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        transmissions.add(new Transmission(carrierFrequency, pattern.clone()));
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[]{30000, 60000};
    }
}
