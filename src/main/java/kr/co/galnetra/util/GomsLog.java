/*
 * Wraps android.util.Log with a global switch: debug messages print only while the static
 * m_DebugLog is true, while error and warning messages always print under the shared tag with a
 * fixed prefix.
 */
package kr.co.galnetra.util;

import android.util.Log;

public class GomsLog {

	public static boolean  m_DebugLog      = false;
	static        String   m_DebugTag      = "Goms Layer Camera";

    @SuppressWarnings("static-access")
	public void enableDebugLogging(boolean enable, String tag) {
    	// These instance methods write static fields, so enabling logging through any instance
    	// changes it for every caller.
    	this.m_DebugLog = enable;
    	this.m_DebugTag = tag;
    }

    public void enableDebugLogging(boolean enable) {
    	this.m_DebugLog = enable;
    }
    
    /** Log debug message */
    public static void logDebug(String msg) {
    	if (m_DebugLog) {
    		Log.d(m_DebugTag, msg);
    	}
    }

    /** Log debug message */
    public static void logDebug(String tag, String msg) {
    	if (m_DebugLog) {
    		Log.d(tag, msg);
    	}
    }

    /** Log error message */
    public static void logError(String msg) {
        Log.e(m_DebugTag, "Goms error: " + msg);
    }

    /** Log warning message */
    public static void logWarn(String msg) {
        Log.w(m_DebugTag, "Goms warning: " + msg);
    }
}
