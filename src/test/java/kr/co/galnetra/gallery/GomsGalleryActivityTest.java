/*
 * Tests the My Gallery album viewer over JPEG files in a fresh external storage folder, against
 * the local test server. It covers opening at a tapped photo, deleting on both server and card,
 * renaming, setting the wallpaper, sharing, scaling a large photo down and uploading in the
 * background. photo writes a small file named as the camera names its photos. openAlbum walks from
 * the start menu through the grid to the album. upload and status put a photo on the server and
 * read its HTTP status there. page finds the pager's visible page by its left edge and is shared
 * with the layer viewer test.
 */
package kr.co.galnetra.gallery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static kr.co.galnetra.TestHost.await;
import static kr.co.galnetra.TestHost.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import kr.co.galnetra.TestHost;
import kr.co.galnetra.camera.layer.IntroActivity;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.RequestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GomsGalleryActivityTest {

	private File photos;

	@Before
	public void setUp() throws Exception {
		TestHost.startServer();
		photos = new File(TestHost.useFreshExternalStorage().toFile(), "GomsLayerCamera");
		photos.mkdirs();
	}

	@Test
	public void myGalleryTapOpensTheAlbumAtThatPhoto() throws Exception {
		photo("1");
		File second = photo("2");
		photo("3");
		Activity album = openAlbum(1);
		// The pager opens at the tapped cell, so item 1 shows the second photo written.
		assertEquals(1, ((ViewPager) album.findViewById(R.id.pager)).getCurrentItem());
		assertEquals(second.getPath(), shown(album));
	}

	@Test
	public void deleteRemovesThePhotoOnServerAndCardAndMovesOn() throws Exception {
		File first = photo("4");
		File second = photo("5");
		Activity album = openAlbum(0);
		// Uploading first puts the photo on the server, as the 200 status confirms, so the delete
		// can be seen turning that into 404.
		upload(album, first);
		assertEquals(200, status(first));
		Runnable answer = TestHost.holdRequests();
		page(album).findViewById(R.id.btnDel).performClick();
		assertTrue("the progress shows while the server hasn't answered", ShadowDialog.getLatestDialog() instanceof ProgressDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		assertTrue(first.exists());
		answer.run();
		await(() -> "Deleted from the server".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(first.exists());
		assertEquals(404, status(first));
		// One page is left and it shows the second photo, so the pager moved on instead of
		// closing.
		assertEquals(1, ((ViewPager) album.findViewById(R.id.pager)).getAdapter().getCount());
		assertEquals(second.getPath(), shown(album));
	}

	@Test
	public void renameSendsTheNameAndRefusesAnEmptyOne() throws Exception {
		File p = photo("6");
		Activity album = openAlbum(0);
		upload(album, p);
		rename(album, "");
		assertEquals("Plz! Insert Photo Name!!", ShadowToast.getTextOfLatestToast());
		Runnable answer = TestHost.holdRequests();
		rename(album, "Sunset");
		// The toast is still the empty-name one while the reply is held, so the dialog closes
		// without waiting, and the saved toast arrives only after answer runs.
		assertEquals("the dialog closes before the server answers", "Plz! Insert Photo Name!!", ShadowToast.getTextOfLatestToast());
		answer.run();
		await(() -> "Name saved".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void wallpaperIsSetFromThePhoto() throws Exception {
		File p = photo("7");
		Activity album = openAlbum(0);
		page(album).findViewById(R.id.btnPhotoWallPaper).performClick();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(album)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The shadow bitmap records the file it was decoded from, which ties the wallpaper back to
		// the photo.
		assertEquals(p.getPath(), shadowOf(wallpaper).getCreatedFromPath());
	}

	@Test
	public void facebookSignsInPostsThePictureAndTheListenerGetsTheReply() throws Exception {
		photo("8");
		Activity album = openAlbum(0);
		// Debug logging is turned on so the upload listener's reply reaches the log the test
		// reads.
		GomsLog.m_DebugLog = true;
		page(album).findViewById(R.id.btnPhotoFacebookSend).performClick();
		await(() -> !ShadowLog.getLogsForTag("FacebookUploadListener").isEmpty());
		String reply = ShadowLog.getLogsForTag("FacebookUploadListener").get(0).msg;
		assertTrue(reply, reply.startsWith("photo upload complete : {\"id\":\""));
		// Dropping every non-digit leaves the post id: a reply with id "123" points to
		// facebook/123.jpg under the app's files folder.
		String id = reply.replaceAll("\\D", "");
		assertTrue(new File(album.getFilesDir(), "facebook/" + id + ".jpg").length() > 0);
	}

	@Test
	public void kakaoShareGoesToAnInstalledAppOrSaysNotInstalled() throws Exception {
		File p = photo("9");
		Activity album = openAlbum(0);
		ComponentName talk = new ComponentName("com.kakao.talk", "com.kakao.talk.Share");
		ShadowPackageManager pm = shadowOf(album.getPackageManager());
		// Registers an activity in that package that handles VIEW for the kakaolink scheme, so the
		// talk button finds the app installed. The story package is not registered, which gives
		// the not-installed dialog.
		pm.addActivityIfNotPresent(talk);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addDataScheme("kakaolink");
		pm.addIntentFilterForActivity(talk, filter);

		page(album).findViewById(R.id.btnPhotoKakaoTalkSend).performClick();
		Intent sent = shadowOf(album).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.kakao.talk", sent.getPackage());
		assertEquals(Uri.fromFile(p), sent.getParcelableExtra(Intent.EXTRA_STREAM));

		page(album).findViewById(R.id.btnPhotoKakaoStorySend).performClick();
		assertEquals("Not installed KakaoStory.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void aLargePhotoIsShownScaledDownToTheScreen() throws Exception {
		File p = new File(photos, "goms_layer_1_1_1_KR_10.jpg");
		ImageIO.write(new BufferedImage(2560, 1920, BufferedImage.TYPE_INT_RGB), "jpg", p);
		Activity album = openAlbum(0);
		Bitmap b = ((BitmapDrawable) ((ImageView) page(album).findViewById(R.id.imgDisplay)).getDrawable()).getBitmap();
		// The shown bitmap must be narrower than the 2560-pixel file but no shorter than the
		// screen, so the decode scales down without going below screen height.
		assertTrue(b.getWidth() + "x" + b.getHeight(), b.getWidth() < 2560 && b.getHeight() >= album.getResources().getDisplayMetrics().heightPixels);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files as the device does
	public void facebookSaysSoWhenThePhotoCannotBeRead() throws Exception {
		// An empty file with a photo's name cannot be decoded, so the upload fails with a toast.
		new File(photos, "goms_layer_1_1_1_KR_11.jpg").createNewFile();
		Activity album = openAlbum(0);
		page(album).findViewById(R.id.btnPhotoFacebookSend).performClick();
		assertEquals("Failure to upload!!", ShadowToast.getTextOfLatestToast());
	}

	/** A small JPEG named as the camera names its photos (user 1, category 1, layer 1). */
	private File photo(String time) throws Exception {
		File f = new File(photos, "goms_layer_1_1_1_KR_" + time + ".jpg");
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", f);
		return f;
	}

	/** From the start menu: My Gallery, then a tap on the grid's cell at this position. */
	private static Activity openAlbum(int position) throws Exception {
		Activity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
		intro.findViewById(R.id.ib_main_mygallery).performClick();
		Activity gallery = Robolectric.buildActivity(GomsGalleryActivity.class, next(intro)).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.gv_gallery);
		shadowOf(getMainLooper()).idle();
		grid.performItemClick(grid.getChildAt(position), position, position);
		return Robolectric.buildActivity(GomsAlbumViewActivity.class, next(gallery)).setup().get();
	}

	/** The photo as the camera uploads it, once the reply is shown. */
	private static void upload(Activity activity, File photo) throws Exception {
		// Toasts are counted before sending, so the wait ends on the reply's toast and not on an
		// older one.
		int shown = ShadowToast.shownToastCount();
		RequestUtil.sendPhotoAsyncTask(activity, "1", "1", "1", photo.getPath(), "0", "0", "KR");
		await(() -> ShadowToast.shownToastCount() > shown);
	}

	private static int status(File photo) throws Exception {
		// After an upload the server answers this path with 200, and after a delete with 404, as
		// the tests assert.
		URL url = new URL("http://127.0.0.1:18088/uploads/1/" + photo.getName());
		// getResponseCode returns 404 without throwing, so both states can be compared.
		return ((HttpURLConnection) url.openConnection()).getResponseCode();
	}

	private static void rename(Activity album, String name) {
		page(album).findViewById(R.id.btnGalleryName).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_gallery_name)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the dialog's click work on the main thread finish before the caller checks
		// the toasts.
		shadowOf(getMainLooper()).idle();
	}

	/** The page the pager shows. */
	static View page(Activity viewer) {
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
		shadowOf(getMainLooper()).idle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The visible page is the child whose left edge equals the scroll offset. With
			// 1080-pixel pages at scroll 1080, that is the second page.
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
		}
		throw new AssertionError("no page shows");
	}

	/** The file of the picture on the page shown. */
	static String shown(Activity viewer) {
		ImageView image = (ImageView) page(viewer).findViewById(R.id.imgDisplay);
		// Returns the file the displayed bitmap was decoded from, so tests can compare it with a
		// written file's path.
		return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromPath();
	}

	@Test
	public void theUploadGoesOnWithoutHoldingTheScreenAndShowsTheReply() throws Exception {
		File p = photo("10");
		Activity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
		Runnable answer = TestHost.holdRequests();
		RequestUtil.sendPhotoAsyncTask(intro, "1", "1", "1", p.getPath(), "0", "0", "KR");
		// the server has not answered yet and the call has returned
		assertEquals(404, status(p));
		answer.run();
		await(() -> "OK".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(200, status(p));
	}
}
