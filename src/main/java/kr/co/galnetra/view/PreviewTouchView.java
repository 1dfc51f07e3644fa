/*
 * Reports every touch on the view to the shared GomsFullPreview's TickHandler. Each event becomes
 * one Message whose what is 1 for ACTION_UP and 0 otherwise, and the view claims the whole
 * gesture.
 */
package kr.co.galnetra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kr.co.galnetra.camera.layer.GomsFullPreview;

public class PreviewTouchView extends View {
	private final String TAG = "CameraTouchView";
    private boolean mTouchEndBool = false;
    
       
    public PreviewTouchView(Context context) {
		super(context);
	}
    
    public PreviewTouchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    
	public PreviewTouchView(Context context, AttributeSet attrs, int defStyle) {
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
	    mTouchEndBool = false;
	    
		// The shared preview and its handler are fetched on every event, so the handler used is
		// whatever the shared instance returns at that moment.
		GomsFullPreview mainTouch = GomsFullPreview.getSharedActivity();
		GomsFullPreview.TickHandler handler = mainTouch.getHandler();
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
		msg.what = mTouchEndBool ? 1:0;
		
		
		// One message is sent per event, so a drag sends a 0 for the DOWN and for each MOVE, then
		// a single 1 when the finger lifts.
		handler.sendMessage(msg);
		return true;
	}

    // 뷰를 무효화 시킨다.
    public void setInvalidate() {
    	invalidate();
    }
}
