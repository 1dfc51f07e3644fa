package kr.co.galnetra.camera.layer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import kr.co.galnetra.util.GomsLog;

/**
 * Shows the photo just taken (extra fileName) after a shot; a finished touch on the screen's
 * PreviewTouchView closes it.
 */
public class GomsFullPreview extends Activity {
	private static final String TAG = "GomsFullPreview";
	public static GomsFullPreview m_GomsFullPreview;
	/**
	 * Exists only between onResume and onPause. getHandler returns null otherwise, so a sender
	 * must check it first.
	 */
	private TickHandler tickHandler = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_preview);
		m_GomsFullPreview = this;

		String fileName = getIntent().getStringExtra("fileName");
		GomsLog.logDebug(TAG, "fileName : " + fileName);
		ImageView ivPreview = (ImageView) findViewById(R.id.iv_preview);
		// decodeFile returns null for a missing or undecodable file, and the view is then left
		// blank.
		ivPreview.setImageBitmap(BitmapFactory.decodeFile(fileName));
	}

	public static GomsFullPreview getSharedActivity() {
		return m_GomsFullPreview;
	}

	public TickHandler getHandler() { return tickHandler; }
	@SuppressLint("HandlerLeak")
	public class TickHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// PreviewTouchView sends 1 when a touch ends and 0 for the rest of the gesture.
			if (msg.what == 1) {
				onBackPressed();
				// Called after leaving, so the slide plays on the way back.
				overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		tickHandler = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		tickHandler = new TickHandler();
	}
}
