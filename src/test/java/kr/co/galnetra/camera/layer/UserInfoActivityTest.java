/*
 * Registers a new user through the login task and stores the email and push key in the session. It
 * then checks that the user info screen shows both at once, shows the server's gallery usage only
 * after the reply, and finishes on confirm.
 */
package kr.co.galnetra.camera.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import kr.co.galnetra.TestHost;
import kr.co.galnetra.task.RequestLoginTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

	@Test
	public void userInfoShowsTheEmailThePushKeyAndTheServersGalleryUsage() throws Exception {
		TestHost.startServer();
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		// a new user, signed in as AuthActivity does it
		String email = "h12-" + System.nanoTime() + "@example.com";
		String user = new RequestLoginTask(intro).execute(intro.getPackageName(), email, "push-key-1").get().getString("res_useridx");
		IntroActivity.session.updateUserEmailSession(email);
		IntroActivity.session.updateRegIdSession("push-key-1");
		// The menu is rebuilt with the new user's index, so the screen's usage request is for that
		// user.
		intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", user)).setup().get();

		intro.findViewById(R.id.btn_main_usage).performClick();
		Runnable answer = TestHost.holdRequests();
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
		assertEquals(email, ((TextView) info.findViewById(R.id.tv_userinfo_email)).getText().toString());
		assertEquals("push-key-1", ((TextView) info.findViewById(R.id.tv_userinfo_key)).getText().toString());
		TextView usage = (TextView) info.findViewById(R.id.tv_userinfo_useage);
		// The text stays empty while the reply is held, which shows that the usage comes only from
		// the reply.
		assertEquals("the screen shows before the server answers", "", usage.getText().toString());
		answer.run();
		TestHost.await(() -> "0 / 20".equals(usage.getText().toString()));
		info.findViewById(R.id.ib_userinfo_confirm).performClick();
		assertTrue(info.isFinishing());
	}
}
