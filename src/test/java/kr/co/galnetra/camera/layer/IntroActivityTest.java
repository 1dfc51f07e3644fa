/*
 * Drives the start menu under Robolectric. A menu built with user index "1" must keep that index
 * in its session. Each menu button must start its own screen, and the camera button changes target
 * once the application state is set. The back key must only warn. The open helper clicks a button
 * and reads the class name from the intent that TestHost.next returns for the menu.
 */
package kr.co.galnetra.camera.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import kr.co.galnetra.TestHost;
import kr.co.galnetra.gallery.GomsFrameGalleryActivity;
import kr.co.galnetra.gallery.GomsGalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets a freshly built menu; the
	 * user_idx extra is the value the session check reads back.
	 */
	private final IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();

	/** Clicks a menu button and returns the name of the screen it started. */
	private String open(int button) throws InterruptedException {
		intro.findViewById(button).performClick();
		return TestHost.next(intro).getComponent().getClassName();
	}

	@Test
	public void eachMenuButtonOpensItsScreen() throws Exception {
		// Pairs are laid out flat: even slots hold a button id and odd slots the screen class it
		// must start. The loop steps by two, so the array length must stay even.
		Object[] menu = { R.id.ib_layer_camera, LayerMainActivity.class, R.id.ib_main_layer, LayerMainActivity.class,
				R.id.ib_main_insert_title, BasicFrameActivity.class, R.id.ib_main_temp, ShopListActivity.class,
				R.id.ib_main_artist, ArtistListActivity.class, R.id.ib_main_gallery, GalleryLatestListActivity.class,
				R.id.ib_main_mygallery, GomsGalleryActivity.class, R.id.ib_main_mylayer, GomsFrameGalleryActivity.class,
				R.id.ib_main_myfavorite, FavoriteListActivity.class, R.id.ib_main_otherapp, AppListActivity.class,
				R.id.ib_main_donate, DonateActivity.class, R.id.btn_main_usage, UserInfoActivity.class,
				R.id.btn_homepage, HomePageActivity.class };
		assertEquals("1", IntroActivity.session.getUserIdx());
		for (int i = 0; i < menu.length; i += 2)
			assertEquals(((Class<?>) menu[i + 1]).getName(), open((Integer) menu[i]));
		// in layer mode the camera button opens the camera itself
		((MyApplication) intro.getApplication()).setState(19);
		assertEquals(MainActivity.class.getName(), open(R.id.ib_layer_camera));
	}

	@Test
	public void theBackKeyWarnsAndASecondPressAfterTwoSecondsWarnsAgain() throws Exception {
		// (a second press within two seconds ends the process with System.exit, which would end the test run)
		for (int press = 0; press < 2; press++) {
			// Sleeping 2100 ms puts the second press past the two-second window, so it must warn
			// again rather than end the process.
			if (press > 0) Thread.sleep(2100);
			// The toasts are cleared before each press, so the assert reads this press's toast and
			// not the one before.
			ShadowToast.reset();
			intro.onBackPressed();
			assertEquals("'뒤로' 버튼을 한 번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast());
			assertFalse(intro.isFinishing());
		}
	}
}
