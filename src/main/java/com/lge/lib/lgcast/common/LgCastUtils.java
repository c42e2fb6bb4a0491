/*
 * Static helpers: a stream read and a sleep that catch exceptions and print their stack traces,
 * thread starting, byte-array copying, and posting payloads to an Android Handler in Message.obj,
 * either as raw bytes or wrapped with a timestamp in MediaData.
 */
package com.lge.lib.lgcast.common;

import android.os.Handler;
import android.os.Message;

import com.lge.lib.lgcast.iface.MediaData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class LgCastUtils {

	/**
	 * Returns the byte count from read, or -1 both at end of stream and on any IOException,
	 * including a null stream or buffer.
	 */
	public static int readStream(InputStream subject, byte[] buffer, int offset, int byteCount) {
		try {
			if (subject == null) {
				throw new IOException();
			}
			if (buffer == null) {
				throw new IOException();
			}

			return subject.read(buffer, offset, byteCount);
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		return -1;
	}

	public static Thread startThread(Runnable runnable) {
		if (runnable == null) {
			// A null runnable starts no thread and gives null back.
			return null;
		}

		Thread thread = new Thread(runnable);
		thread.start();
		return thread;
	}

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void sendMediaData(Handler subject, long timestamp, byte[] data) {
		Message msg = Message.obtain();
		msg.obj = new MediaData(timestamp, data);

		// With a null handler the message is built but not sent.
		if (subject != null) {
			subject.sendMessage(msg);
		}
	}

	public static void sendData(Handler subject, byte[] data) {
		Message msg = Message.obtain();
		msg.obj = data;

		if (subject != null) {
			subject.sendMessage(msg);
		}
	}

	public static byte[] copyBytes(byte[] original) {
		// Null in gives null out; otherwise a new array with the same length.
		return original != null ? Arrays.copyOf(original, original.length) : null;
	}

}
