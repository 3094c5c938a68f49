/*
 * Turns an id into a delay that stays the same for each device, using CRC32.
 */
package com.umeng.commonsdk.statistics.support;

import java.util.zip.CRC32;

public class ChecksumUtil {
	/**
	 * A delay in ms within the first {@code minutes} minutes, fixed per device: the CRC32 of the
	 * id modulo the window in seconds, times 1000.
	 */
	public static long checksum(int minutes, String id) {
		CRC32 crc = new CRC32();
		// String.valueOf turns a null id into the text "null", so a null id still hashes.
		crc.update(String.valueOf(id).getBytes());
		// Example: 10 minutes gives a 600 s window, and a CRC of 1234 gives 1234 % 600 = 34, so
		// 34000 ms. A value of 0 minutes throws ArithmeticException.
		return crc.getValue() % (minutes * 60L) * 1000L;
	}
}
