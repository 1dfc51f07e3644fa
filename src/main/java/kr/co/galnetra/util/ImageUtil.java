package kr.co.galnetra.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Bitmap helpers: download, decode, pixel arrays, wallpaper and the media store.
 */
public class ImageUtil {

	/** Downloads and decodes the picture at the URL; null when it is not a picture. */
	public static Bitmap getImageFromURL(String strUrl) throws IOException {
		// The stream is closed in finally, so it is closed even when decoding throws.
		InputStream in = new URL(strUrl).openStream();
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	/** The ARGB pixels of the bitmap, row by row, at its own size; null for a null bitmap. */
	public static int[] getBitmapToIntArray(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// One int per pixel: a 1000x750 bitmap needs 750,000 of them, about 3 MB.
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}

	/** The id of the drawable with this name, 0 when there is none. */
	public static int GetResourceInt(Context context, String name) {
		// Looked up by name, so a renamed drawable gives 0 without any error.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * The pixels of a drawable resource at the size of its file, divided by sampleSize (1 keeps
	 * it whole).
	 */
	public static int[] getBitmapArray(Activity activity, int sampleSize, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		// inScaled false skips density scaling, so the size comes from the file alone.
		options.inScaled = false;
		return getBitmapToIntArray(BitmapFactory.decodeResource(activity.getResources(), resId, options));
	}

	/**
	 * Decodes the file scaled down by a power of two while it stays at least width x height; null
	 * when the file can't be decoded.
	 */
	public static Bitmap decodeFile(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Bounds only: fills outWidth and outHeight without decoding any pixels.
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// E.g. a 4000x3000 file for 1000x700: 2000x1500 and 1000x750 still fit, 500x375 does not,
		// so sample is 4.
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		// Must be reset, or the second decode would also give no bitmap.
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/** Sets the picture file, decoded for width x height, as the device wallpaper. */
	public static void applyWallPaper(Activity activity, String path, int width, int height) {
		try {
			WallpaperManager.getInstance(activity).setBitmap(decodeFile(path, width, height));
		} catch (IOException e) {
			// A failure is only printed; the caller is not told.
			e.printStackTrace();
		}
	}

	/**
	 * Registers a saved JPEG in the media store with the place it was taken. mediaType is the
	 * kind of media (1, an image: the only kind saved).
	 */
	public static void saveMediaEntry(Context context, String path, String title, String description,
			double latitude, double longitude, long dateTaken, int mediaType) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.LATITUDE, latitude);
		values.put(MediaStore.Images.Media.LONGITUDE, longitude);
		insertMediaEntry(context, values, path, title, description, dateTaken);
	}

	/** Registers a saved JPEG in the media store without a place. */
	public static void saveMediaEntry(Context context, String path, String title, String description,
			long dateTaken, int mediaType) {
		// No LATITUDE or LONGITUDE keys are put, so this entry has no place.
		insertMediaEntry(context, new ContentValues(), path, title, description, dateTaken);
	}

	private static void insertMediaEntry(Context context, ContentValues values, String path, String title,
			String description, long dateTaken) {
		// values may already hold the place; the keys common to both entries are added here.
		values.put(MediaStore.Images.Media.TITLE, title);
		values.put(MediaStore.Images.Media.DESCRIPTION, description);
		values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		// DATA is the file's path on storage, which the entry points at.
		values.put(MediaStore.Images.Media.DATA, path);
		context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
}
