/*
 * Custom header view whose constructor inflates navigation_shop_main, writes "Shop" into
 * tv_layer_main_title and adds the inflated tree as a child.
 */
package kr.co.galnetra.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.galnetra.camera.layer.R;

public class NavigationShopMain extends RelativeLayout {
	
	private static final String TAG = "NavigationShopMain";
	
	private RelativeLayout mNeviView;
	private LayoutInflater mInflater;
	
	public NavigationShopMain(Context context, AttributeSet attrs) {
		super(context, attrs);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mNeviView = (RelativeLayout) mInflater.inflate(R.layout.navigation_shop_main, null);
		
		// The layout must contain tv_layer_main_title, otherwise findViewById returns null and
		// setText throws.
		TextView tvTitle = (TextView) mNeviView.findViewById(R.id.tv_layer_main_title);
		tvTitle.setText("Shop");
        
		addView(mNeviView); 
	}

}
