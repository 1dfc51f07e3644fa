/*
 * Inflates the same close_popup_layout resource as ClosePopup and adds it as this layout's only
 * child, giving the same popup content under a second custom-view name.
 */
package kr.co.galnetra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import kr.co.galnetra.camera.layer.R;

public class ClosePopupLayout extends LinearLayout {
	private final String TAG = "PopupInfo";
	
	LayoutInflater m_Inflater;
	LinearLayout m_ContentView;
	
	public ClosePopupLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		m_Inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_ContentView = (LinearLayout)m_Inflater.inflate(R.layout.close_popup_layout, null);
        
        addView(m_ContentView);
	}

}
