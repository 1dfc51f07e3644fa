/*
 * Registers or unregisters a push registration id with the app server over HTTP. register and
 * unregister each call post with their own URL from CommonUtilities and turn the outcome into a
 * message through displayMessage. post sends one form field and blocks until the server answers.
 */
package kr.co.galnetra.gcm;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import kr.co.galnetra.camera.layer.R;

/**
 * Posts the push registration id to the app server, and reports progress and failure through
 * CommonUtilities.displayMessage. A network failure is reported, never thrown.
 */
public final class ServerUtilities
{
	public static void register(Context context, String regId)
	{
		// Only register announces the start of the call; unregister reports just the outcome.
		CommonUtilities.displayMessage(context, context.getString(R.string.gcm_server_registering));
		try
		{
			post(CommonUtilities.SERVER_REG_URL, regId);
			CommonUtilities.displayMessage(context, context.getString(R.string.gcm_server_registered));
		}
		catch (IOException e)
		{
			CommonUtilities.displayMessage(context, context.getString(R.string.gcm_server_register_error));
		}
	}

	public static void unregister(Context context, String regId)
	{
		try
		{
			post(CommonUtilities.SERVER_UNREG_URL, regId);
			CommonUtilities.displayMessage(context, context.getString(R.string.gcm_server_unregistered));
		}
		catch (IOException e)
		{
			CommonUtilities.displayMessage(context, context.getString(R.string.gcm_server_unregister_error));
		}
	}

	/** Sends regId as a form field; any reply but 200 is an IOException. */
	private static void post(String url, String regId) throws IOException
	{
		// URL-encoding keeps characters such as + or = in the id from breaking the form field.
		byte[] body = ("regId=" + URLEncoder.encode(regId, "UTF-8")).getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try
		{
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			// getResponseCode waits for the reply; a 404, for example, becomes the IOException
			// HTTP 404 followed by the URL, and register or unregister then report it as a
			// failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
		}
		finally
		{
			// Runs on success and on failure alike, so the connection is released either way.
			conn.disconnect();
		}
	}
}
