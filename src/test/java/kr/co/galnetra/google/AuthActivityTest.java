package kr.co.galnetra.google;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;

import kr.co.galnetra.TestHost;
import kr.co.galnetra.camera.layer.GCMIntentService;
import kr.co.galnetra.camera.layer.IntroActivity;
import kr.co.galnetra.controller.SessionController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

	/**
	 * The shadow of this application records every activity and service started during a test, and
	 * the helpers read from those queues.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		// Runs before each test, so every login request has a host to answer it.
		TestHost.startServer();
	}

	/** Launches the sign-in, answers its account chooser with name and returns the launched activity. */
	private ShadowActivity launchAndChoose(String name) {
		// setup() runs the activity through create, start and resume, and AuthActivity starts its
		// account chooser for a result.
		ShadowActivity auth = shadowOf(Robolectric.buildActivity(AuthActivity.class).setup().get());
		Intent chooser = auth.getNextStartedActivityForResult().intent;
		// The chooser start is also recorded on the application, so it is cleared here; otherwise
		// nextScreen would return the chooser instead of the screen opened after sign-in.
		shadowOf(app).clearNextStartedActivities();
		auth.receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, name));
		return auth;
	}

	/** Plays the push service (its registration reaches GCMIntentService) until a screen starts. */
	private Intent nextScreen() throws Exception {
		// A one-slot array lets the lambda hand the found intent back, since a lambda can only
		// capture effectively final locals.
		Intent[] next = new Intent[1];
		TestHost.await(() -> {
			Intent service = shadowOf(app).getNextStartedService();
			if (service != null)
				Robolectric.buildService(GCMIntentService.class, service).create().startCommand(0, 1);
			// The assignment inside the condition keeps the started intent while it is tested for
			// null.
			return (next[0] = shadowOf(app).getNextStartedActivity()) != null;
		});
		return next[0];
	}

	@Test
	public void signInRegistersForPushLogsInAndOpensTheStartMenuAgainOnTheNextLaunch() throws Exception {
		launchAndChoose("Tester@example.com");
		Intent intro = nextScreen();
		assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
		// the seeded user 1: the server decoded the encrypted email
		assertEquals("1", intro.getStringExtra("user_idx"));
		// Building IntroActivity with the login intent fills its static session, which the next
		// lines read.
		Robolectric.buildActivity(IntroActivity.class, intro).setup();
		assertEquals("1", IntroActivity.session.getUserIdx());
		assertEquals("Tester@example.com", IntroActivity.session.getUserEmail());
		String regId = GCMRegistrar.getRegistrationId(app);
		assertFalse(regId.isEmpty());
		assertEquals(regId, IntroActivity.session.getRegID());

		// second launch: the stored registration, no new one
		launchAndChoose("tester@example.com");
		intro = nextScreen();
		assertEquals("1", intro.getStringExtra("user_idx"));
		// Each GCMRegistrar.register call makes a fresh UUID, so an unchanged id means no second
		// registration replaced the stored one.
		assertEquals(regId, GCMRegistrar.getRegistrationId(app));
	}

	@Test
	public void anEmptyAccountNameBringsTheChooserBack() {
		ShadowActivity auth = launchAndChoose("");
		assertEquals("Choose Account!!", ShadowToast.getTextOfLatestToast());
		// A new chooser request is queued after the empty name is refused.
		assertEquals(1601, auth.getNextStartedActivityForResult().requestCode);
		// Draining the main looper runs anything posted there, such as a registration from
		// GCMRegistrar.register, before the test checks that no service was started.
		shadowOf(getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void aStoredRegistrationLogsInWithoutHoldingTheScreenAndOpensTheStartMenu() throws Exception {
		// A registration id is stored in the session first, so this login uses it.
		new SessionController(app).updateRegIdSession("stored-registration");
		Runnable answer = TestHost.holdRequests();
		launchAndChoose("tester@example.com");
		// the login is on its way and nothing waits for it on the main thread
		assertNull(shadowOf(app).getNextStartedActivity());
		answer.run();
		Intent intro = nextScreen();
		assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
		assertEquals("1", intro.getStringExtra("user_idx"));
	}
}
