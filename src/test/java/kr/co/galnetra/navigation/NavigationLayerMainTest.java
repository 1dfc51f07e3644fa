/*
 * Checks that NavigationLayerMain inflates its own layout when built from code, so its title view
 * is found by resource id.
 */
package kr.co.galnetra.navigation;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kr.co.galnetra.camera.layer.R;

@RunWith(RobolectricTestRunner.class)
public class NavigationLayerMainTest {

	@Test
	public void inflatesItsLayoutAndFindsTheTitleUnderThePinnedId() {
		Application app = RuntimeEnvironment.getApplication();
		// Passing null attributes is the same as creating the view without any XML.
		NavigationLayerMain bar = new NavigationLayerMain(app, null);
		TextView title = (TextView) bar.findViewById(R.id.tv_layer_main_title);
		assertEquals("Layer Main", title.getText().toString());
	}
}
