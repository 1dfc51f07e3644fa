/*
 * Shows an incoming push title and message as a dialog and keeps the screen on while it is up.
 * Either button releases the wake lock through WakeLocker and finishes the activity, and the
 * second also opens the package's MainActivity. A Timer also releases the lock after the device's
 * screen-off timeout.
 */
package kr.co.galnetra.gcm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

public class GcmPushPopup extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Requires an extras Bundle. getExtras returns null when the intent has none, and the
		// getString calls would then throw.
		Bundle bun = getIntent().getExtras();

		final String title = bun.getString("title");
		final String msg = bun.getString("message");

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setPositiveButton("닫기", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				WakeLocker.release();
				finish();
			}
		});
		alertDialog.setNegativeButton("보기", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// For a package named com.example.app, this starts com.example.app.MainActivity.
				startActivity(new Intent().setClassName(getPackageName(), getPackageName() + ".MainActivity"));

				WakeLocker.release();
				finish();
			}
		});

		alertDialog.setTitle(title);
		alertDialog.setMessage(msg);

		// Showing Alert Message
		alertDialog.show();

		// 화면잠금설정값 가져오기
		int defTimeOut = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15 * 1000);

		TimerTask tt = new TimerTask()
		{
			@Override
			public void run()
			{
				WakeLocker.release();
			}
		};

		Timer timer = new Timer();
		// The delay is the device's screen-off timeout, or 15000 ms when that setting is absent.
		timer.schedule(tt, defTimeOut);
		// 기본시간후 release
	}
}
