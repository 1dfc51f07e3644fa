// Stand-in for the GCM client helper library's GCMRegistrar (the push service behind it is shut down).
// register() answers later, as the push service would: a made-up registration id is posted to the main
// Handler and handed to the app's GCMIntentService as a registration intent; the service keeps it.
package com.google.android.gcm;

import java.util.UUID;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public final class GCMRegistrar {

	static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String PREFS = "gcm";
	static final String PROPERTY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	/** This stand-in is the push service itself, so every device is served. */
	public static void checkDevice(Context context) {
	}

	/** Throws IllegalStateException when the manifest lacks GCMBroadcastReceiver or the app's GCMIntentService. */
	public static void checkManifest(Context context) {
		boolean receiver = false, service = false;
		try {
			android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES);
			if (info.receivers != null)
				for (ActivityInfo a : info.receivers)
					receiver |= GCMBroadcastReceiver.class.getName().equals(a.name);
			if (info.services != null)
				for (android.content.pm.ServiceInfo s : info.services)
					service |= serviceClassName(context).equals(s.name);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		if (!receiver || !service)
			throw new IllegalStateException("manifest lacks GCMBroadcastReceiver or " + serviceClassName(context));
	}

	/** The kept registration id, or "" before the first registration intent reached the service. */
	public static String getRegistrationId(Context context) {
		// Unlike the library, a change of app version does not clear the kept id here.
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PROPERTY_REG_ID, "");
	}

	public static void register(final Context context, final String... senderIds) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(ACTION_REGISTRATION).putExtra("registration_id",
						senderIds[0] + ":" + UUID.randomUUID());
				context.startService(toService(context, intent));
			}
		});
	}

	static String serviceClassName(Context context) {
		return context.getPackageName() + ".GCMIntentService";
	}

	/** The intent addressed to the app's GCMIntentService. */
	static Intent toService(Context context, Intent intent) {
		return new Intent(intent).setClassName(context, serviceClassName(context));
	}
}
