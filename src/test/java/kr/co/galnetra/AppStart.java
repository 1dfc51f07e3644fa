package kr.co.galnetra;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import kr.co.galnetra.camera.layer.GCMIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command (README), not part of the test run: starts the app's launcher activity as Android
 * would and does the device's part only (the account chooser's answer, the push service's registration),
 * then prints the screen that shows and writes a picture of it.
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Daccount=NAME
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		TestHost.startServer();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup() runs create, start, resume and makes the activity visible, as a launch would.
		Activity auth = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + launcher.getName());

		// The account chooser answers with the account given on the command line.
		ShadowActivity shadowAuth = shadowOf(auth);
		Intent chooser = shadowAuth.getNextStartedActivityForResult().intent;
		shadowAuth.receiveResult(chooser, Activity.RESULT_OK,
				new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, System.getProperty("account", "tester@example.com")));
		// Clears the started list so the loop below sees only the screen that follows sign-in.
		shadowOf(app).clearNextStartedActivities();

		// The push service's registration reaches the app's GCMIntentService.
		Intent next = null;
		// Up to 400 rounds with a 50 ms pause, about 20 s, for the registration and the server's
		// replies.
		for (int i = 0; i < 400 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent service = shadowOf(app).getNextStartedService();
			if (service != null) {
				// Robolectric does not run started services itself, so each one is created and
				// given its command here.
				Robolectric.buildService(GCMIntentService.class, service).create().startCommand(0, 1);
			}
			next = shadowOf(app).getNextStartedActivity();
			if (next == null) Thread.sleep(50);
		}
		assertNotNull("no screen followed the sign-in", next);
		Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Showing " + shown.getClass().getName() + " (user_idx " + next.getStringExtra("user_idx") + ")");

		View screen = shown.getWindow().getDecorView();
		// At least 1x1, as createBitmap rejects a zero size when the window was never laid out.
		Bitmap picture = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// -Dscreen chooses the file; target/app-start.png otherwise.
		File png = new File(System.getProperty("screen", "target/app-start.png"));
		try (FileOutputStream out = new FileOutputStream(png)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen picture: " + png.getAbsolutePath());
	}
}
