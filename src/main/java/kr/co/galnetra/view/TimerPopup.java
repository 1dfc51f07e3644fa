/*
 * Hosts the popup_timer layout: the XML constructor inflates it with no parent and adds it as the
 * single child, so its root layout parameters are replaced by this LinearLayout's defaults.
 */
package kr.co.galnetra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.controller.SessionController;

public class TimerPopup extends LinearLayout {
	private final String TAG = "TimerPopup";
	
	LayoutInflater m_Inflater;
	LinearLayout m_ContentView;
	
	SessionController mSession;
	
	public TimerPopup(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		m_Inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_ContentView = (LinearLayout)m_Inflater.inflate(R.layout.popup_timer, null);
        
        addView(m_ContentView);
	}

}
