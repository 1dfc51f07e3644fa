/*
 * Drives the layer camera screen end to end under Robolectric: each test opens it through the
 * start menu, the layer list and a layer's quick-action menu, then checks what the screen shows,
 * stores or starts. open() builds that chain of activities, show() raises the fake preview surface
 * and restarted() follows the screen into its next instance after a setting change. shown() feeds
 * one synthetic NV21 frame and reads back the displayed bitmap, so colours can be compared before
 * and after filters, brightness, contrast and flips. idle() and the bounded polling loops let work
 * on other threads and the local test server finish before the asserts run. setUp() resets the
 * static state the screen keeps between tests.
 */
package kr.co.galnetra.camera.layer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.galnetra.TestHost;
import kr.co.galnetra.gallery.GomsGalleryActivity;
import kr.co.galnetra.layout.CustomTime;
import kr.co.galnetra.layout.CustomToggleMenu;
import kr.co.galnetra.sound.SoundManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** The camera screen's jobs, from the layer list that opens it, on a landscape screen as the manifest asks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class CameraScreenTest {
	/**
	 * Image that open() waits on: the layer is tapped only once this bitmap sits in the image
	 * cache.
	 */
	private static final String MASK = "http://127.0.0.1:18088/img/layer/red_circle_mask.png";
	/**
	 * Fresh external storage root for each test; photo() and the countdown tests look for the
	 * GomsLayerCamera folder under it.
	 */
	private Path storage;

	/**
	 * The app targets SDK 22, whose media store takes a photo's path (_data); Robolectric's fake
	 * media provider follows SDK 30 and refuses it.
	 */
	@BeforeClass
	public static void legacyMediaStore() {
		// Set before any test in the class builds the environment, so inserts into the media store
		// keep the _data column that aShotSaves… checks.
		System.setProperty("robolectric.installFakeMediaProvider", "false");
	}

	@AfterClass
	public static void defaultMediaStore() {
		// Cleared so later test classes get Robolectric's default media provider again.
		System.clearProperty("robolectric.installFakeMediaProvider");
	}

	@Before
	public void setUp() throws Exception {
		TestHost.startServer();
		storage = TestHost.useFreshExternalStorage();
		// Flash is reported as present, so the flash alert appears only in
		// withoutAFlashTheScreenSaysSoAndStaysOpen, which turns it off again.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		// These fields are static, so a value left by an earlier test would change the frames
		// shown in the next one; each test starts from brightness 50, contrast 10, no flips and no
		// mask.
		MainActivity.viewBright = 50;
		MainActivity.viewContrast = 10;
		MainActivity.viewFlipH = MainActivity.viewFlipV = false;
		MainActivity.filter_data = null;
	}

	/**
	 * Drains the main looper, sleeps 50 ms so background threads can post their results, then
	 * drains again to run what they posted. Each call takes at least 50 ms, so a loop of 200 calls
	 * waits about 10 seconds or more.
	 */
	private static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The camera screen as the layer list opens it: the first layer of the first category applied. */
	private MainActivity open() throws Exception {
		// The start menu needs a user index in its intent.
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
		intro.findViewById(R.id.ib_main_layer).performClick();
		LayerMainActivity main = Robolectric.buildActivity(LayerMainActivity.class, TestHost.next(intro)).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.gv_layer_main);
		// The category grid gets its adapter only after the server answers, so the click waits for
		// it.
		TestHost.await(() -> grid.getAdapter() != null);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		LayerSubActivity sub = Robolectric.buildActivity(LayerSubActivity.class, TestHost.next(main)).setup().get();
		// Polls up to 200 rounds for the mask image; without it the layer would be applied before
		// its picture exists.
		for (int i = 0; i < 200 && UrlImageViewHelper.getCachedBitmap(MASK) == null; i++) idle();
		((GridView) sub.findViewById(R.id.gv_layer_main)).getChildAt(0).findViewById(R.id.iv_photo).performClick();
		// Clicking the layer's photo shows a quick-action menu; its first item opens the camera
		// screen.
		tap(0);
		return show(TestHost.next(sub));
	}

	/** Builds the camera screen from its intent and brings its surface up, as the device does. */
	private static MainActivity show(Intent intent) {
		// Runs the activity through setup() before the surface is raised, so the screen's holder
		// callbacks are already registered.
		return show(Robolectric.buildActivity(MainActivity.class, intent).setup());
	}

	private static MainActivity show(ActivityController<MainActivity> screen) {
		MainActivity camera = screen.get();
		// The fake holder does not call its callbacks by itself; without the calls below the
		// preview would never start.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) camera.findViewById(R.id.cameraView)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
		// A 640 x 480 surface matches the frame size shown() hands to the preview.
		holder.emitSurfaceChanged(0, 640, 480);
		return camera;
	}

	/** Restarts as the screen does after a setting changed; the new screen. */
	private static MainActivity restarted(MainActivity camera) {
		// Fails here rather than later if the setting change did not finish the old screen.
		assertTrue(camera.isFinishing());
		return show(shadowOf(camera).getNextStartedActivity());
	}

	/** Taps item i of the quick-action menu last shown. */
	private static void tap(int i) {
		// Uses the latest popup the application showed, so tap() must follow the click that opened
		// the menu.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ViewGroup) popup.getContentView().findViewById(R.id.tracks)).getChildAt(i).performClick();
	}

	/** A finger's tap at the centre of v: it reaches whatever the window shows there. */
	private static void touch(View v) throws InterruptedException {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Window coordinates of v's centre; the events go to the root view, so any view drawn over
		// v there gets the touch instead.
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** Hands the preview a grey 640x480 NV21 frame with a white dot at (10, 20); the pixel then shown at (x, y). */
	private static int shown(MainActivity camera, int x, int y) throws InterruptedException {
		// NV21 layout: 640 x 480 = 307200 luma bytes followed by 153600 interleaved chroma bytes,
		// 460800 in all. Chroma is filled with 128 (no colour) and luma with 126.
		byte[] f = new byte[640 * 480 * 3 / 2];
		Arrays.fill(f, (byte) 128);
		Arrays.fill(f, 0, 640 * 480, (byte) 126);
		// Index 20 x 640 + 10 = 12810 is the luma byte of pixel (10, 20).
		f[20 * 640 + 10] = (byte) 235;
		// Calls the preview callback directly, as the camera would for each frame.
		MainActivity.camPreview.onPreviewFrame(f, MainActivity.camPreview.mCamera);
		idle();
		return ((BitmapDrawable) ((ImageView) camera.findViewById(R.id.opencvImageView)).getDrawable()).getBitmap().getPixel(x, y);
	}

	@Test
	public void aFrameShowsThroughTheNativeLibraryWithTheLayer() throws Exception {
		MainActivity camera = open();
		// (5, 5) lies outside the mask and shows the grey background; (530, 370) lies inside the
		// layer's shape and shows its colour.
		assertEquals(0xff808080, shown(camera, 5, 5));
		assertEquals(0xffe53935, shown(camera, 530, 370));
	}

	@Test
	public void aPickedFilterChangesTheNextFrames() throws Exception {
		MainActivity camera = open();
		touch(camera.findViewById(R.id.tb_filter_setting));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		GridView grid = (GridView) dialog.findViewById(R.id.gv_effect_list);
		// Builds row 3 through the adapter, since the grid may not have laid out a child for it.
		TextView item = (TextView) grid.getAdapter().getView(3, null, grid).findViewById(R.id.tv_effect_title);
		assertEquals("Negative", item.getText().toString());
		grid.performItemClick(item, 3, 3);
		// Inverting grey 0x80 gives 255 − 128 = 0x7f in each channel.
		assertEquals(0xff7f7f7f, shown(camera, 5, 5));
	}

	@Test
	public void brightnessContrastAndFlipChangeTheNextFrames() throws Exception {
		MainActivity camera = open();
		camera.findViewById(R.id.ib_bright).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.sb_exposure_alpha_seekbar_bar)).setProgress(80);
		assertEquals(0xffbcbcbc, shown(camera, 5, 5));
		((SeekBar) dialog.findViewById(R.id.sb_exposure_time_seekbar_bar)).setProgress(20);
		assertEquals(0xfff8f8f8, shown(camera, 5, 5));

		camera.findViewById(R.id.ib_flip).performClick();
		// A bare ACTION_DOWN is enough to toggle the horizontal flip here, as the next frame
		// shows.
		ShadowDialog.getLatestDialog().findViewById(R.id.tb_checkbox_flipH).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// Mirrored horizontally, the dot at x = 10 lands at 640 − 1 − 10 = 629 on the same row,
		// and (10, 20) now shows background.
		assertEquals(0xffffffff, shown(camera, 629, 20));
		assertEquals(0xfff8f8f8, shown(camera, 10, 20));
	}

	@Test
	public void theFlashButtonAndTheCameraSwitchAreStoredAndRestartTheScreen() throws Exception {
		// Camera 0 faces back and camera 1 faces front, so switching cameras should open id 1.
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ShadowCamera.addCameraInfo(1, front);
		MainActivity camera = open();
		// The flash toggle stores the choice in the session and restarts the screen; the new
		// screen must open the camera in torch mode.
		camera.findViewById(R.id.tb_flashon).performClick();
		assertTrue(IntroActivity.session.getFlashSetting());
		camera = restarted(camera);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, MainActivity.camPreview.mCamera.getParameters().getFlashMode());

		camera.findViewById(R.id.ib_switchcamera).performClick();
		assertTrue(IntroActivity.session.getFrontCameraSetting());
		restarted(camera);
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
	}

	@Test
	public void theSettingsPopupStoresEachSetting() throws Exception {
		MainActivity camera = open();
		camera.findViewById(R.id.ib_info).performClick();
		tap(1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Turns on facing, preview, flash, sound and timer in one pass.
		for (int id : new int[] { R.id.tb_checkbox_facing, R.id.tb_checkbox_preview, R.id.tb_checkbox_flash, R.id.tb_checkbox_sound, R.id.tb_checkbox_timer })
			dialog.findViewById(id).performClick();
		((Spinner) dialog.findViewById(R.id.spin_timer)).setSelection(2);
		((Spinner) dialog.findViewById(R.id.spin_sound)).setSelection(3);
		// Runs the spinners' selection callbacks, which are posted rather than called at once.
		idle();
		assertEquals("the sound just turned on takes the pick", 3, IntroActivity.session.getSoundIdx());
		// A real touch on the close button, which stores the settings and restarts the screen.
		touch(dialog.findViewById(R.id.ib_popup_close));
		camera = restarted(camera);
		assertTrue(camera.isFrontCamera && camera.m_isFlash && camera.isTimer);
		assertTrue(IntroActivity.session.getPreviewSetting() && IntroActivity.session.getSoundSetting());
		assertEquals(2, IntroActivity.session.getTimerIdx());

		camera.findViewById(R.id.ib_info).performClick();
		tap(1);
		((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spin_sound)).setSelection(1);
		idle();
		assertEquals(1, IntroActivity.session.getSoundIdx());
		// Picking sound 1 with sound on plays that sound at once through the screen's sound pool.
		assertTrue(shadowOf(pool(camera)).wasResourcePlayed(R.raw.laser));
	}

	private static SoundPool pool(MainActivity camera) throws Exception {
		// The pool is a private field of the sound manager, so reflection reads it from the
		// screen's manager.
		Field f = SoundManager.class.getDeclaredField("m_SoundPool");
		f.setAccessible(true);
		return (SoundPool) f.get(camera.snd);
	}

	@Test
	public void theInfoPopupShowsAndItsCloseRestartsTheScreen() throws Exception {
		MainActivity camera = open();
		camera.findViewById(R.id.ib_info).performClick();
		// Item 0 of the info menu opens the info popup; its close button also restarts the screen.
		tap(0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNotNull(dialog.findViewById(R.id.popupInfo));
		dialog.findViewById(R.id.ib_popup_close).performClick();
		assertFalse(dialog.isShowing());
		restarted(camera);
	}

	/** Waits for the upload's toast. */
	private static void uploaded() throws InterruptedException {
		// Polls up to 200 rounds, since the upload runs against the test server on another thread.
		for (int i = 0; i < 200 && !"Server Upload OK".equals(ShadowToast.getTextOfLatestToast()); i++) idle();
		assertEquals("Server Upload OK", ShadowToast.getTextOfLatestToast());
	}

	/** The one photo in the photo folder. */
	private File photo() {
		File[] files = storage.resolve("GomsLayerCamera").toFile().listFiles();
		// Exactly one file: an extra shot or a leftover would fail here.
		assertEquals(1, files.length);
		// The name must match the fixed prefix and a 14-digit stamp; the failure message shows the
		// actual name.
		assertTrue(files[0].getName(), files[0].getName().matches("goms_layer_1_1_1_null_\\d{14}\\.jpg"));
		return files[0];
	}

	@Test
	public void aShotSavesUploadsAndPreviewsTheShownFrame() throws Exception {
		MainActivity camera = open();
		IntroActivity.session.updateSoundSession(true);
		IntroActivity.session.updateSoundIdxSession(0);
		IntroActivity.session.updatePreviewSession(true);
		// A frame must have been shown before the shutter, since the shot saves the shown frame.
		shown(camera, 0, 0);
		touch(camera.findViewById(R.id.tb_photo_take));
		assertTrue(shadowOf(pool(camera)).wasResourcePlayed(R.raw.camera_click));
		File photo = photo();
		// The first media store insert must carry the saved file's path in its DATA column.
		ContentValues entry = shadowOf(camera.getContentResolver()).getInsertStatements().get(0).getContentValues();
		assertEquals(photo.getPath(), entry.getAsString(MediaStore.Images.Media.DATA));
		uploaded();

		Intent preview = shadowOf(camera).getNextStartedActivity();
		assertEquals(photo.getPath(), preview.getStringExtra("fileName"));
		// Builds the preview from the intent the shot started, then reads the bitmap it shows.
		GomsFullPreview full = Robolectric.buildActivity(GomsFullPreview.class, preview).setup().get();
		Bitmap b = ((BitmapDrawable) ((ImageView) full.findViewById(R.id.iv_preview)).getDrawable()).getBitmap();
		int red = b.getPixel(530, 370);
		assertEquals(640, b.getWidth());
		// JPEG compression shifts colours slightly, so the layer's pixel is checked against ranges
		// rather than one value.
		assertTrue(Color.red(red) > 200 && Color.green(red) < 100);
	}

	@Test
	public void withTheTimerOnTheCountdownShowsAndThePhotoIsTakenAtItsEnd() throws Exception {
		MainActivity camera = open();
		IntroActivity.session.updateTimerSession(true);
		IntroActivity.session.updateTimerIdxSession(0);
		// Timer settings take effect only after the restart this call causes.
		camera.refrashCamera();
		camera = restarted(camera);
		shown(camera, 0, 0);
		camera.findViewById(R.id.tb_photo_take).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// 1.5 s into the countdown the dialog reads 2, and no photo folder exists yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_timer)).getText().toString());
		assertFalse(storage.resolve("GomsLayerCamera").toFile().exists());
		// Three more seconds ends the countdown: the dialog closes and exactly one photo is saved
		// and uploaded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(dialog.isShowing());
		photo();
		uploaded();
	}

	@Test
	public void theTitleIsTypedOrSpokenAndAnEmptyOneIsRefused() throws Exception {
		MainActivity camera = open();
		camera.findViewById(R.id.ib_info).performClick();
		tap(2);
		Intent request = shadowOf(camera).getNextStartedActivity();
		GomsVoice voice = Robolectric.buildActivity(GomsVoice.class, request).setup().get();
		EditText title = (EditText) voice.findViewById(R.id.et_title);
		// Confirming an empty title shows the toast and keeps the title screen open.
		voice.findViewById(R.id.ib_title_confirm).performClick();
		assertEquals("Plz! Insert Title!", ShadowToast.getTextOfLatestToast());
		assertFalse(voice.isFinishing());

		voice.findViewById(R.id.ib_voice).performClick();
		// The voice button asks for a speech recognition result; receiveResult answers it as a
		// recognizer would.
		Intent speech = shadowOf(voice).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
		shadowOf(voice).receiveResult(speech, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("Sea trip"))));
		assertEquals("Sea trip", title.getText().toString());
		// Confirming a title stores it in the session and in the camera screen's field, and closes
		// the title screen.
		voice.findViewById(R.id.ib_title_confirm).performClick();
		assertEquals("Sea trip", IntroActivity.session.getTitleTxt());
		assertEquals("Sea trip", camera.mSpeakWord);
		assertTrue(voice.isFinishing());
	}

	@Test
	public void theMaskButtonOpensTheServersMasksOnlineAndTheLocalOnesOffline() throws Exception {
		MainActivity camera = open();
		camera.findViewById(R.id.ib_more).performClick();
		// Requests are held until answer runs, so the checks can see the screen before and after
		// the server replies.
		Runnable answer = TestHost.holdRequests();
		GomsMaskGrid grid = Robolectric.buildActivity(GomsMaskGrid.class, shadowOf(camera).getNextStartedActivity()).setup().get();
		GridView online = (GridView) grid.findViewById(R.id.gv_filter);
		assertNull("the screen shows before the server answers", online.getAdapter());
		answer.run();
		TestHost.await(() -> online.getAdapter() != null);
		assertEquals(3, online.getAdapter().getCount());
		assertEquals("Circle", ((TextView) online.getChildAt(0).findViewById(R.id.tv_mask_title)).getText().toString());
		// Held again, so the tap is seen returning before the mask download finishes.
		answer = TestHost.holdRequests();
		online.performItemClick(online.getChildAt(0), 0, 0);
		assertNull("the tap returns before the mask arrives", MainActivity.filter_data);
		answer.run();
		TestHost.await(() -> MainActivity.filter_data != null);
		assertEquals(16, MainActivity.viewMode);
		assertTrue(grid.isFinishing());

		MainActivity.filter_data = null;
		// No active network makes the mask button start the local mask grid instead.
		shadowOf((ConnectivityManager) camera.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		camera.findViewById(R.id.ib_more).performClick();
		Intent offline = shadowOf(camera).getNextStartedActivity();
		// Closing the local grid without a pick leaves the view mode at 0.
		Robolectric.buildActivity(GomsMaskLocalGrid.class, offline).setup().get().findViewById(R.id.ib_popup_close).performClick();
		assertEquals(0, MainActivity.viewMode);
		// A second local grid from the same intent, this time used to pick a mask.
		GomsMaskLocalGrid local = Robolectric.buildActivity(GomsMaskLocalGrid.class, offline).setup().get();
		GridView masks = (GridView) local.findViewById(R.id.gv_filter);
		assertEquals(3, masks.getAdapter().getCount());
		masks.performItemClick(masks.getChildAt(0), 0, 0);
		assertEquals(16, MainActivity.viewMode);
		assertNotNull(MainActivity.filter_data);
	}

	@Test
	public void homeThenTheStartMenusCameraButtonWithTheLayerChosenThenGalleryAndClose() throws Exception {
		MainActivity camera = open();
		camera.findViewById(R.id.ib_main_home).performClick();
		Intent home = shadowOf(camera).getNextStartedActivity();
		assertEquals(IntroActivity.class.getName(), home.getComponent().getClassName());
		// Home returns to the existing start menu with both flags and no other flag.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, home).setup().get();
		intro.findViewById(R.id.ib_layer_camera).performClick();
		Intent again = TestHost.next(intro);
		assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
		camera = show(again);
		// The start menu's camera button reopens the screen with the same layer still applied.
		assertEquals(0xffe53935, shown(camera, 530, 370));
		camera.findViewById(R.id.ib_main_gallery).performClick();
		assertEquals(GomsGalleryActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
		camera.findViewById(R.id.btnClose).performClick();
		assertTrue(camera.isFinishing());
	}

	@Test
	public void theToggleBarReportsTheButtonItUnchecks() throws Exception {
		MainActivity camera = open();
		List<String> told = new ArrayList<String>();
		// A separate toggle bar whose listener records each report as "checked id".
		CustomToggleMenu bar = new CustomToggleMenu(camera, (check, id) -> told.add(check + " " + id), 100, 100);
		bar.findViewById(R.id.tb_filter_setting).performClick();
		bar.findViewById(R.id.tb_bc_setting).performClick();
		// Checking a second button unchecks the first, reported as false for the first before true
		// for the second.
		assertEquals(Arrays.asList("true " + R.id.tb_filter_setting, "false " + R.id.tb_filter_setting, "true " + R.id.tb_bc_setting), told);
	}

	@Test
	public void theTimerRowCountsDownOnceStarted() throws Exception {
		MainActivity camera = open();
		// The countdown is started by a static call, yet it updates the open camera screen's timer
		// text.
		CustomTime.startTimer(3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals("2", ((TextView) camera.findViewById(R.id.tv_timer)).getText().toString());
	}

	@Test
	public void withoutAFlashTheScreenSaysSoAndStaysOpen() throws Exception {
		// Overrides setUp() so the device reports no flash before the screen opens.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
		MainActivity camera = open();
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Sorry, your device doesn't support flash light!", shadowOf(alert).getMessage().toString());
		// The flash setting stays off when the device has none.
		assertFalse(IntroActivity.session.getFlashSetting());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(alert.isShowing());
		assertFalse(camera.isFinishing());
	}

	/** The camera screen restarted with the timer on, showing a frame. */
	private ActivityController<MainActivity> withTheTimer() throws Exception {
		MainActivity camera = open();
		IntroActivity.session.updateTimerSession(true);
		IntroActivity.session.updateTimerIdxSession(0);
		camera.refrashCamera();
		// Returns the controller rather than the screen, so callers can drive its pause, stop and
		// destroy.
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, shadowOf(camera).getNextStartedActivity()).setup();
		shown(show(screen), 0, 0);
		return screen;
	}

	@Test
	public void aCountdownDismissedByATouchOutsideTakesNoPhoto() throws Exception {
		MainActivity camera = withTheTimer().get();
		camera.findViewById(R.id.tb_photo_take).performClick();
		// Cancelling stands for a touch outside the countdown dialog.
		ShadowDialog.getLatestDialog().cancel();
		// Five seconds outlasts the countdown, so a photo would exist by now had it gone on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertFalse(storage.resolve("GomsLayerCamera").toFile().exists());
	}

	@Test
	public void leavingTheScreenEndsItsCountdownAndItsLocationUpdates() throws Exception {
		ActivityController<MainActivity> screen = withTheTimer();
		LocationManager lm = (LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE);
		// Network when it is enabled, otherwise GPS; the count is taken for that provider.
		String provider = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
		int requests = shadowOf(lm).getLegacyLocationRequests(provider).size();
		screen.get().findViewById(R.id.tb_photo_take).performClick();
		screen.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertFalse(storage.resolve("GomsLayerCamera").toFile().exists());
		// Destroying the screen removes exactly one of its location requests and the countdown
		// takes no photo.
		assertEquals(requests - 1, shadowOf(lm).getLegacyLocationRequests(provider).size());
	}
}
