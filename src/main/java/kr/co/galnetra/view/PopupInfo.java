/*
 * Hosts the popup_info layout as the sole child of this LinearLayout. Only the two-argument
 * constructor exists, the one used when the view is inflated from XML.
 */
package kr.co.galnetra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import kr.co.galnetra.camera.layer.R;

public class PopupInfo extends LinearLayout {
	private final String TAG = "PopupInfo";
	
	LayoutInflater m_Inflater;
	LinearLayout m_ContentView;
	
	public PopupInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		m_Inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_ContentView = (LinearLayout)m_Inflater.inflate(R.layout.popup_info, null);
        
        addView(m_ContentView);
	}

}
