package kr.co.galnetra.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class jsonUtil {

	/**
	 * GETs the URL and returns the body as UTF-8 text. Throws IOException on a network error or a
	 * reply other than 200.
	 */
	public static String downloadUrl(String strUrl) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(strUrl).openConnection();
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// getResponseCode is cached by the connection, so this second call sends no new
				// request.
				throw new IOException("HTTP " + conn.getResponseCode() + " " + strUrl);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read answers -1 at the end of the stream, which ends the loop.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			// Runs on every path, error replies included.
			conn.disconnect();
		}
	}
}
