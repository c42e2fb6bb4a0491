// Stand-in for the AppLovin MAX SDK (not served here): the members the app calls; ads never fill.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();

    /** The error of every ad request here. */
    MaxError NO_FILL = new MaxError() {
        @Override
        public String getMessage() {
            return "No fill";
        }
    };
}
