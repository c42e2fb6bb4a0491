/*
 * Lists the remote layouts as four constants: three numbered UNIVERSAL variants and ROKU.
 */
package com.altano.onkyouniversalremote.remotecontrol;

public enum RemoteType
{
    UNIVERSAL_1,
    UNIVERSAL_2,
    UNIVERSAL_3,
    ROKU
}
