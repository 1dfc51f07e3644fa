/*
 * Tests the My Layer viewer over PNG files written into a fresh external storage folder, against
 * the test server. Applying a saved layer must fetch its mask from the server and start the
 * camera. Deleting must remove the file and leave the viewer after the last one. layer writes a
 * 64x48 PNG named with user, category, layer and time parts. openViewer goes from the start menu
 * through the grid to the viewer at a position. page and shown come from the gallery test.
 */
package kr.co.galnetra.gallery;

import static android.os.Looper.getMainLooper;
import static kr.co.galnetra.TestHost.await;
import static kr.co.galnetra.TestHost.next;
import static kr.co.galnetra.gallery.GomsGalleryActivityTest.page;
import static kr.co.galnetra.gallery.GomsGalleryActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import kr.co.galnetra.TestHost;
import kr.co.galnetra.camera.layer.IntroActivity;
import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.camera.layer.MyApplication;
import kr.co.galnetra.camera.layer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GomsFrameGalleryActivityTest {

	private File layers;

	@Before
	public void setUp() throws Exception {
		TestHost.startServer();
		layers = new File(TestHost.useFreshExternalStorage().toFile(), "GomsLayerCamera/MyLayer");
		layers.mkdirs();
	}

	@Test
	public void applyOpensTheCameraInLayerModeWithTheServersMask() throws Exception {
		layer("1");
		File second = layer("2");
		// Position 1 is the second file written, as the check on shown confirms.
		Activity viewer = openViewer(1);
		assertEquals(second.getPath(), shown(viewer));

		MyApplication app = (MyApplication) viewer.getApplication();
		Runnable answer = TestHost.holdRequests();
		page(viewer).findViewById(R.id.btn_frame_apply).performClick();
		// The mask is still null when the click returns, so the tap hands the download off instead
		// of waiting for it.
		assertNull("the tap returns before the server answers", app.getLayer_mask_data());
		answer.run();
		// the camera is started from a worker thread; the latest start so far is the viewer's own
		await(() -> {
			// peek leaves the intent queued, so the later getNextStartedActivityForResult can
			// still read its request code.
			Intent started = shadowOf(viewer).peekNextStartedActivity();
			return started != null && MainActivity.class.getName().equals(started.getComponent().getClassName());
		});
		assertEquals(500, shadowOf(viewer).getNextStartedActivityForResult().requestCode);
		assertEquals(19, app.getState());
		assertEquals(19, MainActivity.viewMode);
		// The layer data has one entry per pixel of the 64x48 file, which is 3072 entries.
		assertEquals(64 * 48, app.getLayer_data().length);
		// layer 7's mask on the server is a 640x480 picture
		assertEquals(640 * 480, app.getLayer_mask_data().length);
	}

	@Test
	public void deleteRemovesTheLayerTheServerDoesNotKnowAndLeavesAfterTheLast() throws Exception {
		File only = layer("3");
		Activity viewer = openViewer(0);
		Runnable answer = TestHost.holdRequests();
		page(viewer).findViewById(R.id.btnDel).performClick();
		// While the reply is held, the progress dialog shows and the file is still there, so local
		// deletion waits for the server.
		assertTrue("the progress shows while the server hasn't answered", ShadowDialog.getLatestDialog() instanceof ProgressDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		assertTrue(only.exists());
		answer.run();
		await(() -> "No such photo on the server".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(only.exists());
		// With its only layer gone, the viewer finishes rather than showing an empty pager.
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void aDeletedLayerLeavesThePagesAndTheNextOneShows() throws Exception {
		File first = layer("4");
		File second = layer("5");
		Activity viewer = openViewer(0);
		// Requests are not held here, so the test only waits for the file to disappear.
		page(viewer).findViewById(R.id.btnDel).performClick();
		await(() -> !first.exists());
		assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
		assertEquals(second.getPath(), shown(viewer));
		assertFalse(viewer.isFinishing());
	}

	/** A small PNG named as the layer maker names it (user 1, category 6, layer 7). */
	private File layer(String time) throws Exception {
		File f = new File(layers, "goms_layer_1_6_7_" + time + ".png");
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_ARGB), "png", f);
		return f;
	}

	/** From the start menu: My Layer, then a tap on the grid's cell at this position. */
	private static Activity openViewer(int position) throws Exception {
		Activity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
		intro.findViewById(R.id.ib_main_mylayer).performClick();
		Activity grid = Robolectric.buildActivity(GomsFrameGalleryActivity.class, next(intro)).setup().get();
		GridView view = (GridView) grid.findViewById(R.id.gv_gallery);
		// Idling lets the grid lay out its cells before one is tapped.
		shadowOf(getMainLooper()).idle();
		view.performItemClick(view.getChildAt(position), position, position);
		return Robolectric.buildActivity(GomsFrameGalleryViewActivity.class, next(grid)).setup().get();
	}
}
