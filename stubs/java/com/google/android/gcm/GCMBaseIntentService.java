// Stand-in for the GCM client helper library's GCMBaseIntentService: an IntentService that turns the
// intents GCMBroadcastReceiver and GCMRegistrar.register hand it into the app's callbacks.
// REGISTRATION: "registration_id" is kept (GCMRegistrar.getRegistrationId returns it) and onRegistered
// called; "unregistered" drops it and calls onUnregistered; "error" calls onError, or for
// SERVICE_NOT_AVAILABLE onRecoverableError, which registers again when it returns true.
// RECEIVE: message_type "deleted_messages" calls onDeletedMessages with the int extra "total_deleted";
// any other calls onMessage with the intent and its extras (pushTitle, pushMsg, pushType).
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public abstract class GCMBaseIntentService extends IntentService {

	private final String[] senderIds;

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
		this.senderIds = senderIds;
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected void onDeletedMessages(Context context, int total) {
	}

	protected abstract void onError(Context context, String errorId);

	/** Returns whether to register again. */
	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		if (GCMRegistrar.ACTION_REGISTRATION.equals(intent.getAction())) {
			SharedPreferences prefs = getSharedPreferences(GCMRegistrar.PREFS, Context.MODE_PRIVATE);
			String regId = intent.getStringExtra("registration_id");
			String error = intent.getStringExtra("error");
			if (regId != null) {
				prefs.edit().putString(GCMRegistrar.PROPERTY_REG_ID, regId).commit();
				onRegistered(this, regId);
			} else if (intent.getStringExtra("unregistered") != null) {
				String old = GCMRegistrar.getRegistrationId(this);
				prefs.edit().remove(GCMRegistrar.PROPERTY_REG_ID).commit();
				onUnregistered(this, old);
			} else if (!"SERVICE_NOT_AVAILABLE".equals(error)) {
				onError(this, error);
			} else if (onRecoverableError(this, error)) {
				// This registers again at once; the GCM library instead retries after a growing
				// backoff delay.
				GCMRegistrar.register(this, senderIds);
			}
		} else if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
			onDeletedMessages(this, intent.getIntExtra("total_deleted", 0));
		} else {
			onMessage(this, intent);
		}
	}
}
