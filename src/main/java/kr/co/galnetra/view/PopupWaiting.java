/*
 * Hosts the popup_waiting layout: the constructor inflates it without a parent and adds it as the
 * sole child, so its root layout parameters come from this LinearLayout's defaults.
 */
package kr.co.galnetra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import kr.co.galnetra.camera.layer.R;

public class PopupWaiting extends LinearLayout {
	private final String TAG = PopupWaiting.class.getSimpleName();
	LayoutInflater m_Inflater;
	LinearLayout m_ContentView;

	public PopupWaiting(Context context, AttributeSet attrs) {
		super(context, attrs);
		m_Inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_ContentView = (LinearLayout) m_Inflater.inflate(
				R.layout.popup_waiting, null);

		addView(m_ContentView);
	}

}
