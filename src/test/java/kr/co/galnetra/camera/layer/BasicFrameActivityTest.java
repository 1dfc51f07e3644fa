/*
 * Follows Insert Title from the start menu. The basic frame grid fills only after a held server
 * reply. An empty title is refused with a toast, while a given title is passed on to
 * UserLayerMainActivity. That screen saves a 640-pixel-wide layer into GomsLayerCamera/MyLayer on
 * fresh external storage, and My Layer then lists that single file.
 */
package kr.co.galnetra.camera.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;

import kr.co.galnetra.TestHost;
import kr.co.galnetra.gallery.GomsFrameGalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Insert Title from the start menu: the basic frames, a title, and the user's layer saved where My Layer lists it. */
@RunWith(RobolectricTestRunner.class)
public class BasicFrameActivityTest {

	@Before
	public void setUp() throws Exception {
		TestHost.startServer();
	}

	/**
	 * Picks a frame through LayerMainActivityTest.pick, types the title into the dialog that
	 * appears and presses its positive button; idling then runs whatever the press posted.
	 */
	private static void title(BasicFrameActivity frames, String title) throws Exception {
		LayerMainActivityTest.pick(frames, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.et_basic_title)).setText(title);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aTitledFrameIsSavedInMyLayerAndListedThere() throws Exception {
		// A new folder keeps files from other runs out of the one-file count checked below.
		File sdcard = TestHost.useFreshExternalStorage().toFile();
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
		intro.findViewById(R.id.ib_main_insert_title).performClick();
		Runnable answer = TestHost.holdRequests();
		BasicFrameActivity frames = Robolectric.buildActivity(BasicFrameActivity.class, TestHost.next(intro)).setup().get();
		GridView grid = (GridView) frames.findViewById(R.id.gv_layer_main);
		assertNull("the screen shows before the server answers", grid.getAdapter());
		answer.run();
		TestHost.await(() -> grid.getAdapter() != null);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("Bottom band", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_layer_name)).getText().toString());

		// Had the empty title started a screen, the next started intent read below would be that
		// one rather than the one titled Hello.
		title(frames, "");
		assertEquals("Plz! Insert Title!!", ShadowToast.getTextOfLatestToast());
		title(frames, "Hello");
		Intent make = shadowOf(frames).getNextStartedActivity();
		assertEquals("Hello", make.getStringExtra("user_title"));
		// The saving screen reports with a toast, and waiting for it ensures the file is written
		// before the folder is listed.
		Robolectric.buildActivity(UserLayerMainActivity.class, make).setup();
		LayerMainActivityTest.awaitToast("Saved in My Layer!!");
		File[] saved = new File(sdcard, "GomsLayerCamera/MyLayer").listFiles();
		assertEquals(1, saved.length);
		// The saved name begins with this prefix; the gallery adapters split a photo's path on
		// underscores.
		assertTrue(saved[0].getName(), saved[0].getName().startsWith("goms_layer_1_6_7_"));
		Bitmap layer = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(640, layer.getWidth());

		intro.findViewById(R.id.ib_main_mylayer).performClick();
		// The My Layer grid must count exactly the one saved layer.
		GomsFrameGalleryActivity myLayer = Robolectric.buildActivity(GomsFrameGalleryActivity.class, TestHost.next(intro)).setup().get();
		assertEquals(1, ((GridView) myLayer.findViewById(R.id.gv_gallery)).getAdapter().getCount());
	}
}
