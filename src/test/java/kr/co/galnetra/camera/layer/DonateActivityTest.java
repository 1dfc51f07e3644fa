/*
 * Opens the donation screen from the start menu, checks its title, presses the donate button and
 * reads the billing log kept by ShopListActivityTest. The last log line must be the purchase
 * listener's message that consumption has started.
 */
package kr.co.galnetra.camera.layer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DonateActivityTest {

	@Test
	public void theDonationGoesToBillingAndEndsUnpaid() {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
		intro.findViewById(R.id.ib_main_donate).performClick();
		DonateActivity donate = Robolectric.buildActivity(DonateActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
		assertEquals("Donate", ((TextView) donate.findViewById(R.id.tv_navigation_common_title)).getText().toString());
		// Drains the main looper so work the screen posted during setup runs before the button is
		// pressed.
		shadowOf(Looper.getMainLooper()).idle();
		donate.findViewById(R.id.ib_donation).performClick();
		// Runs the purchase flow's posted callbacks before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("mPurchaseFinishedListener : true consume Start", ShopListActivityTest.lastBillingLog());
	}
}
