/*
 * Uploads a small photo through the app's own request helper, then opens the latest-photos screen
 * from the start menu. The first row must be that upload, show its country code and open an
 * enlarged preview that fills in the uploaded image and closes on a click.
 */
package kr.co.galnetra.camera.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import kr.co.galnetra.TestHost;
import kr.co.galnetra.model.GalleryBean;
import kr.co.galnetra.util.RequestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryLatestListActivityTest {

	@Test
	public void theLatestPhotosShowTheOneJustUploadedFirstAndPreviewIt() throws Exception {
		TestHost.startServer();
		// A 7 x 5 image, so its width tells the uploaded picture apart from the loading one.
		File photo = new File(TestHost.useFreshExternalStorage().toFile(), "h12latest.png");
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", photo);
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
		// the app's own upload, as user 1 with layer 1 of category 1
		RequestUtil.sendPhotoAsyncTask(intro, "1", "1", "1", photo.getPath(), "0", "0", "KR");
		// The upload reports success with an "OK" toast; waiting for it means the server has the
		// photo before the gallery loads.
		TestHost.await(() -> "OK".equals(ShadowToast.getTextOfLatestToast()));

		intro.findViewById(R.id.ib_main_gallery).performClick();
		GalleryLatestListActivity gallery = Robolectric.buildActivity(GalleryLatestListActivity.class, TestHost.next(intro)).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.gv_gallery_latest_list);
		// Newest first: item 0 is the upload just made.
		assertTrue(((GalleryBean) grid.getAdapter().getItem(0)).getGallery_original().endsWith("/uploads/1/h12latest.png"));
		// The adapter is set before any rows are laid out, so the rows are awaited.
		TestHost.await(() -> grid.getChildCount() > 0);
		View row = grid.getChildAt(0);
		assertEquals("KR", ((TextView) row.findViewById(R.id.tv_gallery_country_code)).getText().toString());

		row.findViewById(R.id.ib_gallery_preview).performClick();
		View expanded = gallery.findViewById(R.id.expanded_layout);
		assertEquals(View.VISIBLE, expanded.getVisibility());
		ImageView image = (ImageView) gallery.findViewById(R.id.expanded_image);
		// the uploaded 7 x 5 photo replaces the loading picture
		TestHost.await(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 7);
		// Clicking the enlarged view hides it again.
		expanded.performClick();
		assertEquals(View.GONE, expanded.getVisibility());
	}
}
