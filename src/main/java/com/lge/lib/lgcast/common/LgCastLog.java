/*
 * Writes to the Android log under one shared tag. verbose, debug and error build the message with
 * String.format, and logException adds the file and line of the method that called it.
 */
package com.lge.lib.lgcast.common;

import android.util.Log;

public class LgCastLog {

	private static final String TAG = "LGCAST (capture))";

	public static void logException(Throwable e) {
		// Frame 0 of this fresh trace is logException itself, so frame 1 is its caller.
		StackTraceElement[] traces = new Exception().getStackTrace();
		Log.e(TAG, "Exception: " + e.getMessage() + " " 
		+ "(" + traces[1].getFileName() + ":" + traces[1].getLineNumber() + ")");
	}
	
	public static void verbose(String format, Object... args) {
		Log.v(TAG, String.format(format, args));
	}

	public static void debug(String format, Object... args) {
		Log.d(TAG, String.format(format, args));
	}

	public static void error(String format, Object... args) {
		Log.e(TAG, String.format(format, args));
	}

}
