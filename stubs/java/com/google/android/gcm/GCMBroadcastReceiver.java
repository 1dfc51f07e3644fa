// Stand-in for the GCM client helper library's GCMBroadcastReceiver: hands every push intent it receives
// (RECEIVE, REGISTRATION) to the app's GCMIntentService.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// This starts the service without the wake lock the library's receiver holds for it.
		context.startService(GCMRegistrar.toService(context, intent));
	}
}
