/*
 * Walks the shop screen against the test server: the package grid, a package's preview popup with
 * its item gallery, and a purchase through the billing screen that ends without payment. A second
 * test turns the network off and checks that both the shop and the latest gallery report the
 * failure. lastBillingLog reads the billing wrapper's log, because the failed purchase leaves no
 * other sign the test can see.
 */
package kr.co.galnetra.camera.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

import kr.co.galnetra.TestHost;
import kr.co.galnetra.iab.IabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopListActivityTest {

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void theShopListsThePackagesPreviewsItemsAndAPaymentEndsUnpaid() throws Exception {
		TestHost.startServer();
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
		intro.findViewById(R.id.ib_main_temp).performClick();
		// Requests are held so the grid can be checked while the package list is still on its way.
		Runnable answer = TestHost.holdRequests();
		ShopListActivity shop = Robolectric.buildActivity(ShopListActivity.class, TestHost.next(intro)).setup().get();
		GridView grid = (GridView) shop.findViewById(R.id.gv_shop_list);
		assertNull("the screen shows before the server answers", grid.getAdapter());
		answer.run();
		TestHost.await(() -> grid.getAdapter() != null);
		assertEquals(2, grid.getAdapter().getCount());
		View row = grid.getChildAt(0);
		assertEquals("Circle pack", text(row, R.id.tv_shop_title));
		assertEquals("1,000", text(row, R.id.tv_shop_pay));

		row.findViewById(R.id.ib_shop_preview).performClick();
		View popup = ShadowDialog.getLatestDialog().findViewById(R.id.popupShopItem);
		// Runs the layout so the popup has its width: 300 density-independent pixels, which is 600
		// pixels at density 2.0.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(300 * popup.getResources().getDisplayMetrics().density, popup.getWidth(), 0);
		assertEquals("Circle pack", text(popup, R.id.tv_shop_name));
		assertEquals("Two round layers", text(popup, R.id.tv_shop_item_desc));
		Gallery items = (Gallery) popup.findViewById(R.id.gallery);
		TestHost.await(() -> items.getAdapter() != null);
		assertEquals(2, items.getAdapter().getCount());
		// getView with a null convert view inflates the item's row afresh, so its title can be
		// read without the gallery laying it out.
		assertEquals("Pink circle", text(items.getAdapter().getView(0, null, items), R.id.tv_shop_title));

		row.findViewById(R.id.ib_shop_payment).performClick();
		Intent pay = shadowOf(shop).getNextStartedActivity();
		assertEquals(IabActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(1, pay.getIntExtra("shop_idx", 0));
		assertEquals("kr.co.galnetra.camera.layer.iab.pack1", pay.getStringExtra("shop_iab_code"));
		IabActivity iab = Robolectric.buildActivity(IabActivity.class, pay).setup().get();
		// Idling after setup and again after the tap lets the billing helper's posted callbacks
		// run before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		iab.findViewById(R.id.btn_iabButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("mPurchaseFinishedListener : true consume Start", lastBillingLog());
	}

	@Test
	public void withoutANetworkTheShopAndTheLatestGalleryAskToCheckIt() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		// The same check runs for both screens, and the toast is reset each round so the second
		// screen's toast is not mistaken for the first's.
		for (Class<? extends Activity> screen : List.of(ShopListActivity.class, GalleryLatestListActivity.class)) {
			ShadowToast.reset();
			Robolectric.buildActivity(screen).setup();
			assertEquals("Failed to get information from the server. \nPlz! Check Networks!!", ShadowToast.getTextOfLatestToast());
		}
	}

	/** The purchase wrapper's last log line: its purchase listener logs "consume Start" on a failed purchase. */
	static String lastBillingLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Android-Plugin:iabWrapper");
		// The newest entry is the last one in the list; an empty list would throw here and fail
		// the test.
		return logs.get(logs.size() - 1).msg;
	}
}
