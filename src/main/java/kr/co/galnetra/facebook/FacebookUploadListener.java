package kr.co.galnetra.facebook;

import com.facebook.android.AsyncFacebookRunner;

import java.io.FileNotFoundException;
import java.io.IOException;

import kr.co.galnetra.util.GomsLog;

/**
 * Reports the outcome of a photo upload to Facebook in the log. The callbacks run on the runner's
 * worker thread, so they touch no views.
 */
public class FacebookUploadListener implements AsyncFacebookRunner.RequestListener
{
	private static final String TAG = "FacebookUploadListener";

	@Override
	public void onComplete(String response, Object state)
	{
		GomsLog.logDebug(TAG, "photo upload complete : " + response);
	}

	@Override
	public void onIOException(IOException e, Object state)
	{
		// Failures are only logged; nothing is retried or shown to the user, and state is ignored.
		GomsLog.logError("photo upload failed : " + e);
	}

	@Override
	public void onFileNotFoundException(FileNotFoundException e, Object state)
	{
		GomsLog.logError("photo upload failed : " + e);
	}
}
