// Stand-in for the StoryLink library (posting to the KakaoStory app, which is a host here and is not
// rebuilt). A posting is started as an ACTION_VIEW of storylink://posting?<fields>, each field encoded in
// the given encoding (urlinfo as JSON); an image file goes with ACTION_SEND to the app that handles it.
package kr.co.galnetra.kakao;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class StoryLink {

	private final KakaoLink link;

	private StoryLink(Context context) {
		link = new KakaoLink(context, "storylink://posting");
	}

	public static StoryLink getLink(Context context) {
		return new StoryLink(context);
	}

	/** True when an installed app handles the posting. */
	public boolean isAvailableIntent() {
		return link.isAvailableIntent();
	}

	public void openKakaoLink(Activity activity, String post, String appId, String appVer, String appName,
			String encoding, Map<String, Object> urlInfo) {
		JSONObject info = new JSONObject();
		try {
			for (Map.Entry<String, Object> e : urlInfo.entrySet())
				info.put(e.getKey(), e.getValue() instanceof Object[] ? new JSONArray(e.getValue()) : e.getValue());
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		link.open(activity, encoding, "post", post, "appid", appId, "appver", appVer, "appname", appName,
				"urlinfo", info.toString());
	}

	public void openStoryLinkImageApp(Activity activity, String filePath) throws PackageManager.NameNotFoundException {
		link.openTakeLinkImageApp(activity, filePath);
	}
}
