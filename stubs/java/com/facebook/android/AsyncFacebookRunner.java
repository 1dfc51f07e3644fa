// Stand-in for the Facebook SDK's old (pre-4.0) AsyncFacebookRunner: runs a request off the main thread and
// answers a RequestListener. Facebook can't be reached here: a posted "picture" is kept in a file under the
// app's files folder (facebook/<photo id>.jpg) and the reply is JSON carrying the new photo's id.
package com.facebook.android;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import android.os.Bundle;

public class AsyncFacebookRunner {

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);
	}

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(final String graphPath, final Bundle parameters, final String httpMethod,
			final RequestListener listener, final Object state) {
		new Thread() {
			@Override
			public void run() {
				// graphPath and httpMethod go unused here; the SDK sends the request to that Graph
				// path.
				String id = String.valueOf(System.currentTimeMillis());
				byte[] picture = parameters.getByteArray("picture");
				if (picture != null) {
					File dir = new File(facebook.context.getFilesDir(), "facebook");
					dir.mkdirs();
					try (FileOutputStream out = new FileOutputStream(new File(dir, id + ".jpg"))) {
						out.write(picture);
					} catch (FileNotFoundException e) {
						listener.onFileNotFoundException(e, state);
						return;
					} catch (IOException e) {
						listener.onIOException(e, state);
						return;
					}
				}
				listener.onComplete("{\"id\":\"" + id + "\"}", state);
			}
		}.start();
	}
}
