/*
 * Holds the push sender id, the registration server endpoints and the broadcast names.
 * displayMessage sends a broadcast with DISPLAY_MESSAGE_ACTION carrying the text under
 * EXTRA_MESSAGE, so any receiver registered for that action gets it.
 */
package kr.co.galnetra.gcm;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities
{
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	public static final String SERVER_REG_URL = "http://www.app-server.example/gcm_reg_ok.php";
	public static final String SERVER_UNREG_URL = "http://www.app-server.example/gcm_unreg_ok.php";
	public static final String DISPLAY_MESSAGE_ACTION = "kr.co.galnetra.DISPLAY_MESSAGE";
	public static final String EXTRA_MESSAGE = "message";
	public static final String TAG = "CommonUtilities";

	public static void displayMessage(Context context, String message)
	{
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
