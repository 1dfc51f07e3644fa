/*
 * Shows a QuickAction popup over a button, taps its second item and checks the callbacks. The
 * click listener should get that item's position and id, and the dismiss listener should fire once
 * as the popup closes.
 */
package kr.co.galnetra.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import kr.co.galnetra.camera.layer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickActionTest {

	@Test
	public void tappingAnItemReportsItsIdAndDismisses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Button anchor = new Button(activity);
		activity.setContentView(anchor);

		// Slots hold the position, the action id and the dismiss count. The -1 values show a click
		// that never arrived.
		final int[] got = { -1, -1, 0 };
		QuickAction quickAction = new QuickAction(activity, 1);
		quickAction.addActionItem(new QuickActionItem(11, "Layer", null));
		quickAction.addActionItem(new QuickActionItem(22, "Star", null));
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			public void onItemClick(QuickAction source, int pos, int actionId) {
				got[0] = pos;
				got[1] = actionId;
			}
		});
		quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
			public void onDismiss() {
				got[2]++;
			}
		});
		quickAction.show(anchor);

		// The shadow application keeps the last PopupWindow shown, which is how the test reaches
		// the popup's views.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Each added item becomes one child of tracks, in the order it was added.
		ViewGroup tracks = (ViewGroup) popup.getContentView().findViewById(R.id.tracks);
		assertEquals("Star", ((TextView) tracks.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
		// Clicking child 1 should report position 1 and id 22, then dismiss the popup exactly
		// once.
		tracks.getChildAt(1).performClick();
		assertEquals(1, got[0]);
		assertEquals(22, got[1]);
		assertEquals(1, got[2]);
		assertFalse(popup.isShowing());
	}
}
