/*
 * Custom view whose constructor inflates the navigation_common layout and adds it as a child, with
 * no title or other setup.
 */
package kr.co.galnetra.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import kr.co.galnetra.camera.layer.R;

public class NavigationCommon extends RelativeLayout {
	
	private static final String TAG = "NavigationTermMain";
	
	private RelativeLayout mNeviView;
	private LayoutInflater mInflater;
	
	public NavigationCommon(Context context, AttributeSet attrs) {
		super(context, attrs);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The root must be a RelativeLayout for this cast; with no parent given, addView applies
		// default wrap_content parameters.
		mNeviView = (RelativeLayout) mInflater.inflate(R.layout.navigation_common, null);
		addView(mNeviView);
	}

}
