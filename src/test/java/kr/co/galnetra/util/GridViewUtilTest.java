/*
 * Creates files under Robolectric's external storage and checks that GridViewUtil.getFilePaths
 * lists only the .jpg files of one folder, sorted by name. It also returns an empty list for a
 * folder that does not exist.
 */
package kr.co.galnetra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridViewUtilTest {

	@Test
	public void listsThePicturesOfAFolderSortedAndNothingForAMissingFolder() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "GomsLayerCamera");
		new File(dir, "MyLayer").mkdirs();
		// The mix adds a text file and a subfolder, which must not be listed among the folder's
		// pictures.
		for (String name : new String[] { "goms_layer_7_2_15_KR_2.jpg", "notes.txt", "goms_layer_7_2_15_KR_1.jpg", "MyLayer/frame.png" }) {
			new File(dir, name).createNewFile();
		}
		GridViewUtil util = new GridViewUtil(Robolectric.buildActivity(Activity.class).get());
		// _1 comes before _2 even though it was created later, so the listing is sorted rather
		// than in creation order.
		assertEquals(Arrays.asList(dir + "/goms_layer_7_2_15_KR_1.jpg", dir + "/goms_layer_7_2_15_KR_2.jpg"),
				util.getFilePaths("GomsLayerCamera"));
		// The name may start with a slash and name a subfolder, and a .png there is listed too.
		assertEquals(Arrays.asList(dir + "/MyLayer/frame.png"), util.getFilePaths("/GomsLayerCamera/MyLayer"));
		assertTrue(util.getFilePaths("NoSuchFolder").isEmpty());
	}
}
