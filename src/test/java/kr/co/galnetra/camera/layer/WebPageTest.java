/*
 * Checks that the Other Apps and Home Page buttons each open a web view screen on the expected
 * address of the local test server. The address must answer with HTML, and the close button must
 * finish the screen.
 */
package kr.co.galnetra.camera.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kr.co.galnetra.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

	@Test
	public void otherAppsAndTheHomePageLoadTheirPagesAndClose() throws Exception {
		TestHost.startServer();
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
		// Triples are laid out flat: button id, screen class and expected URL. The loop steps by
		// three.
		Object[] pages = { R.id.ib_main_otherapp, AppListActivity.class, "http://127.0.0.1:18088/applist",
				R.id.btn_homepage, HomePageActivity.class, "http://127.0.0.1:18088/homepage" };
		for (int i = 0; i < pages.length; i += 3) {
			intro.findViewById((Integer) pages[i]).performClick();
			Activity page = Robolectric.buildActivity(((Class<?>) pages[i + 1]).asSubclass(Activity.class), TestHost.next(intro)).setup().get();
			// The shadow web view only records the URL handed to it, so the page itself is fetched
			// separately below.
			String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
			assertEquals(pages[i + 2], url);
			// the server's replacement serves a page there
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = conn.getInputStream()) {
				// A plain connection must get status 200 and a body containing an html tag.
				assertEquals(200, conn.getResponseCode());
				assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
			}
			page.findViewById(R.id.ib_navigationbar_close).performClick();
			assertTrue(page.isFinishing());
		}
	}
}
