/*
 * Checks how the push receiver service handles incoming intents. A push with a title and a message
 * must show a toast and a notification whose tap starts the camera screen. A deleted-messages
 * intent and registration errors must each produce their message. deliver builds and starts the
 * service with the test's intent. Handling happens on another thread, so the tests poll with
 * TestHost.await, and messages rereads the broadcast list until it can walk it without a
 * concurrent change.
 */
package kr.co.galnetra.camera.layer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.net.URLEncoder;
import java.util.ConcurrentModificationException;

import kr.co.galnetra.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	/** Hands the push service's intent to GCMIntentService, which handles it on its worker thread. */
	private void deliver(Intent intent) {
		// Only the target class is set; the action and extras stay, so the service sees the push
		// intent as sent. Start id 1 marks the first start.
		Robolectric.buildService(GCMIntentService.class, intent.setClass(app, GCMIntentService.class)).create().startCommand(0, 1);
	}

	/** The DISPLAY_MESSAGE broadcasts' texts, read again if the service's thread broadcasts meanwhile. */
	private String messages() {
		// Each retry starts with a new builder, so a broadcast added during the walk is neither
		// lost nor counted twice.
		while (true) try {
			StringBuilder s = new StringBuilder();
			for (Intent i : shadowOf(app).getBroadcastIntents())
				if ("kr.co.galnetra.DISPLAY_MESSAGE".equals(i.getAction())) s.append(i.getStringExtra("message")).append('|');
			return s.toString();
		} catch (ConcurrentModificationException e) {
		}
	}

	@Test
	public void aPushShowsItsToastAndANotificationThatOpensTheCamera() throws Exception {
		// the app runs: the camera screen reads the start menu's session
		Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup();
		deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("pushType", "1")
				.putExtra("pushTitle", URLEncoder.encode("새 레이어", "EUC-KR")).putExtra("pushMsg", URLEncoder.encode("하트 레이어가 왔어요", "EUC-KR")));
		TestHost.await(() -> notifications.getNotification(0) != null && ShadowToast.getTextOfLatestToast() != null);
		assertEquals("하트 레이어가 왔어요", ShadowToast.getTextOfLatestToast());
		Notification n = notifications.getNotification(0);
		assertEquals("새 레이어", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("하트 레이어가 왔어요", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		// Sending the notification's pending intent starts the camera screen, which is then built
		// to check that it can read the session created above.
		n.contentIntent.send();
		Intent camera = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), camera.getComponent().getClassName());
		Robolectric.buildActivity(MainActivity.class, camera).setup();
	}

	@Test
	public void deletedMessagesAndErrorsShowTheirMessages() throws Exception {
		deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", "deleted_messages").putExtra("total_deleted", 3));
		TestHost.await(() -> notifications.getNotification(0) != null);
		assertEquals("The server deleted 3 pending messages.", notifications.getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("The server deleted 3 pending messages.|", messages());
		for (String error : new String[] { "ACCOUNT_MISSING", "SERVICE_NOT_AVAILABLE" }) {
			deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", error));
			// Each error is awaited before the next is sent, so the broadcasts arrive in the order
			// the final assert expects.
			TestHost.await(() -> messages().contains(error));
		}
		assertEquals("The server deleted 3 pending messages.|Push service error: ACCOUNT_MISSING|Recoverable push service error: SERVICE_NOT_AVAILABLE|", messages());
	}
}
