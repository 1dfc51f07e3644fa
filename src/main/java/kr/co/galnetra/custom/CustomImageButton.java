/*
 * Image button that swaps between a normal and an active background drawable, both looked up by
 * resource name, in one of two modes. In BUTTON mode it shows the active image only while a finger
 * is down and leaves isActive unchanged. In TOGGLE mode each press flips isActive and the image
 * together through setStateChange.
 */
package kr.co.galnetra.custom;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

public class CustomImageButton extends ImageButton {

    public static final int BUTTON = 0;
    public static final int TOGGLE = 1;
    public boolean isActive = false;
    public int btnType = BUTTON;
    public String menuName;
    public int resID_Normal;
    public int resID_Active;

    public CustomImageButton(Context context, String imgNameNormal, String imgNameActive, int _btnType) {
        super(context);
        // Every "_off" is removed from the normal image name, so "menu_off" gives "menu".
        menuName = imgNameNormal.replace("_off", "");
        isActive = false;
        btnType = _btnType;
        resID_Normal = getResources().getIdentifier(imgNameNormal, "drawable", context.getPackageName());
        resID_Active = getResources().getIdentifier(imgNameActive, "drawable", context.getPackageName());
        // getIdentifier returns 0 for an unknown name, so without an active image the button keeps
        // its normal look when pressed or activated.
        if (resID_Active == 0) resID_Active = resID_Normal;
        setBackgroundResource(resID_Normal);
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();


                if (btnType == BUTTON) {
                    // BUTTON
                    if (action == MotionEvent.ACTION_DOWN) {
                        setBackgroundResource(resID_Active);
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        setBackgroundResource(resID_Normal);
                    }
                } else {
                    // TOGGLE
                    if (action == MotionEvent.ACTION_DOWN) {
                        setStateChange();
                    }
                }

                // Consuming every event keeps the view's own touch handling from running, so click
                // listeners set on this button are not called.
                return true;
            }
        });
    }

    public void callByClick(boolean recentState) {
        Log.e("state", recentState ? "active" : "normal");
    }

    public void setStateNormal() {
        setBackgroundResource(resID_Normal);
        isActive = false;
    }

    public void setStateActive() {
        setBackgroundResource(resID_Active);
        isActive = true;
    }

    public void setStateChange() {
        if (!isActive) {
            setStateActive();
        } else {
            setStateNormal();
        }
    }

}
