package kr.co.galnetra.util;

/**
 * Wall-clock time, so it jumps when the device clock is changed.
 */
public class DateUtil {

	/** The current time in milliseconds. */
	public static long longGetTime() {
		return System.currentTimeMillis();
	}
}
