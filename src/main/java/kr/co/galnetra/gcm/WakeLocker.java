package kr.co.galnetra.gcm;

import android.os.PowerManager;

/**
 * Holds the wake lock kept while a push message is shown.
 */
public class WakeLocker
{
	private static PowerManager.WakeLock wakeLock;

	/** Releases the lock if one is held; safe to call again or when none was taken. */
	public static synchronized void release()
	{
		if (wakeLock != null && wakeLock.isHeld())
			wakeLock.release();
		// Cleared even when the lock was not held, so a second call finds nothing and does
		// nothing.
		wakeLock = null;
	}
}
