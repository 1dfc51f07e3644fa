/*
 * Drives the start menu's artist button through to the artist grid. It holds the server's reply
 * back, so the screen is seen before any data arrives. It then checks the second row's texts, its
 * downloaded picture and the web popup that its address opens.
 */
package kr.co.galnetra.camera.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.galnetra.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Artists from the start menu: each with picture, name, description and address. */
@RunWith(RobolectricTestRunner.class)
public class ArtistListActivityTest {

	@Before
	public void setUp() throws Exception {
		// The screen's requests go to this local server, so it has to run before any activity
		// starts.
		TestHost.startServer();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void theArtistsShowWithPictureNameDescriptionAndAddressThatOpensInAPopup() throws Exception {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
		intro.findViewById(R.id.ib_main_artist).performClick();
		// AsyncTasks are held from here on, so the artist screen's request waits and its grid is
		// first seen without an adapter.
		Runnable answer = TestHost.holdRequests();
		ArtistListActivity artists = Robolectric.buildActivity(ArtistListActivity.class, TestHost.next(intro)).setup().get();
		GridView grid = (GridView) artists.findViewById(R.id.gv_artist_list);
		assertNull("the screen shows before the server answers", grid.getAdapter());
		answer.run();
		// The request finishes on another thread and posts back to the main looper, which await
		// keeps idling until the adapter is set.
		TestHost.await(() -> grid.getAdapter() != null);
		assertEquals(2, grid.getAdapter().getCount());
		View row = grid.getChildAt(1);
		assertEquals("Joon Lee", text(row, R.id.tv_artist_title));
		assertEquals("Draws the square layers", text(row, R.id.tv_artist_desc));
		assertEquals("http://127.0.0.1:18088/homepage", text(row, R.id.tv_artist_url));
		final ImageView picture = (ImageView) row.findViewById(R.id.iv_artist_photo);
		// The photo loads separately, so the test waits until its centre pixel turns this colour,
		// which shows the server's picture was drawn.
		TestHost.await(() -> LayerMainActivityTest.centre(picture) == 0xffd81b60);

		row.findViewById(R.id.tv_artist_url).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		assertEquals("http://127.0.0.1:18088/homepage", shadowOf((WebView) popup.findViewById(R.id.artistWebview)).getLastLoadedUrl());
	}
}
