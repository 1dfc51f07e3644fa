/*
 * Claims every touch made on the view and classifies each event as either the end of a gesture
 * (ACTION_UP) or not. That result is encoded as 1 or 0 in a Message's what field.
 */
package kr.co.galnetra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kr.co.galnetra.camera.layer.MainActivity;

public class CameraTouchView extends View {
	private final String TAG = "CameraTouchView";
	private boolean mTouchEndBool = false;

	public CameraTouchView(Context context) {
		super(context);
	}

	public CameraTouchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CameraTouchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// 뷰안에서 발생한 터치 이벤트의 종류를 낚아챈다.
		float mX;
		float mY;
		// Reset for each event, so only an ACTION_UP event yields true; DOWN, MOVE and any other
		// action yield false.
		mTouchEndBool = false;

		MainActivity.getSharedActivity();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mX = ev.getX();
			mY = ev.getY();
			break;

		case MotionEvent.ACTION_MOVE:
			mX = ev.getX();
			mY = ev.getY();
			break;

		case MotionEvent.ACTION_UP:
			mTouchEndBool = true;
			break;
		}
		Message msg = new Message();
		msg.what = mTouchEndBool ? 1 : 0;

		// Returning true for every event keeps the gesture's later MOVE and UP events coming to
		// this view.
		return true;
	}

	// 뷰를 무효화 시킨다.
	public void setInvalidate() {
		invalidate();
	}
}
