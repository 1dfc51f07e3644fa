/*
 * Draws screens from the start menu into bitmaps with native graphics and checks real pixels: the
 * title bars reach the right edge, and My Gallery shows a saved photo directly below its bar.
 * open() clicks a start-menu button and builds the screen from the started intent; drawn() renders
 * the window's decor view into a bitmap.
 */
package kr.co.galnetra.camera.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import kr.co.galnetra.TestHost;
import kr.co.galnetra.gallery.GomsGalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Screens from the start menu, drawn as the start command draws them (native graphics). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawnScreensTest {
	/** The title bars' colour, seen at their middle, 24 px down. */
	private static final int BAR = 0xff303f9f;
	/**
	 * Start menu built fresh for each test; open() clicks its buttons.
	 */
	private IntroActivity intro;

	@Before
	public void setUp() throws Exception {
		TestHost.startServer();
		intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
	}

	/** The screen that this start menu button opens. */
	private Activity open(int button, Class<? extends Activity> screen) throws Exception {
		intro.findViewById(button).performClick();
		return Robolectric.buildActivity(screen, TestHost.next(intro)).setup().get();
	}

	private static Bitmap drawn(Activity screen) {
		View window = screen.getWindow().getDecorView();
		// Drains the main looper first so work the screen posted during setup runs before the
		// window is measured and drawn.
		shadowOf(Looper.getMainLooper()).idle();
		// Sized from the decor view, so the bitmap covers the whole window.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		return picture;
	}

	@Test
	public void theTitleBarsSpanTheScreen() throws Exception {
		// Map.of gives no iteration order, so each failure message names the screen that failed.
		Map<Integer, Class<? extends Activity>> screens = Map.of(R.id.ib_main_insert_title, BasicFrameActivity.class,
				R.id.ib_main_temp, ShopListActivity.class, R.id.ib_main_gallery, GalleryLatestListActivity.class);
		for (Map.Entry<Integer, Class<? extends Activity>> screen : screens.entrySet()) {
			Bitmap picture = drawn(open(screen.getKey(), screen.getValue()));
			// The rightmost column at y = 24 must still be the bar's colour, which only holds if
			// the bar spans the screen's width.
			assertEquals(screen.getValue().getSimpleName(), BAR, picture.getPixel(picture.getWidth() - 1, 24));
		}
	}

	@Test
	public void myGalleryShowsItsPhotoRightUnderTheBar() throws Exception {
		// The gallery reads the GomsLayerCamera folder of a fresh storage root, so this photo is
		// the only one.
		File photos = new File(TestHost.useFreshExternalStorage().toFile(), "GomsLayerCamera");
		photos.mkdirs();
		// A 64 x 48 red JPEG; any thumbnail pixel of it should read strongly red.
		BufferedImage red = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics paint = red.getGraphics();
		paint.setColor(java.awt.Color.RED);
		paint.fillRect(0, 0, 64, 48);
		ImageIO.write(red, "jpg", new File(photos, "goms_layer_1_1_1_KR_1.jpg"));
		Activity gallery = open(R.id.ib_main_mygallery, GomsGalleryActivity.class);
		Bitmap picture = drawn(gallery);
		GridView grid = (GridView) gallery.findViewById(R.id.gv_gallery);
		// No gap: the grid's top equals the bottom of the bar above it.
		assertEquals(gallery.findViewById(R.id.navigationbarSub).getBottom(), grid.getTop());
		View photo = grid.getChildAt(0).findViewById(R.id.gallery_image);
		int[] at = new int[2];
		photo.getLocationInWindow(at);
		int shown = picture.getPixel(at[0] + photo.getWidth() / 2, at[1] + photo.getHeight() / 2);
		// JPEG shifts colours slightly, so the thumbnail's centre is checked against ranges.
		assertTrue(Color.red(shown) > 200 && Color.green(shown) < 60);
	}
}
