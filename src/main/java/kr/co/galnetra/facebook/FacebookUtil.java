/*
 * Packs photo share details into a Hashtable. Both forms store the image URL and a type, and the
 * four-argument form also stores a title and a description made from that title. Only the
 * two-argument form then shows a confirmation dialog through the private alert helper.
 */
package kr.co.galnetra.facebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import java.util.Hashtable;
import java.util.Map;

import kr.co.galnetra.camera.layer.R;

public class FacebookUtil
{
	private static String encoding = "UTF-8";

	public static void uploadPhoto(Activity act, String imageURL) throws PackageManager.NameNotFoundException
	{
		Map<String, Object> urlInfoAndroid = new Hashtable<String, Object>(1);
		urlInfoAndroid.put("imageurl", new String[] {imageURL});
		urlInfoAndroid.put("type", "article");


		alert(act, "facebook OK");
	}

	public static void uploadPhoto(Activity act, String photoTitle, String photoMessage, String imageURL) throws PackageManager.NameNotFoundException
	{
		Map<String, Object> urlInfoAndroid = new Hashtable<String, Object>(1);
		// Hashtable rejects null values, so a null photoTitle throws NullPointerException here. A
		// null imageURL is still accepted because it sits inside an array.
		urlInfoAndroid.put("title", photoTitle);
		urlInfoAndroid.put("desc", photoTitle + " 사진");
		urlInfoAndroid.put("imageurl", new String[] {imageURL});
		urlInfoAndroid.put("type", "article");
	}

	private static void alert(Activity act, String message)
	{
		new AlertDialog.Builder(act).setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.app_name).setMessage(message).setPositiveButton(android.R.string.ok, null).create().show();
	}

}
