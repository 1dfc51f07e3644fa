package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;


import kr.co.galnetra.controller.SessionController;
import kr.co.galnetra.model.UserData;
import kr.co.galnetra.parser.UserInfoJSONParserData;
import kr.co.galnetra.task.RequestUserInfoTask;
import kr.co.galnetra.util.ToastUtil;

import org.json.JSONObject;

/**
 * Shows the signed-in email, the push key and the gallery usage the server reports; the confirm
 * button closes it.
 */
public class UserInfoActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_activity);

		// Email and push key come from the stored session and show at once; usage fills in after
		// the request.
		SessionController session = new SessionController(this);
		((TextView) findViewById(R.id.tv_userinfo_email)).setText(session.getUserEmail());
		((TextView) findViewById(R.id.tv_userinfo_key)).setText(session.getRegID());

		// app id, then user index
		new RequestUserInfoTask(this) {
			// The reply is handled here, on the main thread once the server answers.
			@Override
			protected void onPostExecute(JSONObject result) {
				try {
					UserInfoJSONParserData parser = new UserInfoJSONParserData();
					parser.setData(result);
					UserData userData = (UserData) parser.getData();
					((TextView) findViewById(R.id.tv_userinfo_useage)).setText(userData.getRes_user_gallery_useage() + " / " + userData.getRes_user_gallery_max());
				} catch (NullPointerException e) {
					ToastUtil.CreateDefaultToast(UserInfoActivity.this, "Failed to get information from the server. \nPlz! Check Networks!!");
				}
			}
		}.execute(getPackageName(), session.getUserIdx());

		ImageButton btnConfirm = (ImageButton) findViewById(R.id.ib_userinfo_confirm);
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The transition is set right after finish so the slide applies to this exit.
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		});
	}
}
