/*
 * Asks the system connectivity service, through the context given at construction, whether an
 * active network exists and is connected.
 */
package kr.co.galnetra.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
public class ConnectionDetector {

	private Context m_Context;

	public ConnectionDetector(Context context) {
		m_Context = context;
	}

	public boolean isConnectingToInternet() {
		ConnectivityManager cm = (ConnectivityManager) m_Context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives null, which answers false.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
