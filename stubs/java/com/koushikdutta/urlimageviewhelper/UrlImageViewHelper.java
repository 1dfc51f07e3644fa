// Stand-in for the UrlImageViewHelper library (Maven Central's only version lacks getCachedBitmap): loads
// an image URL into an ImageView. Downloads off the main thread with HttpURLConnection, keeps decoded
// bitmaps in a memory cache, sets the bitmap on the view on the main thread (unless the view has been given
// another URL meanwhile, as a recycled list row is) and then calls the callback.
package com.koushikdutta.urlimageviewhelper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

public final class UrlImageViewHelper {

	/**
	 * The cache is in memory only; the library also keeps downloaded images in files on disk.
	 */
	private static final LruCache<String, Bitmap> sCache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String url, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};
	/** The URL each view waits for; touched on the main thread only. */
	private static final Map<ImageView, String> sPending = new WeakHashMap<ImageView, String>();
	private static final Handler sMain = new Handler(Looper.getMainLooper());

	private UrlImageViewHelper() {
	}

	public static void setUrlDrawable(ImageView imageView, String url) {
		setUrlDrawable(imageView, url, 0, null);
	}

	public static void setUrlDrawable(ImageView imageView, String url, int defaultResource) {
		setUrlDrawable(imageView, url, defaultResource, null);
	}

	public static void setUrlDrawable(final ImageView imageView, final String url, int defaultResource,
			final UrlImageViewCallback callback) {
		Bitmap cached = url == null ? null : sCache.get(url);
		if (cached != null) {
			sPending.remove(imageView);
			imageView.setImageBitmap(cached);
			if (callback != null)
				callback.onLoaded(imageView, cached, url, true);
			return;
		}
		if (defaultResource != 0)
			imageView.setImageResource(defaultResource);
		if (url == null)
			return;
		sPending.put(imageView, url);
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = download(url);
				if (bitmap == null)
					return;
				sMain.post(new Runnable() {
					public void run() {
						sCache.put(url, bitmap);
						if (!url.equals(sPending.get(imageView)))
							return;
						sPending.remove(imageView);
						imageView.setImageBitmap(bitmap);
						if (callback != null)
							callback.onLoaded(imageView, bitmap, url, false);
					}
				});
			}
		});
	}

	/** The decoded bitmap of url if it is in the memory cache, else null. */
	public static Bitmap getCachedBitmap(String url) {
		return sCache.get(url);
	}

	private static Bitmap download(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.w("UrlImageViewHelper", "can't load " + url, e);
			return null;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}
