package kr.co.galnetra.kakao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import kr.co.galnetra.camera.layer.R;

/**
 * Static helpers that share content through KakaoLink and StoryLink; every send checks that the
 * target app can receive the intent, and shows a dialog instead of sending when it cannot.
 */
public class kakaoUtil {

	/**
	 * Passed to every link call as the character encoding for the message fields.
	 */
	private static String encoding = "UTF-8";

	/*	카카오톡에 링크 보내기 (카카오톡 미설치 시: 미설치 안내)
	*	activity: 호출하는 액티비티
	*	v: 호출한 뷰
	*/
	public static void sendUrlLink(Activity activity, View v)
			throws PackageManager.NameNotFoundException {
		final KakaoLink kakaoLink = KakaoLink
				.getLink(activity.getApplicationContext());
		// Without this check the link intent would have no app to handle it, so the user gets a
		// dialog and nothing is sent.
		if (!kakaoLink.isAvailableIntent()) {
			alert(activity, "Not installed KakaoTalk.");
			return;
		}

		/**
		 * Execute KakaoLink
		 */
		kakaoLink
				.openKakaoLink(
						activity,
						"http://link.kakao.com/?test-android-app",
						"First KakaoLink Message for send url.",
						activity.getPackageName(),
						activity.getPackageManager()
								.getPackageInfo(activity.getPackageName(), 0).versionName,
						"Photo App", encoding);

	}

	/*	카카오톡에 링크 보내기 (카카오톡 미설치 시: 미설치 안내)
	* activity: 호출하는 액티비티
	* v: 호출한 뷰
	* photoTitle: 카카오톡에 발행할 제목
	* photoCmt: 카카오톡에 발행할 한줄 설명(코멘트)
	*/
	public static void sendUrlLink(Activity activity, View v,
			String photoTitle, String photoCmt)
			throws PackageManager.NameNotFoundException {

		final KakaoLink kakaoLink = KakaoLink
				.getLink(activity.getApplicationContext());

		if (!kakaoLink.isAvailableIntent()) {
			alert(activity, "Not installed KakaoTalk.");
			return;
		}

		/**
		 * Execute KakaoLink
		 */
		kakaoLink
				.openKakaoLink(
						activity,
						"http://link.kakao.com/?test-android-app",
						photoCmt,    // description(코멘트)
						activity.getPackageName(), activity.getPackageManager()
								.getPackageInfo(activity.getPackageName(), 0).versionName,
						photoTitle, encoding);

	}

	/**
	 * Hands the file path to KakaoTalk as given; this method does not check that the file exists.
	 */
	public static void sendKakaoTalkImageData(Activity activity, String filePath)
			throws PackageManager.NameNotFoundException {

		final KakaoLink kakaoLink = KakaoLink.getLink(activity
				.getApplicationContext());

		if (!kakaoLink.isAvailableIntent()) {
			alert(activity, "Not installed KakaoTalk.");
			return;
		}

		/**
		 * Execute KakaoLink with the image file path
		 */
		kakaoLink.openTakeLinkImageApp(activity, filePath);
	}

	/**
	 * The only instance method here; the rest are static, so this one needs a kakaoUtil object.
	 */
	public void sendAppData(Activity activity, View v)
			throws PackageManager.NameNotFoundException {

		/**
		 * 안드로이드, iOS 별 앱 정보 지정 (os, devicetype, installurl,
		 * executeurl : kakaoLinkTest:// + 실행할 액티비티)
		 */

		final ArrayList<Map<String, String>> metaInfoArray = new ArrayList<Map<String, String>>();

		// Hashtable rejects null keys and values, so every entry below has to be a non-null
		// string.
		Map<String, String> metaInfoAndroid = new Hashtable<String, String>(1);
		metaInfoAndroid.put("os", "android");
		metaInfoAndroid.put("devicetype", "phone");
		metaInfoAndroid.put("installurl",
				"market://details?id=com.kakao.talk");
		metaInfoAndroid.put("executeurl", "kakaoLinkTest://starActivity");

		Map<String, String> metaInfoIOS = new Hashtable<String, String>(1);
		metaInfoIOS.put("os", "ios");
		metaInfoIOS.put("devicetype", "phone");
		metaInfoIOS.put("installurl", "your iOS app install url");
		metaInfoIOS.put("executeurl", "kakaoLinkTest://starActivity");

		// The order is Android first, then iOS, and is passed to openKakaoAppLink unchanged.
		metaInfoArray.add(metaInfoAndroid);
		metaInfoArray.add(metaInfoIOS);

		final KakaoLink kakaoLink = KakaoLink.getLink(activity
				.getApplicationContext());
		if (!kakaoLink.isAvailableIntent()) {
			alert(activity, "Not installed KakaoTalk.");
			return;
		}

		/**
		 * Execute KakaoLink with app meta info
		 */
		kakaoLink
				.openKakaoAppLink(
						activity,
						"http://link.kakao.com/?test-android-app",
						"First KakaoLink Message for send app data.",
						activity.getPackageName(), activity.getPackageManager()
								.getPackageInfo(activity.getPackageName(), 0).versionName,
						"KakaoLink Test App", encoding, metaInfoArray);

	}

	/*	카카오스토리에 포스팅 보내기 (카카오스토리 미설치 시: 미설치 안내)
	* activity: 호출하는 액티비티
	* v: 호출한 뷰
	* photoTitle: 카카오스토리에 발행할 이미지의 제목
	* fileURL: 대표 이미지 링크
	*/
	public static void sendPostingLink(Activity activity, View v, String photoTitle, String fileURL)
			throws PackageManager.NameNotFoundException {
		// The posting map is built before the install check, so that work is discarded when
		// KakaoStory is missing.
		final StoryLink storyLink = StoryLink.getLink(activity
				.getApplicationContext());

		/**
		 * 포스팅 정보 지정 (제목, 설명, 이미지, 타입)
		 */
		final Map<String, Object> urlInfoAndroid = new Hashtable<String, Object>(
				1);
		// Hashtable throws NullPointerException on a null value, so photoTitle must not be null;
		// the "desc" line below would just produce the text "null".
		urlInfoAndroid.put("title", photoTitle);
		urlInfoAndroid.put("desc", photoTitle + " 사진");
		// The image URL is wrapped in a one-element array, matching the array form this call
		// expects.
		urlInfoAndroid.put("imageurl", new String[]{fileURL});
		urlInfoAndroid.put("type", "article");

		if (!storyLink.isAvailableIntent()) {
			alert(activity, "Not installed KakaoStory.");
			return;
		}

		/**
		 * Execute StoryLink(if installed KakaoStory).
		 */
		storyLink.openKakaoLink(activity,
				"[http://www.photoapp.example]"+photoTitle, activity.getPackageName(),
				activity.getPackageManager()
						.getPackageInfo(activity.getPackageName(), 0).versionName,
				activity.getPackageName(), encoding, urlInfoAndroid);

	}

	/*	카카오스토리에 이미지 포스팅 보내기 (카카오스토리 미설치 시: 미설치 안내)
		* activity: 호출하는 액티비티
		* filePath: 포스팅할 이미지 경로
		*/
	public static void sendImagePosting(Activity activity, String filePath) throws PackageManager.NameNotFoundException {
		final StoryLink storyLink = StoryLink.getLink(activity.getApplicationContext());
		if(!storyLink.isAvailableIntent()){
			alert(activity, "Not installed KakaoStory.");
			return;
		}

		/**
		 * Execute StoryLink(if installed KakaoStory).
		 */
		storyLink.openStoryLinkImageApp(activity, filePath);
	}

	/**
	 * Must run on the UI thread with a live activity, since it builds and shows a dialog right
	 * away.
	 */
	private static void alert(Activity activity, String message) {
		new AlertDialog.Builder(activity)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.app_name).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).create().show();
	}

	/*	카카오톡에 링크 보내기 (카카오톡 미설치 시: 미설치 안내)
	* activity: 호출하는 액티비티
	* photoTitle: 카카오톡에 발행할 제목
	* strCmt: 카카오톡에 발행할 한줄 설명(코멘트)
	*/
	public static void sendUrlLink(Activity activity, String photoTitle, StringBuilder strCmt) {
		// Unlike the other overloads, this one catches the missing-package error itself, so
		// callers get no exception and nothing is sent if the lookup fails.
		final KakaoLink kakaoLink = KakaoLink
				.getLink(activity.getApplicationContext());

		if (!kakaoLink.isAvailableIntent()) {
			alert(activity, "Not installed KakaoTalk.");
			return;
		}
		try {
			kakaoLink
					.openKakaoLink(
							activity,
							"http://link.kakao.com/?test-android-app",
							strCmt.toString(),
							activity.getPackageName(),
							activity.getPackageManager()
									.getPackageInfo(activity.getPackageName(), 0).versionName,
							photoTitle,
							encoding);
		} catch (PackageManager.NameNotFoundException e) {
			// If the app's own package info can't be found, only a stack trace is logged and no
			// link is sent.
			e.printStackTrace();
		}

	}

}
