/*
 * Inflates popup_like with no parent and adds it as the only child, so the popup's content sits
 * inside this LinearLayout wherever it is declared.
 */
package kr.co.galnetra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import kr.co.galnetra.camera.layer.R;

public class PopupLike extends LinearLayout {
	
	LayoutInflater mInflater;
	LinearLayout mContentView;

	public PopupLike(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContentView = (LinearLayout) mInflater.inflate(R.layout.popup_like, null);

		addView(mContentView);
	}

}
