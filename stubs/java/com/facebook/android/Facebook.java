// Stand-in for the Facebook SDK's old (pre-4.0) Facebook class: sign-in with authorize() and the session's
// access token. Facebook can't be reached here: authorize signs in at once with a made-up token and answers
// the listener's onComplete on the caller's thread.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private final String appId;
	private String accessToken;
	Context context;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void authorize(Activity activity, DialogListener listener) {
		context = activity.getApplicationContext();
		accessToken = appId + "|" + Long.toHexString(System.nanoTime());
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	public String getAccessToken() {
		return accessToken;
	}
}
