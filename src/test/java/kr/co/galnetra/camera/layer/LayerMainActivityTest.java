/*
 * Exercises the layer browsing screens against the test server that TestHost starts before each
 * test: the category grid, a category's layer grid, and the quick actions on a layer row, plus the
 * request tasks against a small local HTTP server. The helpers chain screens the way a user would.
 * openCategories goes from the start menu to the category grid, and openCategory taps one cell and
 * waits for the layer grid's adapter. pick waits until a row's picture and mask are in the image
 * cache before tapping. centre and awaitToast turn asynchronous loading into conditions that
 * TestHost.await can poll.
 */
package kr.co.galnetra.camera.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.LruCache;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kr.co.galnetra.TestHost;
import kr.co.galnetra.model.GomsLayer;
import kr.co.galnetra.task.RequestLikeTask;
import kr.co.galnetra.task.RequestTask;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** The layer jobs from the start menu's Layers button: categories, a category's layers, and their Layer, Star and Favorite items. */
@RunWith(RobolectricTestRunner.class)
public class LayerMainActivityTest {

	@Before
	public void setUp() throws Exception {
		TestHost.startServer();
	}

	private static LayerMainActivity openCategories() throws Exception {
		// Each call builds a new start menu with user index "1", so every navigation starts from
		// the same session user.
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
		intro.findViewById(R.id.ib_main_layer).performClick();
		// Robolectric does not launch a started activity by itself, so the intent the menu
		// produced is used to build LayerMainActivity here.
		return Robolectric.buildActivity(LayerMainActivity.class, TestHost.next(intro)).setup().get();
	}

	private static LayerSubActivity openCategory(int position) throws Exception {
		LayerMainActivity main = openCategories();
		GridView grid = (GridView) main.findViewById(R.id.gv_layer_main);
		// The first test shows that the grid has no adapter until the category reply arrives.
		// Waiting for the adapter therefore waits for the data, and tapping earlier would hit an
		// empty grid.
		TestHost.await(() -> grid.getAdapter() != null);
		grid.performItemClick(grid.getChildAt(position), position, position);
		LayerSubActivity sub = Robolectric.buildActivity(LayerSubActivity.class, TestHost.next(main)).setup().get();
		GridView layers = (GridView) sub.findViewById(R.id.gv_layer_main);
		TestHost.await(() -> layers.getAdapter() != null);
		return sub;
	}

	/** The centre pixel that the image view shows, once the loaded picture replaced the placeholder. */
	static int centre(ImageView view) {
		Bitmap b = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
		// A bitmap narrower than 64 pixels counts as the placeholder and gives 0, so a caller
		// polling for a colour keeps waiting. For a 64x64 picture the sampled pixel is (32, 32).
		return b == null || b.getWidth() < 64 ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	/** Taps the row's picture, once the row's picture and mask are loaded, and then the quick action item. */
	static GomsLayer pick(Activity screen, int row, int item) throws Exception {
		GridView grid = (GridView) screen.findViewById(R.id.gv_layer_main);
		final GomsLayer layer = (GomsLayer) grid.getAdapter().getItem(row);
		// The mask's URL is the picture's URL with .png replaced by _mask.png, so a/7.png becomes
		// a/7_mask.png. Both must be cached, or the Layer item refuses, as the waiting test shows.
		TestHost.await(() -> UrlImageViewHelper.getCachedBitmap(layer.getLayer_original().replace(".png", "_mask.png")) != null
				&& UrlImageViewHelper.getCachedBitmap(layer.getLayer_original()) != null);
		grid.getChildAt(row).findViewById(R.id.iv_photo).performClick();
		// The quick actions open in a popup window whose tracks container holds the items in
		// order: Layer at index 0, Star at 1 and Favorite at 2, as the tests use them.
		View items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tracks);
		((ViewGroup) items).getChildAt(item).performClick();
		return layer;
	}

	static void awaitToast(String text) throws Exception {
		// The reply toasts for rating and favourites appear once the request completes, not on the
		// click, so this polls until the latest toast matches.
		TestHost.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theCategoriesShowWithTheirPicturesAndATapListsThatCategorysLayers() throws Exception {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
		intro.findViewById(R.id.ib_main_layer).performClick();
		// The requests are held before the screen is built, so its first request stays unanswered
		// and the empty grid can be checked.
		Runnable answer = TestHost.holdRequests();
		LayerMainActivity main = Robolectric.buildActivity(LayerMainActivity.class, TestHost.next(intro)).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.gv_layer_main);
		assertNull("the screen shows before the server answers", grid.getAdapter());
		answer.run();
		TestHost.await(() -> grid.getAdapter() != null);
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("Squares", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_category_title)).getText().toString());
		final ImageView picture = (ImageView) grid.getChildAt(1).findViewById(R.id.iv_photo);
		TestHost.await(() -> centre(picture) == 0xff43a047);

		grid.performItemClick(grid.getChildAt(1), 1, 1);
		answer = TestHost.holdRequests();
		LayerSubActivity sub = Robolectric.buildActivity(LayerSubActivity.class, TestHost.next(main)).setup().get();
		assertEquals("Squares", ((TextView) sub.findViewById(R.id.tv_layer_main_title)).getText().toString());
		GridView layers = (GridView) sub.findViewById(R.id.gv_layer_main);
		assertNull("the layers' screen shows before the server answers", layers.getAdapter());
		answer.run();
		TestHost.await(() -> layers.getAdapter() != null);
		assertEquals(2, layers.getAdapter().getCount());
		assertEquals("Green square", ((TextView) layers.getChildAt(0).findViewById(R.id.tv_layer_name)).getText().toString());
		assertEquals("Orange square", ((TextView) layers.getChildAt(1).findViewById(R.id.tv_layer_name)).getText().toString());
	}

	@Test
	public void withNoNetworkTheToastSaysSo() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the screen reports the failure by toast, and the grid never gets
		// an adapter.
		shadowOf(cm).setActiveNetworkInfo(null);
		LayerMainActivity main = openCategories();
		assertEquals("Failed to get information from the server. \nPlz! Check Networks!!", ShadowToast.getTextOfLatestToast());
		assertNull(((GridView) main.findViewById(R.id.gv_layer_main)).getAdapter());
	}

	@Test
	public void theLayerItemShowsTheLayerOverTheCameraFrameWhereItsMaskIsOpaque() throws Exception {
		LayerSubActivity sub = openCategory(0);
		pick(sub, 0, 0);
		// Picking Layer must leave the app in state 19 with a mask of one entry per pixel of
		// 640x480, which is 307200 entries.
		MyApplication app = (MyApplication) sub.getApplication();
		assertEquals(19, app.getState());
		assertEquals(640 * 480, app.getLayer_mask_data().length);

		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		MainActivity camera = Robolectric.buildActivity(MainActivity.class, TestHost.next(sub)).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) camera.findViewById(R.id.cameraView)).getFakeSurfaceHolder();
		// Robolectric does not create the surface on its own, so the test calls each registered
		// callback and then reports a 640x480 size, which matches the mask's dimensions.
		for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
		holder.emitSurfaceChanged(0, 640, 480);
		// One preview frame of 640x480 in a YUV 4:2:0 layout at 1.5 bytes per pixel: 640*480*3/2 =
		// 460800 bytes, each set to 128.
		byte[] grey = new byte[640 * 480 * 3 / 2];
		Arrays.fill(grey, (byte) 128);
		MainActivity.camPreview.onPreviewFrame(grey, null);
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap shown = ((BitmapDrawable) ((ImageView) camera.findViewById(R.id.opencvImageView)).getDrawable()).getBitmap();
		// Pixel (540, 380) lies where this layer's mask lets the layer through, while (5, 5) shows
		// the camera frame, so the two expected values differ.
		assertEquals(0xffe53935, shown.getPixel(540, 380));
		assertEquals(0xff828282, shown.getPixel(5, 5));
	}

	@Test
	public void theLayerItemWaitsUntilTheRowsPictureAndMaskHaveLoaded() throws Exception {
		LayerSubActivity sub = openCategory(1);
		// Reaches into the image helper's private static cache, so the row's picture and mask can
		// be dropped and the not-loaded path forced.
		Field cache = UrlImageViewHelper.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((LruCache<?, ?>) cache.get(null)).evictAll(); // the row's pictures have not come in yet
		((GridView) sub.findViewById(R.id.gv_layer_main)).getChildAt(0).findViewById(R.id.iv_photo).performClick();
		View items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tracks);
		((ViewGroup) items).getChildAt(0).performClick();
		assertEquals("Plz! Wait for the layer to load!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(sub).getNextStartedActivity());
	}

	@Test
	public void theStarItemSendsTheRatingAndRefusesZero() throws Exception {
		LayerSubActivity sub = openCategory(2);
		pick(sub, 0, 1);
		Dialog popup = ShadowDialog.getLatestDialog();
		assertEquals("Purple triangle", ((TextView) popup.findViewById(R.id.tv_layer_name)).getText().toString());
		popup.findViewById(R.id.ib_star_confirm).performClick();
		assertEquals("Plz! Rating!", ShadowToast.getTextOfLatestToast());
		((RatingBar) popup.findViewById(R.id.rating)).setRating(4);
		popup.findViewById(R.id.ib_star_confirm).performClick();
		awaitToast("Thanks for rating. Average 4.0");
	}

	@Test
	public void theFavoriteItemAddsTheLayerOnceAndShowsTheReply() throws Exception {
		LayerSubActivity sub = openCategory(0);
		// The same row is sent twice. The first reply confirms the addition and the second reports
		// that the layer is already there.
		pick(sub, 1, 2);
		awaitToast("Added to your favourites");
		pick(sub, 1, 2);
		awaitToast("Already in your favourites");
	}

	@Test
	public void oneLayerButtonShowsAndATapOnItShowsTheOther() throws Exception {
		LayerMainActivity main = openCategories();
		View normal = main.findViewById(R.id.ib_layer_normal), myShop = main.findViewById(R.id.ib_layer_my_shop);
		assertEquals(View.VISIBLE, normal.getVisibility());
		assertEquals(View.GONE, myShop.getVisibility());
		normal.performClick();
		assertEquals(View.GONE, normal.getVisibility());
		assertEquals(View.VISIBLE, myShop.getVisibility());
	}

	/** A one-path server on a free port that answers reply and keeps each posted body. */
	private static HttpServer serve(String reply, StringBuilder posted) throws Exception {
		// Port 0 lets the system pick a free port, which the tests read back with getAddress; a
		// backlog of 0 takes the default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// The request body is read in full before the reply goes out, so posted holds it by
			// the time the task's get returns.
			posted.append(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			// Closing the exchange ends the response; without it the client would keep waiting for
			// the body.
			ex.close();
		});
		server.start();
		return server;
	}

	@Test
	public void aReplyWhoseTextHoldsAnApostropheOrAQuoteIsRead() throws Exception {
		HttpServer server = serve("{\"res_result\":\"200\",\"res_message\":\"Kim's \\\"new\\\" layers\"}", new StringBuilder());
		JSONObject reply = new RequestTask(RuntimeEnvironment.getApplication()).execute("http://127.0.0.1:" + server.getAddress().getPort() + "/").get();
		server.stop(0);
		assertEquals("Kim's \"new\" layers", reply.getString("res_message"));
	}

	@Test
	public void aLikeIsSentForTheSignedInUser() throws Exception {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "2")).setup().get();
		StringBuilder posted = new StringBuilder();
		HttpServer server = serve("{\"res_result\":\"200\"}", posted);
		new RequestLikeTask(intro).execute("http://127.0.0.1:" + server.getAddress().getPort() + "/", "3").get();
		server.stop(0);
		// Matching on user_idx=2& with the ampersand keeps a body such as user_idx=21 from
		// passing.
		assertTrue(posted.toString(), posted.toString().contains("user_idx=2&"));
	}
}
