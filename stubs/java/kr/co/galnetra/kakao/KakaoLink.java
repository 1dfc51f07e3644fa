// Stand-in for the KakaoLink library (sharing through the KakaoTalk app, which is a host here and is not
// rebuilt). A link is started as an ACTION_VIEW of kakaolink://send?<fields>, each field encoded in the
// given encoding; an image file goes with ACTION_SEND (EXTRA_STREAM) to the app that handles the link.
package kr.co.galnetra.kakao;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public class KakaoLink {

	private final Context context;
	private final String base;

	KakaoLink(Context context, String base) {
		this.context = context;
		this.base = base;
	}

	public static KakaoLink getLink(Context context) {
		return new KakaoLink(context, "kakaolink://send");
	}

	/** True when an installed app handles the link. */
	public boolean isAvailableIntent() {
		return handler() != null;
	}

	public void openKakaoLink(Activity activity, String url, String message, String appId, String appVer,
			String appName, String encoding) {
		open(activity, encoding, "type", "link", "url", url, "msg", message, "appid", appId, "appver", appVer,
				"appname", appName);
	}

	public void openKakaoAppLink(Activity activity, String url, String message, String appId, String appVer,
			String appName, String encoding, ArrayList<Map<String, String>> metaInfo) {
		open(activity, encoding, "type", "app", "url", url, "msg", message, "appid", appId, "appver", appVer,
				"appname", appName, "metainfo", new JSONArray(metaInfo).toString());
	}

	public void openTakeLinkImageApp(Activity activity, String filePath) throws PackageManager.NameNotFoundException {
		ResolveInfo app = handler();
		if (app == null)
			throw new PackageManager.NameNotFoundException(base);
		activity.startActivity(new Intent(Intent.ACTION_SEND).setType("image/*")
				.setPackage(app.activityInfo.packageName)
				.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath))));
	}

	private ResolveInfo handler() {
		return context.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(base)), 0);
	}

	/** Starts base?k1=v1&k2=v2..., the values encoded in encoding. */
	void open(Activity activity, String encoding, String... fields) {
		StringBuilder uri = new StringBuilder(base);
		try {
			for (int i = 0; i < fields.length; i += 2)
				uri.append(i == 0 ? '?' : '&').append(fields[i]).append('=')
						.append(URLEncoder.encode(fields[i + 1], encoding));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())));
	}
}
