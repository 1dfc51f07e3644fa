/*
 * Custom header view whose constructor inflates the same navigation_layer_main layout as
 * NavigationLayerMain but titles it "Layer Sub", then adds it as a child.
 */
package kr.co.galnetra.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.galnetra.camera.layer.R;

public class NavigationLayerSub extends RelativeLayout {
	
	private static final String TAG = "NavigationLayerSub";
	
	private RelativeLayout mNeviView;
	private LayoutInflater mInflater;
	
	public NavigationLayerSub(Context context, AttributeSet attrs) {
		super(context, attrs);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mNeviView = (RelativeLayout) mInflater.inflate(R.layout.navigation_layer_main, null);
        
		// The layout must contain tv_layer_main_title, otherwise findViewById returns null and
		// setText throws.
		TextView tvTitle = (TextView) mNeviView.findViewById(R.id.tv_layer_main_title);
		tvTitle.setText("Layer Sub");
        
		addView(mNeviView);
	}

}
